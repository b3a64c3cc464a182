/*
 * Tests how benefits, imputed income, custom types, gross-up and state table lookups change the
 * calculator's results. Each test sets wages through the inherited helpers and asserts the amounts
 * the calculator returns. The benefit helper fixes wage type REGULAR, two zero amounts, a 50
 * employer contribution for the period and 500 for the year, so tests vary only the description,
 * type, amounts and catch-up flag.
 */
package com.raltero.ste;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;

// Benefits, imputed income, gross-up and the state tables: rounding, miscellaneous parameters.
public class BenefitTest extends StandInTest {
	void benefit(String desc, BenefitType type, double ctd, double ytd, boolean catchup) throws STEException {
		ste.setBenefits(COLUMBUS, desc, type, WageType.REGULAR, m(ctd), m(ytd), m(0), m(0), catchup, m(50), m(500));
	}

	@Test
	public void a401kLowersIncomeTaxesButNotFica() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		benefit("401k", BenefitType._401K, 200, 0, false);
		ste.calculateTaxes();
		// The 200 pre-tax deduction leaves 1800 for federal, state and city tax, while FICA stays
		// on the full 2000: 2000 × 6.2% = 124.
		assertEquals(1800 * 0.12, ste.getFederalCalc().doubleValue(), 0.001);
		assertEquals(1800 * 0.0275, ste.getStateCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(1800 * 0.025, ste.getCityCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(124, ste.getFICACalc().doubleValue(), 0.001);
	}

	@Test
	public void annualLimitWithCatchUp() throws Exception {
		// With 22900 already saved against a 23000 limit, only 100 of the 200 can be taken without
		// catch-up.
		benefit("401k", BenefitType._401K, 200, 22900, false);
		// loadBenefits makes this entry the one the getBenefit* getters below read.
		ste.loadBenefits(COLUMBUS, "401k");
		assertEquals(100, ste.getBenefitAmt().doubleValue(), 0.001);
		assertEquals(200, ste.getBenefitCTD().doubleValue(), 0.001);
		assertEquals(22900, ste.getBenefitYTD().doubleValue(), 0.001);
		assertSame(BenefitType._401K, ste.getBenefitType());
		assertSame(WageType.REGULAR, ste.getBenefitWageType());
		assertFalse(ste.isBenefitCatchUp());
		assertEquals(50, ste.getBenefitEmployerContribution().doubleValue(), 0.001);
		// Setting the same description again replaces the entry; with catch-up, the 7500 of extra
		// room lets the full 200 through.
		benefit("401k", BenefitType._401K, 200, 22900, true);
		BenefitCalculation b = ste.getBenefits(COLUMBUS, "401k");
		assertEquals(200, b.getBenefitAmt().doubleValue(), 0.001);
		assertEquals(500, b.getEmployerContributionYTD().doubleValue(), 0.001);
		BenefitInfo info = ste.getBenefitInfo(BenefitType._401K);
		assertEquals(23000, info.getBenefitLimitAmt().doubleValue(), 0.001);
		assertEquals(7500, info.getBenefitCatchUpAmt().doubleValue(), 0.001);
		// An unknown description throws STEException rather than returning null.
		try {
			ste.getBenefits(COLUMBUS, "none");
			fail();
		} catch (STEException e) {
		}
	}

	@Test
	public void customAndV2BenefitsDecideWhatIsPretax() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		benefit("Parking", BenefitType._Custom, 100, 0, false);
		ste.setV2Benefits(COLUMBUS, BenefitType._125, false, true, m(100), m(0), m(0), m(0), false, m(0), m(0));
		ste.setV2Benefits(COLUMBUS, BenefitType._HSA, false, true, m(100), m(0), m(0), m(0), false, m(0), m(0), m(0), m(0));
		ste.calculateTaxes();
		// FICA is taken on 1800, so 200 of the 300 set aside leaves FICA wages, both before and
		// after the custom flags are applied.
		assertEquals(1800 * 0.062, ste.getFICACalc().doubleValue(), 0.001);
		assertEquals(100, ste.getBenefits(COLUMBUS, "_125").getBenefitCTD().doubleValue(), 0.001);
		ste.setCustomBenefit(COLUMBUS, "Parking", BenefitType._Custom, true, false, false, false, false, false, false);
		ste.setCustomV2Benefit(COLUMBUS, BenefitType._HSA, true, false, true, false, false, false, false);
		ste.calculateTaxes();
		assertEquals(1800 * 0.062, ste.getFICACalc().doubleValue(), 0.001);
		assertEquals(1800 * 0.12, ste.getFederalCalc().doubleValue(), 0.001);
		ArrayList items = ste.getBenefitStatusList("any");
		// The test reads the first status item as federal and the second as FICA; they differ on
		// 401k but agree on section 125.
		BenefitItem fed = (BenefitItem) items.get(0), fica = (BenefitItem) items.get(1);
		assertTrue(fed.is401KPretax() && fed.is125Pretax());
		assertTrue(!fica.is401KPretax() && fica.is125Pretax());
		assertTrue(((BenefitItem) ste.getBenefitStatusListExt("any").get(0)).isFSADCPretax());
	}

	@Test
	public void imputedIncomeRaisesTheTax() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		ste.setImputedIncome(COLUMBUS, "GTL", ImputedIncomeType.GTL, WageType.REGULAR, m(100), m(400));
		ste.setCustomImputedIncome(COLUMBUS, "GTL", ImputedIncomeType.GTL, false, false, true, false, false, false, false);
		ste.calculateTaxes();
		// The imputed 100 is added to federal wages: 2100 × 12% = 252.
		assertEquals(2100 * 0.12, ste.getFederalCalc().doubleValue(), 0.001);
		ImputedIncomeCalculation gtl = ste.getImputedIncome(COLUMBUS, "GTL");
		assertSame(ImputedIncomeType.GTL, gtl.getImputedIncomeType());
		assertEquals(100, gtl.getImputedIncomeCTD().doubleValue(), 0.001);
		assertEquals(400, gtl.getImputedIncomeYTD().doubleValue(), 0.001);
		try {
			ste.getImputedIncome(COLUMBUS, "housing");
			fail();
		} catch (STEException e) {
		}
	}

	@Test
	public void customTypesNumberedOncePerDescription() throws Exception {
		BenefitType tuition = ste.setCustomBenefitType(new BenefitType("TUITION", 0), "EDUCATION");
		// Custom types are numbered from 100 up; a second call with the same name returns the same
		// number and adds its descriptions.
		assertTrue(tuition.toInt() >= 100);
		assertEquals(tuition.toInt(), ste.setCustomBenefitType(new BenefitType("TUITION", 0), new String[] {"SCHOOL"}).toInt());
		assertArrayEquals(new String[] {"EDUCATION", "SCHOOL"}, ste.getCustomBenefitTypeList(tuition));
		STEPayrollCalculator other = new STEPayrollCalculator(LIB, TABLES);
		// A second calculator on the same tables gives RELOCATION a new number but TUITION the
		// number already assigned, so numbering is not kept per instance.
		assertNotEquals(tuition.toInt(), other.setCustomBenefitType(new BenefitType("RELOCATION", 0), "MOVE").toInt());
		assertEquals(tuition.toInt(), other.setCustomBenefitType(new BenefitType("TUITION", 0), "EDUCATION").toInt());
		other.close();
		ImputedIncomeType car = ste.setCustomImputedIncomeType(new ImputedIncomeType("CAR", 0), "VEHICLE");
		assertEquals(car.toInt(), ste.setCustomImputedIncomeType(new ImputedIncomeType("CAR", 0), new String[] {"FUEL"}).toInt());
		assertArrayEquals(new String[] {"VEHICLE", "FUEL"}, ste.getCustomImputedIncomeTypeList(car));
	}

	// Pays the gross-up as that wage type at Columbus and gives what is left after calculateTaxes.
	double netOfGrossUp(WageType type, double ytd) throws Exception {
		// The gross is read first because clearPayrollCalculations follows. Subtracting every row
		// of the tax list, whatever the tax, leaves the take-home, which should match the
		// requested net.
		double net = ste.getGrossUp().doubleValue();
		ste.clearPayrollCalculations();
		wages(COLUMBUS, type, net, ytd);
		ste.calculateTaxes();
		for (Object o : ste.getTaxCalcList())
			net -= ((TaxCalculation) o).getTaxAmt().doubleValue();
		return net;
	}

	@Test
	public void grossUpGivesBackTheNet() throws Exception {
		// With no wages set yet, setGrossUp fails with error number 3.
		try {
			ste.setGrossUp(m(1000), null, WageType.REGULAR);
			fail();
		} catch (STEException e) {
			assertEquals(3, ste.getErrorNo());
		}
		// Any wage at Columbus, even 1, lets setGrossUp succeed.
		wages(COLUMBUS, WageType.REGULAR, 1, 0);
		ste.setGrossUp(m(1000), null, WageType.REGULAR);
		assertEquals(1000, netOfGrossUp(WageType.REGULAR, 0), 0.005);
		wages(COLUMBUS, WageType.REGULAR, 1, 0);
		ste.setGrossUp(m(1000), null, WageType.SUPPLEMENTAL);
		assertEquals(1000, netOfGrossUp(WageType.SUPPLEMENTAL, 0), 0.005);
		wages(COLUMBUS, WageType.REGULAR, 1, 0);
		// The fourth argument passes 168000 year to date, so only 600 of the gross stays under the
		// FICA base, as the last assertion checks.
		ste.setGrossUp(m(1000), null, WageType.REGULAR, m(168000), null, null, null, null, null, null, null);
		assertEquals(1000, netOfGrossUp(WageType.REGULAR, 168000), 0.005);
		assertEquals(600 * 0.062, ste.getFICACalc().doubleValue(), 0.001);
	}

	@Test
	public void stateRoundingMiscellaneousParametersAndSupplementalTypes() throws Exception {
		// Location 41-000-0000 makes rounding mandatory, while Columbus only suggests it.
		assertTrue(ste.getStateRoundingInfo("41-000-0000").getMandatoryRounding());
		assertFalse(ste.getStateRoundingInfo(COLUMBUS).getMandatoryRounding());
		assertTrue(ste.getStateRoundingInfo(COLUMBUS).getSuggestedRounding());
		wages(COLUMBUS, WageType.REGULAR, 1234.56, 0);
		ste.setStateParameters(COLUMBUS, false, false, StateRounding.YESROUNDING, m(0), m(0), m(0), false);
		ste.calculateTaxes();
		// 1234.56 × 2.75% = 33.95, which YESROUNDING turns into 34.
		assertEquals(34, ste.getStateCalc(COLUMBUS).doubleValue(), 0.001);

		ArrayList parms = ste.getStateMiscellaneousParametersList("42-003-6000");
		assertEquals(2, parms.size());
		assertEquals("PA_PSD_CODE", ((StateMiscParm) parms.get(0)).getParmName());
		assertEquals("", ((StateMiscParmExt) ste.getStateMiscellaneousParametersListExt("42-003-6000").get(0)).getValue());
		ste.setStateMiscellaneousParameters("42-003-6000", "PA_PSD_CODE", "020101");
		assertEquals("020101", ((StateMiscParmExt) ste.getStateMiscellaneousParametersListExt("42-003-6000").get(0)).getValue());
		try {
			// An unknown parameter name throws instead of being stored.
			ste.setStateMiscellaneousParameters("42-003-6000", "NO_SUCH_PARM", "1");
			fail();
		} catch (STEException e) {
		}
		ArrayList supplemental = ste.getSupplementalTypes("06-075-6700");
		assertEquals(2, supplemental.size());
		// The rate comes back as the string 0.1023, not as a number.
		assertEquals("0.1023", ((SupplementalTypes) supplemental.get(0)).getRate());
	}
}
