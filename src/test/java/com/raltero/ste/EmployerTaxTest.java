/*
 * Tests employer-side and payroll levies: disability, family leave, unemployment and its
 * surcharges, workers' compensation, hourly industrial insurance and railroad taxes. Each test
 * sets wages at one or more location codes and sets rates, year-to-date amounts or exempt flags.
 * It calls calculateTaxes for employee amounts and calculateEmployerTaxes for employer amounts,
 * then reads the results. A null setter argument leaves the table value in force, so the
 * assertions also show which table rates apply.
 */
package com.raltero.ste;

import static org.junit.Assert.*;

import org.junit.Test;

// Railroad, disability and family leave, unemployment, workers' compensation and employer taxes.
public class EmployerTaxTest extends StandInTest {
	static final String NEWARK = "34-013-5100", BOSTON = "25-025-0700", SEATTLE = "53-033-6300", PORTLAND = "41-051-5900";

	@Test
	public void disabilityFamilyLeaveAndHealthCareSubsidyFund() throws Exception {
		wages(NYC, WageType.REGULAR, 2000, 0);
		wages(NEWARK, WageType.REGULAR, 2000, 0);
		wages(SEATTLE, WageType.REGULAR, 2000, 0);
		// 160400 year to date leaves 1000 of this pay under the Newark disability base, taxed at
		// 0.09%.
		ste.setSDI(NEWARK, null, m(160400), null, null);
		ste.setFLI(NYC, null, m(88343.28), null);
		ste.setHealthCareSubsidyFund(NEWARK, null, null, null, false);
		ste.setWashingtonIndustrialSDI(SEATTLE, "4904", new Hours(0), null, null, null, null, false);
		ste.setSDIEmployer(NEWARK, SDITaxType.NEW_JERSEY_SDI, new Rate(0.002), null);
		ste.calculateTaxes();
		ste.calculateEmployerTaxes();
		// Disability at NYC comes out as 0.60 on 2000 of wages.
		assertEquals(0.60, ste.getSDICalc(NYC).doubleValue(), 0.001);
		assertEquals(1000 * 0.0009, ste.getSDICalc(NEWARK).doubleValue(), 0.001);
		assertEquals(0, ste.getSDISupplementalCalc(NEWARK).doubleValue(), 0.001);
		// 88343.28 year to date likewise leaves 1000 subject to family leave, at 0.373%.
		assertEquals(1000 * 0.00373, ste.getFLICalc(NYC).doubleValue(), 0.001);
		assertEquals(0, ste.getFLISupplementalCalc(NYC).doubleValue(), 0.001);
		assertEquals(0.85, ste.getHealthCareSubsidyFundCalc(NEWARK).doubleValue(), 0.001);
		assertEquals(0, ste.getHealthCareSubsidyFundSupplementalCalc(NEWARK).doubleValue(), 0.001);
		// Zero hours are passed, yet the tax is 80 hours at 0.0421.
		assertEquals(80 * 0.0421, ste.getWashingtonIndustrialSDI(SEATTLE, "4904").doubleValue(), 0.001);
		// The 0.2% employer rate passed gives 2000 × 0.002 = 4; the unset Puerto Rico type gives
		// zero.
		assertEquals(4, ste.getSDIEmployerCalc(NEWARK, SDITaxType.NEW_JERSEY_SDI).doubleValue(), 0.001);
		assertEquals(0, ste.getSDIEmployerCalc(NEWARK, SDITaxType.PUERTO_RICO_SDI).doubleValue(), 0.001);
	}

	@Test
	public void ratesAndExemptFlagsPassedReplaceTheRows() throws Exception {
		wages(NEWARK, WageType.REGULAR, 2000, 0);
		// Rates passed replace the table rates. 0.1% disability gives 2. SUI at 0.4% on the 1000
		// between the 41300 already paid and the 42300 base also gives 4.
		ste.setSDI(NEWARK, m(0.001), null, null, null, null, false);
		ste.setSUI(NEWARK, m(0.004), m(42300), m(41300));
		// The final true exempts family leave, so it comes out zero.
		ste.setFLI(NEWARK, null, null, null, true);
		ste.setSDIEmployerExt(NEWARK, SDITaxType.NEW_JERSEY_SDI, null, m(500), null, false);
		ste.calculateTaxes();
		ste.calculateEmployerTaxes();
		assertEquals(2, ste.getSDICalc(NEWARK).doubleValue(), 0.001);
		assertEquals(4, ste.getSUICalc(NEWARK).doubleValue(), 0.001);
		assertEquals(0, ste.getSUISupplementalCalc(NEWARK).doubleValue(), 0.001);
		assertEquals(0, ste.getFLICalc(NEWARK).doubleValue(), 0.001);
		// With 500 passed to the extended setter, 1500 of the 2000 is charged at 0.5%.
		assertEquals(1500 * 0.005, ste.getSDIEmployerCalc(NEWARK, SDITaxType.NEW_JERSEY_SDI).doubleValue(), 0.001);
		// Setting the exempt flags afterwards zeroes both the employee and the employer disability
		// tax.
		ste.setSDI(NEWARK, null, null, null, null, true);
		ste.setSDIEmployer(NEWARK, SDITaxType.NEW_JERSEY_SDI, null, null, true);
		ste.calculateTaxes();
		ste.calculateEmployerTaxes();
		assertEquals(0, ste.getSDICalc(NEWARK).doubleValue(), 0.001);
		assertEquals(0, ste.getSDIEmployerCalc(NEWARK, SDITaxType.NEW_JERSEY_SDI).doubleValue(), 0.001);
	}

	@Test
	public void unemploymentWageBaseReachedMidPeriod() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 8000);
		ste.calculateEmployerTaxes();
		UnemploymentCalculation ohio = ste.getUnemployment(COLUMBUS);
		assertEquals(0.027, ohio.getRate().doubleValue(), 1e-9);
		assertEquals(2000, ohio.getGrossWages().doubleValue(), 0.001);
		// The 9000 base with 8000 already paid splits this 2000 into 1000 subject and 1000 excess,
		// so UI is 1000 × 2.7% = 27.
		assertEquals(9000, ohio.getWageBase().doubleValue(), 0.001);
		assertEquals(1000, ohio.getSubjectWagesCTD().doubleValue(), 0.001);
		assertEquals(1000, ohio.getExcessWagesCTD().doubleValue(), 0.001);
		assertEquals(27, ohio.getCalculatedUITax().doubleValue(), 0.001);
		UnemploymentCalculation futa = ste.getUnemployment("00-000-0000");
		// Federal unemployment finds no subject wages left: the whole 2000 is excess.
		assertEquals(0, futa.getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(2000, futa.getExcessWagesCTD().doubleValue(), 0.001);
		// Overriding the state rate to 3% gives 30; the federal rate reads 0.6% afterwards.
		ste.setUnemploymentExt(COLUMBUS, new Rate(0.03), m(0), false);
		ste.calculateEmployerTaxes();
		assertEquals(30, ste.getUnemployment(COLUMBUS).getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(0.006, ste.getUnemployment("00-000-0000").getRate().doubleValue(), 1e-9);
		// The shorter setter with exempt true zeroes the state unemployment tax.
		ste.setUnemployment(COLUMBUS, new Rate(0.03), true);
		ste.calculateEmployerTaxes();
		assertEquals(0, ste.getUnemployment(COLUMBUS).getCalculatedUITax().doubleValue(), 0.001);
	}

	@Test
	public void surchargesByTypeAndMassachusettsLevies() throws Exception {
		wages(NYC, WageType.REGULAR, 2000, 0);
		wages(BOSTON, WageType.REGULAR, 2000, 0);
		ste.setUnemploymentSurcharge(NYC, SurchargeTaxType.NEW_YORK_REEMPLOYMENT_FUND, new Rate(0.001));
		// The 1000 between the 14000 paid and the 15000 base, at 0.5%, gives the UHI of 5; EMAC
		// starts exempt.
		ste.setMassachusettsUHI(m(15000), new Rate(0.005), m(14000), 60000, false);
		ste.setMassachusettsEMAC(null, null, null, true);
		ste.calculateEmployerTaxes();
		assertEquals(2, ste.getUnemploymentSurcharge(NYC, SurchargeTaxType.NEW_YORK_REEMPLOYMENT_FUND).getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(0, ste.getUnemploymentSurcharge(NYC, SurchargeTaxType.KANSAS_SURCHARGE).getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(5, ste.getMassachusettsUHI().getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(0, ste.getMassachusettsEMAC().getCalculatedUITax().doubleValue(), 0.001);
		// Clearing the exempt flag brings EMAC back at the table rate of 0.56% on all 2000.
		ste.setMassachusettsEMAC(null, null, null, false);
		ste.calculateEmployerTaxes();
		assertEquals(2000 * 0.0056, ste.getMassachusettsEMAC().getCalculatedUITax().doubleValue(), 0.001);
	}

	@Test
	public void workersCompensation() throws Exception {
		wages("38-017-2500", WageType.REGULAR, 2000, 0);
		wages("56-021-1315", WageType.REGULAR, 2000, 0);
		// A 2% rate passed gives 40, and the Wyoming setter at 1% gives 20.
		ste.setWorkersComp("38-017-2500", m(0.02), null, null, null);
		ste.setWyomingWorkersComp(new Rate(0.01), false);
		ste.calculateEmployerTaxes();
		assertEquals(40, ste.getWorkersCompCalc("38-017-2500").doubleValue(), 0.001);
		assertEquals(0, ste.getWorkersCompSupplementalCalc("38-017-2500").doubleValue(), 0.001);
		assertEquals(20, ste.getWyomingWorkersCompCalc().doubleValue(), 0.001);
		assertEquals(0, ste.getWyomingWorkersCompSupplementalCalc().doubleValue(), 0.001);
		// The three-argument form with exempt true zeroes the Wyoming tax.
		ste.setWyomingWorkersComp(null, true, false);
		ste.calculateEmployerTaxes();
		assertEquals(0, ste.getWyomingWorkersCompCalc().doubleValue(), 0.001);
	}

	@Test
	public void hourlyKindsTaxTheHoursWorked() throws Exception {
		wages(SEATTLE, WageType.REGULAR, 2000, 0);
		wages(PORTLAND, WageType.REGULAR, 2000, 0);
		ste.calculateTaxes();
		ste.calculateEmployerTaxes();
		// Seattle industrial insurance is two hourly rates over 80 hours; Oregon is 80 hours ×
		// 0.011, doubled.
		assertEquals(80 * 0.1296 + 80 * 0.1102, ste.getWashingtonIndustrialInsuranceCalc(SEATTLE).doubleValue(), 0.001);
		assertEquals(0, ste.getWashingtonIndustrialInsuranceSupplementalCalc(SEATTLE).doubleValue(), 0.001);
		assertEquals(80 * 0.011 * 2, ste.getOregonWorkersCompCalc().doubleValue(), 0.001);
		assertEquals(0, ste.getOregonWorkersCompSupplementalCalc().doubleValue(), 0.001);
		// The extended setter gives class 4904 40 hours, and the 0.2 rate passed next gives 40 ×
		// 0.2 = 8.
		ste.setWashingtonIndustrialInsuranceExt(SEATTLE, "4904", new Hours(40), null, false);
		ste.setWashingtonIndustrialInsurance(SEATTLE, new Rate(0.2), false);
		ste.calculateEmployerTaxes();
		assertEquals(40 * 0.2, ste.getWashingtonIndustrialInsuranceCalcExt(SEATTLE, "4904").doubleValue(), 0.001);
		ste.setWashingtonIndustrialInsurance(SEATTLE, null, true);
		ste.calculateEmployerTaxes();
		assertEquals(0, ste.getWashingtonIndustrialInsuranceCalc(SEATTLE).doubleValue(), 0.001);
	}

	@Test
	public void employerTaxesComeFromTheEmployerCallAndNeedNexus() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		ste.calculateTaxes();
		// calculateTaxes alone leaves employer FICA at zero; only calculateEmployerTaxes fills it
		// in.
		assertEquals(0, ste.getEmployerFICACalc().doubleValue(), 0.001);
		ste.calculateEmployerTaxes();
		assertEquals(124, ste.getEmployerFICACalc().doubleValue(), 0.001);
		assertEquals(29, ste.getEmployerMedicareCalc().doubleValue(), 0.001);
		assertEquals(124, ste.getFICACalc().doubleValue(), 0.001);
		// Dropping nexus for the state code zeroes the Columbus unemployment tax and leaves
		// federal unemployment at 2000 × 0.6% = 12.
		ste.setNexus("39-000-0000", false);
		ste.calculateEmployerTaxes();
		assertEquals(0, ste.getUnemployment(COLUMBUS).getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(12, ste.getUnemployment("00-000-0000").getCalculatedUITax().doubleValue(), 0.001);
	}

	@Test
	public void railroadTaxesReplaceFica() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 3000);
		ste.setFlag(OptionType.AUTO_ADJUST, true);
		ste.setRRTAParameters(false, false, m(0), m(0), m(0), false);
		ste.setRailroadUnemployment(new Rate(0.03), false);
		ste.calculateTaxes();
		ste.calculateEmployerTaxes();
		// RRTA takes the place of FICA, so both employee and employer FICA are zero.
		assertEquals(0, ste.getFICACalc().doubleValue(), 0.001);
		assertEquals(0, ste.getEmployerFICACalc().doubleValue(), 0.001);
		RRTACalculation rrta = ste.getRRTACalculation();
		// Tier 1 matches FICA at 124 on each side; tier 2 is 98 for the employee and 262 for the
		// employer on 2000, that is 4.9% and 13.1%.
		assertEquals(124, rrta.getTier1_EE().doubleValue(), 0.001);
		assertEquals(98, rrta.getTier2_EE().doubleValue(), 0.001);
		assertEquals(124, rrta.getTier1_ER().doubleValue(), 0.001);
		assertEquals(262, rrta.getTier2_ER().doubleValue(), 0.001);
		assertEquals(3000, rrta.getYtdTier1_EE().doubleValue(), 0.001);
		assertTrue(rrta.isAutoAdjust());
		RUIACalculation ruia = ste.getRailroadUnemployment();
		// 840 of the 2000 is subject to railroad unemployment at 3%; the other 1160 is excess.
		assertEquals(840 * 0.03, ruia.getCalculatedUITax().doubleValue(), 0.001);
		assertEquals(1160, ruia.getExcessWagesCTD().doubleValue(), 0.001);
		// The seven-argument form with its first flag true makes the employee exempt, so tier 1
		// drops to zero.
		ste.setRRTAParameters(true, false, m(0), m(0), m(0), m(0), false);
		ste.calculateTaxes();
		assertEquals(0, ste.getRRTACalculation().getTier1_EE().doubleValue(), 0.001);
		assertTrue(ste.getRRTACalculation().isExemptStatusEE());
	}
}
