/*
 * Base for the engine tests: each test gets a new STEPayrollCalculator with payroll run parameters
 * set before it, and close is called after it. Helpers build Money values, register wages and
 * collect tax IDs.
 */
package com.raltero.ste;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;

// Starts an engine on the built stand-in for each test, with a payroll run in June 2024.
public abstract class StandInTest {
	/**
	 * Both paths come from JVM system properties and are null if unset.
	 */
	static final String LIB = System.getProperty("ste.lib"), TABLES = System.getProperty("ste.tables");
	static final String COLUMBUS = "39-049-1800", NYC = "36-061-5100";
	STEPayrollCalculator ste;

	@Before
	public void start() throws Exception {
		ste = new STEPayrollCalculator(LIB, TABLES);
		ste.setPayrollRunParameters(new SimpleDateFormat("yyyy-MM-dd").parse("2024-06-14"), 2024, 2);
	}

	@After
	public void stop() {
		ste.close();
	}

	static Money m(double d) {
		return new Money(d);
	}

	void wages(String location, WageType type, double ctd, double ytd) throws STEException {
		// Always sets 80 hours and passes ctd for the three middle amounts, with ytd last.
		ste.setWages(location, type, new Hours(80), m(ctd), m(ctd), m(ctd), m(ytd));
	}

	/**
	 * Collects getUniqueTaxID from each element, so every element must be a TaxItem.
	 */
	static ArrayList<String> ids(ArrayList list) {
		ArrayList<String> ids = new ArrayList<String>();
		for (Object o : list)
			ids.add(((TaxItem) o).getUniqueTaxID());
		return ids;
	}

}
