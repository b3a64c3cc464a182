/*
 * Tests the Canadian side of the calculator. Each test sets wages at an Ontario or Quebec code,
 * sets parameters with the canada* methods and runs canadaCalculateTaxes. It then checks the
 * pension, employment insurance, QPIP, federal, provincial, bonus and lump-sum amounts. Expected
 * values are written as the arithmetic behind them, such as income less a claim amount times a
 * rate.
 */
package com.raltero.ste;

import static org.junit.Assert.*;

import org.junit.Test;

// Canadian payroll taxes.
public class CanadaTest extends StandInTest {
	static final String ON = "ON-000-0000", QC = "QC-000-0000";

	@Test
	public void ontarioPayroll() throws Exception {
		wages(ON, WageType.REGULAR, 30000, 0);
		wages(ON, WageType.CAN_BONUS, 5000, 0);
		wages(ON, WageType.CPP_BONUS_WAGES, 5000, 0);
		wages(ON, WageType.EI_BONUS_WAGES, 1000, 0);
		wages(ON, WageType.CAN_LUMPSUM, 2000, 0);
		ste.canadaSetFederalParameters(true, m(0), m(0), m(0), m(0));
		ste.canadaSetProvincialParameters(true, ON, m(0), m(0), m(0), m(0), m(0), m(0));
		ste.canadaSetBonusTax(m(1000), "BONUS");
		ste.canadaCalculateTaxes();
		// CPP is charged on 30000 less 3500, which is 26500, at 5.95%.
		assertEquals(26500 * 0.0595, ste.canadaGetCPPCalc().doubleValue(), 0.001);
		// EI is 1.66% of 30000 = 498; the employer rate of 2.324% is 1.4 times that.
		assertEquals(498, ste.canadaGetEICalc().doubleValue(), 0.001);
		assertEquals(30000 * 0.02324, ste.canadaGetEIEmployerCalc().doubleValue(), 0.001);
		assertEquals((30000 - 15705) * 0.15, ste.canadaGetFederalCalc().doubleValue(), 0.001);
		assertEquals((30000 - 12399) * 0.0505, ste.canadaGetProvincialTax(ON).doubleValue(), 0.001);
		// The bonus tax covers the 5000 of CAN_BONUS wages plus the 1000 passed to
		// canadaSetBonusTax, 6000 in all, at the two rates added together.
		assertEquals(6000 * (0.205 + 0.0915), ste.canadaGetCalculatedBonusTax(ON).doubleValue(), 0.001);
		// The 2000 lump sum is taxed at 10%.
		assertEquals(200, ste.canadaGetCalculatedLumpSumTax(ON).doubleValue(), 0.001);
		assertEquals(1500 * 0.0595, ste.canadaGetBonusCPPCalc().doubleValue(), 0.001);
		// Bonus EI is 1.66% of the 1000 of EI bonus wages.
		assertEquals(16.6, ste.canadaGetBonusEICalc().doubleValue(), 0.001);
		assertEquals(0, ste.canadaGetQPPCalc().doubleValue(), 0.001);
	}

	@Test
	public void cppStopsAtItsBaseWithYTDAndExemptFlags() throws Exception {
		wages(ON, WageType.REGULAR, 30000, 0);
		ste.canadaSetCPPParameters(false, m(60000));
		ste.canadaSetEIParameters(true, m(0));
		ste.canadaCalculateTaxes();
		// With 60000 year to date passed in, only 8500 of the 26500 is charged.
		assertEquals(8500 * 0.0595, ste.canadaGetCPPCalc().doubleValue(), 0.001);
		assertEquals(0, ste.canadaGetEICalc().doubleValue(), 0.001);
		assertEquals(0, ste.canadaGetEIEmployerCalc().doubleValue(), 0.001);
		// The first exempt flag turns CPP off entirely.
		ste.canadaSetExemptFlags(true, false, false);
		ste.canadaCalculateTaxes();
		assertEquals(0, ste.canadaGetCPPCalc().doubleValue(), 0.001);
	}

	@Test
	public void quebecUsesQppAndQpip() throws Exception {
		wages(QC, WageType.REGULAR, 30000, 0);
		wages(QC, WageType.QUEBEC_SINGLE_PAYMENT, 1000, 0);
		wages(QC, WageType.QPP_BONUS_WAGES, 5000, 0);
		ste.canadaSetQPPParameters(false, m(0));
		ste.canadaCalculateTaxes();
		// Quebec wages move the pension contribution from CPP to QPP at 6.4%, with the employer
		// paying the same.
		assertEquals(0, ste.canadaGetCPPCalc().doubleValue(), 0.001);
		assertEquals(26500 * 0.064, ste.canadaGetQPPCalc().doubleValue(), 0.001);
		assertEquals(26500 * 0.064, ste.canadaGetQPPEmployerCalc().doubleValue(), 0.001);
		assertEquals(1500 * 0.064, ste.canadaGetBonusQPPCalc().doubleValue(), 0.001);
		assertEquals(30000 * 0.00494, ste.canadaQuebecGetQPIP().doubleValue(), 0.001);
		assertEquals(30000 * 0.00692, ste.canadaQuebecGetEmployerQPIP().doubleValue(), 0.001);
		// The federal rate of 12.525% is 15% less a 16.5% abatement.
		assertEquals((30000 - 15705) * 0.12525, ste.canadaQuebecGetCalculateFederal().doubleValue(), 0.001);
		assertEquals((30000 - 18056) * 0.14, ste.canadaGetProvincialTax(QC).doubleValue(), 0.001);
		assertEquals(150, ste.canadaGetQuebecSinglePaymentTax().doubleValue(), 0.001);
		// With the flag set, QPIP is the first amount less the second: 464.36 − 400 = 64.36;
		// clearing the flag makes it zero.
		ste.canadaQuebecSetQPIP(true, m(464.36), m(400));
		ste.canadaCalculateTaxes();
		assertEquals(464.36 - 400, ste.canadaQuebecGetQPIP().doubleValue(), 0.001);
		ste.canadaQuebecSetQPIP(false, m(0), m(0));
		ste.canadaCalculateTaxes();
		assertEquals(0, ste.canadaQuebecGetQPIP().doubleValue(), 0.001);
	}

	@Test
	public void claimAmountGrowsWithEachDependentUntilReset() throws Exception {
		wages(ON, WageType.REGULAR, 30000, 0);
		ste.canadaAddDependentChild(true, 4, false, false, m(0));
		ste.canadaAddDependentChild(false, 7, false, true, m(0));
		ste.canadaAddOtherDependent(true, m(1000));
		ste.canadaCalculateTotalClaimAmount("00-000-0000");
		// Two children and one other dependent add four units of 2616 to the 15705 base claim, and
		// the federal tax then uses that larger claim.
		assertEquals(15705 + 4 * 2616, ste.canadaTD1GetTotalClaimAmount().doubleValue(), 0.001);
		ste.canadaCalculateTaxes();
		assertEquals((30000 - 15705 - 4 * 2616) * 0.15, ste.canadaGetFederalCalc().doubleValue(), 0.001);
		// The resets drop the dependents, but the 2000 of pension income set next still counts in
		// the Quebec claim below.
		ste.canadaResetDependentChildren();
		ste.canadaResetOtherDependents();
		ste.canadaTD1SetPensionIncome(m(2000));
		ste.canadaTD1SetDependentValues(1, m(0), 0, 0, m(0));
		assertEquals(12399 + 2000 + 2500, ste.canadaTD1GetProvincialTaxCredit(ON).doubleValue(), 0.001);
		ste.canadaSetQuebecImpairmentPersons(1);
		ste.canadaSetQuebecSpouse(m(0), m(500), m(0));
		ste.canadaQuebecCalculateCreditAmount();
		assertEquals(18056 + 2000 + 500 + 2 * 3000, ste.canadaTD1GetTotalClaimAmount().doubleValue(), 0.001);
		try {
			// A province code the calculator does not know throws STEException.
			ste.canadaCalculateTotalClaimAmount("XX-000-0000");
			fail();
		} catch (STEException e) {
		}
	}

	@Test
	public void reductionsAndExemptionsLowerTheIncomeTax() throws Exception {
		wages(ON, WageType.REGULAR, 30000, 0);
		ste.canadaSetFederalReductions(m(100), m(0), m(0), m(0), m(0));
		ste.canadaSetProvincialReductions(ON, m(0), m(50));
		ste.canadaSetProvincialParameters(ON, m(1000), m(0), m(0), m(0), m(0), m(0));
		ste.canadaSetReductions(m(0), m(10), m(5), m(10), m(0));
		ste.canadaSetBonusTax(m(1000), "BONUS");
		ste.canadaCalculateTaxes();
		// The bonus tax loses 15, and the federal tax loses 110: the 100 federal reduction plus 10
		// from canadaSetReductions. The 1000 provincial amount lowers income to 29000 before the
		// 50 credit.
		assertEquals(1000 * (0.205 + 0.0915) - 15, ste.canadaGetCalculatedBonusTax(ON).doubleValue(), 0.001);
		assertEquals((30000 - 15705) * 0.15 - 110, ste.canadaGetFederalCalc().doubleValue(), 0.001);
		assertEquals((29000 - 12399) * 0.0505 - 50, ste.canadaGetProvincialTax(ON).doubleValue(), 0.001);
	}
}
