/*
 * Tests the calculator's life cycle and general features. These cover opening and closing the
 * engine, options and logging, run dates, wages and custom wage types, federal and state income
 * tax, and tax lists and nexus. The value types Money, Rate and Hours and the enum lookups are
 * tested too. One test starts a second Java process on main, so the engine also loads with an
 * empty library path, both alone and through STEObjectPool.
 */
package com.raltero.ste;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import org.junit.Test;

// The engine, run settings, wages, federal and state income tax, tax lists, and Money, Rate, Hours and the enums.
public class EngineTest extends StandInTest {
	@Test
	public void engineStartsReportsAndStops() throws Exception {
		assertTrue(ste.ValidSTEHandle());
		assertTrue(ste.getSTEVersion().contains("stand-in"));
		assertTrue(ste.getSTELicenseInfo().contains("No licence"));
		// An unknown error number comes back as text rather than as an exception.
		assertEquals("unknown error 99", ste.getStringError(99));
		ste.close();
		assertFalse(ste.ValidSTEHandle());
		try {
			new STEPayrollCalculator(LIB, "/no/such/tables");
			fail();
		} catch (STEException e) {
			assertEquals("tax tables not found", e.getMessage());
		}
		// A fresh calculator replaces the closed one, so ste is open again once this test ends.
		ste = new STEPayrollCalculator(LIB, TABLES);
		// an empty path loads the engine from the library path, for one engine and for a pool
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.library.path=" + LIB, "-cp",
			System.getProperty("java.class.path"), EngineTest.class.getName(), TABLES, System.getProperty("ste.ini")).inheritIO().start();
		// The child process exits with 0 only if main ran without throwing.
		assertEquals(0, run.waitFor());
	}

	public static void main(String[] args) throws Exception {
		// args[0] carries the tables directory and args[1] the ste.ini property from the parent
		// process.
		new STEPayrollCalculator("", args[0]).close();
		STEObjectPool pool = new STEObjectPool("", args[1], 0, 1, 1, 0);
		// One check-out and check-in proves a pooled calculator works before dispose.
		pool.checkIn(pool.checkOut());
		pool.dispose();
	}

	@Test
	public void runSettingsAndLogging() throws Exception {
		File dir = Files.createTempDirectory("ste").toFile();
		ste.setOption(OptionType.LOGGING_LEVEL, "WARN");
		ste.setOption(OptionType.LOGFILE_DIRECTORY, dir.getPath());
		ste.setOption(OptionType.LOGFILE_NAME, "run.log");
		ste.setFlag(OptionType.AUTO_ADJUST, true);
		ste.setLogEntry(LogLevelType.INFO, "not written");
		ste.setLogEntry(LogLevelType.ERROR, "written");
		// With the level at WARN, the INFO entry is dropped and only the ERROR line reaches
		// run.log.
		assertEquals("ERROR written\n", new String(Files.readAllBytes(new File(dir, "run.log").toPath())));
		try {
			// A run date of now, with year 2024 and period 5, is expected to be rejected.
			ste.setPayrollRunParameters(new java.util.Date(), 2024, 5);
			fail();
		} catch (STEException e) {
		}
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		// clearPayrollCalculations drops the wages, so loadWages then fails with error number 3.
		ste.clearPayrollCalculations();
		try {
			ste.loadWages(COLUMBUS, WageType.REGULAR);
			fail();
		} catch (STEException e) {
			assertEquals(3, ste.getErrorNo());
		}
	}

	@Test
	public void effectiveDatesAndClearSettings() throws Exception {
		ste.setPayrollRunParameters(new SimpleDateFormat("yyyy-MM-dd").parse("2023-06-14"), 2023, 2);
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		ste.calculateTaxes();
		// Under a 2023 run date no FICA is found, which fits table rows effective from 2024-01-01;
		// clearSettings restores the default run, and FICA returns at 124.
		assertEquals(0, ste.getFICACalc().doubleValue(), 0.001);
		ste.clearSettings();
		ste.calculateTaxes();
		assertEquals(124, ste.getFICACalc().doubleValue(), 0.001);
	}

	@Test
	public void supplementalWagesAgainstAggregateMethod() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		wages(COLUMBUS, WageType.SUPPLEMENTAL, 1000, 0);
		ste.calculateTaxes();
		// By default supplemental pay is taxed apart: 2000 × 12% = 240 regular and 1000 × 22% =
		// 220 supplemental.
		assertEquals(240, ste.getFederalCalc().doubleValue(), 0.001);
		assertEquals(220, ste.getFederalSupplementalCalc().doubleValue(), 0.001);
		ste.setCalculationMethod("00-000-0000", CalcMethod.ANNUALIZED, CalcMethod.CURRENTAGGREGATION);
		ste.calculateTaxes();
		// Current aggregation taxes all 3000 at 12% = 360 and leaves nothing supplemental.
		assertEquals(360, ste.getFederalCalc().doubleValue(), 0.001);
		assertEquals(0, ste.getFederalSupplementalCalc().doubleValue(), 0.001);
	}

	@Test
	public void wagesAndCustomWageTypes() throws Exception {
		ste.setWages(COLUMBUS, WageType.REGULAR, new Hours(80), m(2000), m(4000), m(12000), m(24000));
		ste.loadWages(COLUMBUS, WageType.REGULAR);
		assertEquals(80, ste.getWageHours().doubleValue(), 0.001);
		assertEquals(2000, ste.getWageCTD().doubleValue(), 0.001);
		assertEquals(4000, ste.getWageMTD().doubleValue(), 0.001);
		assertEquals(12000, ste.getWageQTD().doubleValue(), 0.001);
		assertEquals(24000, ste.getWageYTD().doubleValue(), 0.001);
		WageType bonus = ste.setCustomWageType(new WageType("SPOT_BONUS", 0), "SUPPLEMENTAL");
		// Custom wage types are numbered from 100 up. The same name keeps its number, and a new
		// name gets a new one even when it shares a description.
		assertTrue(bonus.toInt() >= 100);
		assertEquals(bonus.toInt(), ste.setCustomWageType(new WageType("SPOT_BONUS", 0), new String[] {"BONUS"}).toInt());
		assertNotEquals(bonus.toInt(), ste.setCustomWageType(new WageType("REFERRAL", 0), "BONUS").toInt());
		assertArrayEquals(new String[] {"SUPPLEMENTAL", "BONUS"}, ste.getCustomWageTypeList(bonus));
		try {
			wages("99-999-9999", WageType.REGULAR, 100, 0);
			fail();
		} catch (STEException e) {
			// The error number from the failed call maps to the text unknown location code.
			assertEquals("unknown location code", ste.getStringError(ste.getErrorNo()));
		}
	}

	@Test
	public void federalEmployeeTaxes() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		ste.setFederalParameters(false, FederalFilingStatus.SINGLE, 2, true, m(25), Money.zero(), Money.zero());
		ste.setMedicareParameters(false, m(199000), Money.zero());
		ste.setEICParameters(EarnedIncomeCredit.SINGLE, m(20000), false);
		ste.setPensionFlag(false);
		ste.calculateTaxes();
		// Each of the 2 allowances takes 10 off 2000 × 12%, and the 25 extra is added: 240 − 20 +
		// 25 = 245.
		assertEquals(2000 * 0.12 - 2 * 10 + 25, ste.getFederalCalc().doubleValue(), 0.001);
		assertEquals(124, ste.getFICACalc().doubleValue(), 0.001);
		assertEquals(29, ste.getMedicareCalc().doubleValue(), 0.001);
		// With 199000 of Medicare wages to date, the pay passes 200000 by 1000, which is taxed at
		// 0.9% = 9.
		assertEquals(9, ste.getAdditionalMedicareCalc().doubleValue(), 0.001);
		assertEquals(408, ste.getEICCalc().doubleValue(), 0.001);
		wages(COLUMBUS, WageType.SUPPLEMENTAL, 1000, 0);
		ste.calculateTaxes();
		// Adding 1000 of supplemental pay puts FICA and Medicare on 3000: 186 and 43.5.
		assertEquals(186, ste.getFICACalc().doubleValue(), 0.001);
		assertEquals(43.5, ste.getMedicareCalc().doubleValue(), 0.001);
	}

	@Test
	public void ficaWageBaseWithYTDAndExemptFlag() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		ste.setFICAParameters(false, m(168000), false);
		ste.calculateTaxes();
		// 168000 to date leaves 600 under the FICA base, so FICA is 600 × 6.2%.
		assertEquals(600 * 0.062, ste.getFICACalc().doubleValue(), 0.001);
		ste.setFICAParameters(false, false, m(0), true);
		ste.calculateTaxes();
		assertEquals(0, ste.getFICACalc().doubleValue(), 0.001);
	}

	@Test
	public void stateIncomeTax() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		wages("25-025-0700", WageType.REGULAR, 2000, 0);
		wages("41-051-5900", WageType.REGULAR, 1234.56, 0);
		wages(NYC, WageType.REGULAR, 2000, 0);
		ste.setStateParameters(COLUMBUS, false, false, StateRounding.NOROUNDING, m(200), Money.zero(), Money.zero(), false);
		ste.setMassachusettsPension(m(100), m(100));
		ste.setStateEICParameters(NYC, StateEICFilingStatus.NONE, 2);
		ste.calculateTaxes();
		// The 200 passed to setStateParameters comes off Columbus state wages, and the 100 from
		// setMassachusettsPension comes off the 2000 at 25-025-0700.
		assertEquals(1800 * 0.0275, ste.getStateCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(1900 * 0.05, ste.getStateCalc("25-025-0700").doubleValue(), 0.001);
		// 1234.56 at 41-051-5900 gives 59 with no rounding option set.
		assertEquals(59, ste.getStateCalc("41-051-5900").doubleValue(), 0.001);
		assertEquals(2000 * 0.05 - 2, ste.getStateEICCalc(NYC).doubleValue(), 0.001);
		// The third argument true makes the Columbus state tax zero.
		ste.setStateParameters(COLUMBUS, false, true, StateRounding.NOROUNDING, Money.zero(), Money.zero(), Money.zero(), false);
		ste.calculateTaxes();
		assertEquals(0, ste.getStateCalc(COLUMBUS).doubleValue(), 0.001);
	}

	@Test
	public void rowsApplyOnlyWhereTheirLocationMatches() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		ste.calculateTaxes();
		// The city tax of 2000 × 2.5% = 50 applies only at Columbus; another city code, and a
		// state with no wages, give zero.
		assertEquals(50, ste.getCityCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(0, ste.getCityCalc("39-035-5800").doubleValue(), 0.001);
		assertEquals(0, ste.getStateCalc(NYC).doubleValue(), 0.001);
	}

	@Test
	public void taxListsNexusAndResults() throws Exception {
		wages(COLUMBUS, WageType.REGULAR, 2000, 0);
		assertTrue(ids(ste.getTaxList()).containsAll(java.util.Arrays.asList("FED_FIT", "OH_SIT", "OH_COLUMBUS")));
		assertFalse(ids(ste.getTaxList()).contains("NY_SIT"));
		assertEquals("2024-01-01", ((TaxItem) ste.getTaxListExt().get(0)).getTaxEffectiveDate());
		assertTrue(ids(ste.getTaxIDList(NYC)).containsAll(java.util.Arrays.asList("FED_FIT", "NY_SIT", "NY_NYC")));
		assertEquals(ids(ste.getTaxIDList(NYC)), ids(ste.getTaxIDListExt(NYC)));
		// getTaxInfoTable returns text containing the rate, or null for an unknown tax ID.
		assertTrue(ste.getTaxInfoTable(COLUMBUS, "OH_COLUMBUS").contains("0.025"));
		assertNull(ste.getTaxInfoTable(COLUMBUS, "NO_SUCH_TAX"));

		// With false the listed tax is dropped and the state tax of 2000 × 2.75% = 55 remains;
		// with true only the listed tax is kept, so the state tax goes to zero.
		ste.setTaxList("39-000-0000", false, "", "OH_COLUMBUS");
		ste.calculateTaxes();
		assertEquals(0, ste.getCityCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(55, ste.getStateCalc(COLUMBUS).doubleValue(), 0.001);
		ste.setTaxList("39-000-0000", true, "", "OH_COLUMBUS");
		ste.calculateTaxes();
		assertEquals(50, ste.getCityCalc(COLUMBUS).doubleValue(), 0.001);
		assertEquals(0, ste.getStateCalc(COLUMBUS).doubleValue(), 0.001);

		assertTrue(ste.getNexus(COLUMBUS));
		// Nexus turned off at a city code reads back as off at its state code.
		ste.setNexus(COLUMBUS, false);
		assertFalse(ste.getNexus("39-000-0000"));
		ArrayList list = ste.getTaxCalcList();
		// The city tax is the last row of the list, and asking again returns a list of the same
		// size, not a longer one.
		TaxCalculation city = (TaxCalculation) list.get(list.size() - 1);
		assertEquals("OH_COLUMBUS", city.getUniqueTaxID());
		assertEquals(WageType.REGULAR, city.getPaytype());
		assertEquals(50, city.getTaxAmt().doubleValue(), 0.001);
		assertEquals(list.size(), ste.getTaxCalcList().size());
	}

	@Test
	public void moneyRateHoursAndEnums() throws Exception {
		Money a = new Money("1234.50");
		// Money prints with thousands separators and two decimals.
		assertEquals("1,234.50", a.toString());
		assertEquals("1,334.50", a.add(m(100)).toString());
		assertEquals("1,134.50", a.subtract(m(100)).toString());
		assertEquals("2,469.00", a.multiply(m(2)).toString());
		assertEquals("411.50", a.divide(m(3)).toString());
		assertTrue(a.isGreater(m(1000)) && m(5).isLessOrEqual(m(5)) && a.negate().abs().isEqual(a));
		// Money equality and hash codes ignore fractions of a cent here, so 1.001 equals 1.004.
		assertEquals(m(1.001), m(1.004));
		assertEquals(m(1.001).hashCode(), m(1.004).hashCode());
		assertEquals("0.06200000", new Rate(0.062).toString());
		assertEquals(new Rate(0.124), new Rate(0.062).multiply(new Rate(2)));
		assertEquals("40.50", new Hours(40).add(new Hours(0.5)).toString());
		assertSame(WageType.SUPPLEMENTAL, WageType.matchEnumVal(2));
		// An unknown WageType number gives null, while SurchargeTaxType throws STEException for an
		// ID it lacks.
		assertNull(WageType.matchEnumVal(99));
		assertSame(GNIS.ZIPCODE, GNIS.matchEnumVal(1));
		assertSame(SurchargeTaxType.KANSAS_SURCHARGE, SurchargeTaxType.matchEnumVal(16));
		try {
			SurchargeTaxType.matchEnumVal(2);
			fail();
		} catch (STEException e) {
			assertEquals("2 is not a valid surcharge ID", e.getMessage());
		}
	}
}
