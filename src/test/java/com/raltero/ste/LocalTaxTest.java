/*
 * Checks the engine's local levy results. Each test registers wages for location codes through the
 * inherited wages helper, sets per-location parameters, runs calculateTaxes (and
 * calculateEmployerTaxes for employer levies) and compares each getter within 0.001. Parameters
 * must be set before the calculate call they affect. Several tests change parameters and
 * recalculate on the same engine so that the outcomes can be compared.
 */
package com.raltero.ste;

import static org.junit.Assert.*;

import org.junit.Test;

// Local income taxes and other local levies.
public class LocalTaxTest extends StandInTest {
	/**
	 * Location codes shared by the tests below; COLUMBUS and NYC come from StandInTest.
	 */
	static final String LOUISVILLE = "21-111-4800", DETROIT = "26-163-2200", PITTSBURGH = "42-003-6000", DENVER = "08-031-2000";

	@Test
	public void countyAndKentuckyCountyTaxesByType() throws Exception {
		wages("18-097-3600", WageType.REGULAR, 2000, 0);
		wages(LOUISVILLE, WageType.REGULAR, 2000, 0);
		ste.setCountyParameters("18-097-3600", false, true);
		// The assertions expect the KY_OLF base to be 1500, which is the 2000 of wages less the
		// 500 passed here, taxed at 0.0145.
		ste.setKYCountyParameters(LOUISVILLE, CountyTax.KY_OLF, true, false, m(500));
		ste.setKYCountyParameters(LOUISVILLE, CountyTax.KY_OLTS, true, true, null);
		ste.calculateTaxes();
		assertEquals(40.40, ste.getCountyCalc("18-097-3600").doubleValue(), 0.001);
		assertEquals(1500 * 0.0145, ste.getKYCountyCalc(LOUISVILLE, CountyTax.KY_OLF).doubleValue(), 0.001);
		// KY_TRANSIT is never set, yet it yields 4, while KY_OLTS, which is set above, is expected
		// to compute 0.
		assertEquals(4, ste.getKYCountyCalc(LOUISVILLE, CountyTax.KY_TRANSIT).doubleValue(), 0.001);
		assertEquals(0, ste.getKYCountyCalc(LOUISVILLE, CountyTax.KY_OLTS).doubleValue(), 0.001);
		// Only regular wages were registered, so every supplemental getter returns 0.
		assertEquals(0, ste.getKYCountySupplementalCalc(LOUISVILLE, CountyTax.KY_OLF).doubleValue(), 0.001);
	}

	@Test
	public void cityTaxByResidencyExemptionsAndFullRate() throws Exception {
		wages(DETROIT, WageType.REGULAR, 2000, 0);
		// The amount 100 lowers the base to 1900, and the count of 2 takes 2 × 0.55 off the tax:
		// 45.60 − 1.10 = 44.50.
		ste.setCityParameters(DETROIT, false, true, 2, m(100));
		ste.calculateTaxes();
		assertEquals(1900 * 0.024 - 2 * 0.55, ste.getCityCalc(DETROIT).doubleValue(), 0.001);
		// Flipping only the first flag keeps the 1900 base but drops the 1.10 credit, giving
		// 45.60.
		ste.setCityParameters(DETROIT, true, true, 2, m(100));
		ste.calculateTaxes();
		assertEquals(1900 * 0.024, ste.getCityCalc(DETROIT).doubleValue(), 0.001);
		// With the second flag false, a count of 0 and no amount, all 2000 is taxed at 0.012,
		// giving 24.
		ste.setCityParameters(DETROIT, false, false, 0, null);
		ste.calculateTaxes();
		assertEquals(2000 * 0.012, ste.getCityCalc(DETROIT).doubleValue(), 0.001);
		assertEquals(0, ste.getCitySupplementalCalc(DETROIT).doubleValue(), 0.001);
	}

	@Test
	public void westVirginiaJeddDafAndSchoolDistrict() throws Exception {
		wages("54-039-1400", WageType.REGULAR, 2000, 0);
		wages("39-035-1600", WageType.REGULAR, 2000, 0);
		wages("39-155-8000", WageType.REGULAR, 2000, 0);
		// COLUMBUS gets only supplemental wages, so its school district tax shows in the
		// supplemental getter (15) while the regular getter stays 0.
		wages(COLUMBUS, WageType.SUPPLEMENTAL, 2000, 0);
		ste.setWVOccupationalParameters("54-039-1400", false, true, 0, null);
		ste.setJEDDParameters("39-035-1600", JEDDType.Beachwood_West, false, true, 0, null);
		ste.setDAFParameters("39-155-8000", DAFType.Warren_ITA, false, true, 0, null);
		ste.setSchoolDistrictParameters(COLUMBUS, null, "2503", false, true);
		ste.calculateTaxes();
		assertEquals(10, ste.getWVOccupationalCalc("54-039-1400").doubleValue(), 0.001);
		assertEquals(0, ste.getWVOccupationalSupplementalCalc("54-039-1400").doubleValue(), 0.001);
		assertEquals(40, ste.getJEDDCalc("39-035-1600", JEDDType.Beachwood_West).doubleValue(), 0.001);
		// A JEDD type that was never set returns 0 rather than throwing.
		assertEquals(0, ste.getJEDDCalc("39-035-1600", JEDDType.Beachwood_East).doubleValue(), 0.001);
		assertEquals(0, ste.getJEDDSupplementalCalc("39-035-1600", JEDDType.Beachwood_West).doubleValue(), 0.001);
		assertEquals(50, ste.getDAFCalc("39-155-8000", DAFType.Warren_ITA).doubleValue(), 0.001);
		assertEquals(0, ste.getDAFSupplementalCalc("39-155-8000", DAFType.Warren_ITA).doubleValue(), 0.001);
		assertEquals(0, ste.getSchoolDistrictCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(15, ste.getSchoolDistrictSupplementalCalc(COLUMBUS).doubleValue(), 0.001);
		// Recalculating with the last flag false drops the supplemental school tax to 0.
		ste.setSchoolDistrictParameters(COLUMBUS, null, "2503", false, false);
		ste.calculateTaxes();
		assertEquals(0, ste.getSchoolDistrictSupplementalCalc(COLUMBUS).doubleValue(), 0.001);
	}

	@Test
	public void pennsylvaniaEITMunicipalAndSchoolParts() throws Exception {
		wages(PITTSBURGH, WageType.REGULAR, 2000, 0);
		// Regular 2000 and supplemental 1000 at one location each split into municipal and school
		// parts at 1:2, giving 20/40 and 10/20.
		wages(PITTSBURGH, WageType.SUPPLEMENTAL, 1000, 0);
		ste.setPennsylvaniaEIT(PITTSBURGH, null, "109", false, true);
		ste.calculateTaxes();
		PennsylvaniaEITCalculation eit = ste.getPennsylvaniaEITCalc(PITTSBURGH);
		assertEquals(20, eit.getMunicipalTaxRegularWages().doubleValue(), 0.001);
		assertEquals(40, eit.getSchoolDistrictTaxRegularWages().doubleValue(), 0.001);
		assertEquals(10, eit.getMunicipalTaxSupplementalWages().doubleValue(), 0.001);
		assertEquals(20, eit.getSchoolDistrictTaxSupplementalWages().doubleValue(), 0.001);
	}

	@Test
	public void emstSpreadOrFullWithinTheYearlyAmount() throws Exception {
		wages(DENVER, WageType.REGULAR, 2000, 0);
		wages(PITTSBURGH, WageType.REGULAR, 2000, 11000);
		// No EMST parameters are set yet, so these are the engine's defaults: Denver 15 (1500 ×
		// 0.01), and Pittsburgh 10 municipal plus 1 school.
		ste.calculateTaxes();
		assertEquals(1500 * 0.01, ste.getEMSTCalc(DENVER).doubleValue(), 0.001);
		assertEquals(0, ste.getEMSTSupplementalCalc(DENVER).doubleValue(), 0.001);
		PennsylvaniaEMSTCalculation lst = ste.getPennsylvaniaEMSTCalc(PITTSBURGH);
		assertEquals(10, lst.getMunicipalTaxRegularWages().doubleValue(), 0.001);
		assertEquals(1, lst.getSchoolDistrictTaxRegularWages().doubleValue(), 0.001);

		// With EMST_FULL and 60 already given, Denver owes 69 − 60 = 9; for Pittsburgh, 40 and 5
		// leave 47 − 40 = 7 municipal and 0 school.
		ste.setEMST(DENVER, null, null, false, false, CalcMethod.EMST_FULL, m(60), false);
		ste.setPennsylvaniaEMST(PITTSBURGH, null, null, false, false, CalcMethod.EMST_FULL, m(40), m(5), false);
		ste.calculateTaxes();
		assertEquals(69 - 60, ste.getEMSTCalc(DENVER).doubleValue(), 0.001);
		lst = ste.getPennsylvaniaEMSTCalc(PITTSBURGH);
		assertEquals(47 - 40, lst.getMunicipalTaxRegularWages().doubleValue(), 0.001);
		assertEquals(0, lst.getSchoolDistrictTaxRegularWages().doubleValue(), 0.001);
	}

	@Test
	public void transitHeadPercentOfPayrollMctmtAndMarianaTaxes() throws Exception {
		wages("41-051-5900", WageType.REGULAR, 2000, 0);
		wages(DETROIT, WageType.REGULAR, 2000, 0);
		wages(PITTSBURGH, WageType.REGULAR, 2000, 0);
		wages(NYC, WageType.REGULAR, 2000, 0);
		wages("69-110-0100", WageType.REGULAR, 2000, 0);
		ste.setTransitTax("41-051-5900", TransitTaxType.TRIMET_EXCISE_TAX);
		ste.setHeadTax(DETROIT, 12);
		ste.setPercentTotalPayrollTax(PITTSBURGH, PercentOfPayrollTax.PITTSBURGH_PAYROLL_TAX, m(50000));
		ste.calculateTaxes();
		// Head tax, the payroll-percent tax, MCTMT and the Mariana figure are read only after
		// calculateEmployerTaxes, which here follows calculateTaxes.
		ste.calculateEmployerTaxes();
		assertEquals(2000 * 0.008237, ste.getTransitTaxCalc("41-051-5900", TransitTaxType.TRIMET_EXCISE_TAX).doubleValue(), 0.001);
		// A transit type that was never set returns 0.
		assertEquals(0, ste.getTransitTaxCalc("41-051-5900", TransitTaxType.LANE_TRANSIT_TAX).doubleValue(), 0.001);
		assertEquals(0, ste.getTransitTaxSupplementalCalc("41-051-5900", TransitTaxType.TRIMET_EXCISE_TAX).doubleValue(), 0.001);
		// The 12 passed to setHeadTax yields 120, which is 10 per unit.
		assertEquals(120, ste.getHeadTax(DETROIT).doubleValue(), 0.001);
		assertEquals(275, ste.getPercentTotalPayrollTax(PITTSBURGH, PercentOfPayrollTax.PITTSBURGH_PAYROLL_TAX).doubleValue(), 0.001);
		// MCTMT and the Mariana figure come from the NYC and 69-110-0100 wages, with no setter
		// called for either.
		assertEquals(12, ste.getMCTMTCalc().doubleValue(), 0.001);
		assertEquals(0, ste.getMCTMTSupplementalCalc().doubleValue(), 0.001);
		assertEquals(100, ste.getMarianaWST().doubleValue(), 0.001);
	}

	@Test
	public void headTaxWaitsForTheWageFloor() throws Exception {
		wages(DETROIT, WageType.REGULAR, 500, 0);
		// The three-argument form with false, on only 500 of wages, leaves head tax at 0;
		// calculateTaxes is not run first here.
		ste.setHeadTax(DETROIT, 12, false);
		ste.calculateEmployerTaxes();
		assertEquals(0, ste.getHeadTax(DETROIT).doubleValue(), 0.001);
	}
}
