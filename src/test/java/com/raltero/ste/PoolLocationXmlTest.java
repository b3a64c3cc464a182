/*
 * Exercises the engine pool's check-out limit and reuse, the GNIS location database filters, the
 * geocode and location-code web service calls, and the XML request entry point. The pool test
 * builds its own STEObjectPool from the library path and an INI path, while the other tests use
 * the per-test engine from StandInTest. GNIS queries need openGNISdb first. Web service calls
 * answer with denial codes until setWebService registers the service.
 */
package com.raltero.ste;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;

// The engine pool, location codes, web services and XML requests.
public class PoolLocationXmlTest extends StandInTest {
	/**
	 * Read from a JVM system property; it is null when the property is not set.
	 */
	static final String INI = System.getProperty("ste.ini");

	@Test
	public void poolHandsOutWorkingEnginesUpToItsMaximum() throws Exception {
		// With these arguments the pool starts with one engine checked in, yet two check-outs
		// succeed, so it grows up to two engines.
		STEObjectPool pool = new STEObjectPool(LIB, INI, 0, 1, 2, 0);
		assertEquals(1, pool.checkedInNumber());
		STEPayrollCalculator first = pool.checkOut(), second = pool.checkOut();
		assertEquals(0, pool.checkedInNumber());
		assertEquals(2, pool.checkedOutNumber());
		try {
			// A third checkOut past the limit throws STEException with the message below instead
			// of waiting.
			pool.checkOut();
			fail();
		} catch (STEException e) {
			assertEquals("Unable to checkout ste instance - no engine free in the pool", e.getMessage());
		}
		// FICA of 124 on 2000 of wages, the same amount the XML test expects.
		first.setWages(COLUMBUS, WageType.REGULAR, new Hours(80), m(2000), m(2000), m(2000), m(0));
		first.calculateTaxes();
		assertEquals(124, first.getFICACalc().doubleValue(), 0.001);
		pool.checkIn(first);
		assertEquals(1, pool.checkedInNumber());
		// The engine handed out after checkIn no longer holds the wages set earlier, so loadWages
		// for them throws.
		STEPayrollCalculator again = pool.checkOut();
		try {
			again.loadWages(COLUMBUS, WageType.REGULAR);
			fail();
		} catch (STEException e) {
		}
		// dispose also invalidates an engine still checked out, as second shows.
		pool.dispose();
		assertFalse(second.ValidSTEHandle());
		try {
			// A missing INI file makes the constructor throw.
			new STEObjectPool(LIB, "/no/such/ste.ini", 0, 1, 2, 0);
			fail();
		} catch (STEException e) {
		}
	}

	/**
	 * Turns a raw list into "name code" strings; any element that is not a LocationCode throws
	 * ClassCastException.
	 */
	static ArrayList<String> names(ArrayList list) {
		ArrayList<String> names = new ArrayList<String>();
		for (Object o : list)
			names.add(((LocationCode) o).getGnisName() + " " + ((LocationCode) o).getGnisCode());
		return names;
	}

	@Test
	public void gnisFiltersCountsAndLists() throws Exception {
		// Before openGNISdb, setGNISfilter returns nonzero, which these tests treat as failure;
		// the same holds after closeGNISdb at the end.
		assertTrue(ste.setGNISfilter("OH", "", "", "", "", "") != 0);
		ste.openGNISdb();
		// The state given as "ohio" is accepted with 0, and match counts are then taken per GNIS
		// category for that filter.
		assertEquals(0, ste.setGNISfilter("ohio", "", "", "", "", ""));
		assertEquals(4, ste.getGNISmatchCount(GNIS.CITY));
		assertEquals(4, ste.getGNISmatchCount(GNIS.ZIPCODE));
		assertEquals(3, ste.getGNISmatchCount(GNIS.COUNTY));
		assertEquals(1, ste.getGNISmatchCount(GNIS.STATE));
		assertEquals(3, ste.getGNISmatchCount(GNIS.SCHOOLDISTRICT));
		// The first two fields take the numeric state and county parts of a location code, as in
		// 39-049-1800, narrowing the ZIP codes to 2.
		ste.setGNISfilter("39", "049", "", "", "", "");
		assertEquals(2, ste.getGNISmatchCount(GNIS.ZIPCODE));
		assertEquals(java.util.Arrays.asList("Columbus 39-049-1800"), names(ste.getGNISmatchList(GNIS.STELOCATIONCODE)));
		assertEquals(java.util.Arrays.asList("Columbus 4418"), names(ste.getGNISmatchList(GNIS.MUNICIPALITY)));
		// The fourth field filters by ZIP, and one ZIP can match two cities.
		ste.setGNISfilter("", "", "", "44122", "", "");
		assertEquals(java.util.Arrays.asList("Beachwood 39-035-1600", "Orange 39-035-5800"), names(ste.getGNISmatchList(GNIS.CITY)));
		assertEquals(java.util.Arrays.asList("OH 44122"), names(ste.getGNISmatchList(GNIS.STATEZIPS)));
		// A city name with no match also makes setGNISfilter return nonzero.
		assertTrue(ste.setGNISfilter("", "", "Atlantis", "", "", "") != 0);
		assertTrue(ste.isValidLocationCode("39", "049", "1800"));
		assertFalse(ste.isValidLocationCode("39", "049", "9999"));
		ste.closeGNISdb();
		assertTrue(ste.setGNISfilter("OH", "", "", "", "", "") != 0);
	}

	@Test
	public void webServicesAnswerFromTheLocations() throws Exception {
		// Without setWebService, the geocode call returns status REQUEST_DENIED instead of
		// throwing.
		assertEquals("REQUEST_DENIED", ste.webServiceGeoCode(WebServiceType.GOOGLE_GEOCODE, "1 Main St, Columbus OH 43215").getGeocodeStatusCode());
		ste.setWebService(WebServiceType.GOOGLE_GEOCODE, "http://localhost/geocode", "user", "pwd", "KEY0");
		// The doubled space is collapsed and the text upper-cased in getAddressNormalized.
		WebServiceGeocodeInfo geo = ste.webServiceGeoCode(WebServiceType.GOOGLE_GEOCODE, "1 Main  St, Columbus OH 43215");
		assertEquals("OK", geo.getGeocodeStatusCode());
		assertEquals("39.9612", geo.getLatitude());
		assertEquals("1 MAIN ST, COLUMBUS OH 43215", geo.getAddressNormalized());
		// A different street number with the same city and ZIP gives the same latitude.
		assertEquals("39.9612", ste.webServiceGeoCode(WebServiceType.GOOGLE_GEOCODE, "10001 Broad St, Columbus OH 43215").getLatitude());
		assertEquals("ZERO_RESULTS", ste.webServiceGeoCode(WebServiceType.GOOGLE_GEOCODE, "1 Main St, Nowhere 99999").getGeocodeStatusCode());

		WebServiceLocationCode lc = ste.webServiceGetLocationCode("http://localhost/lcs", "15222", "");
		assertEquals("42-003-6000", lc.getLocationCode());
		assertEquals("020101", lc.getMunicipalityCode());
		// Failures come back through getFaultstring rather than as exceptions, both for an empty
		// URL and for an unknown ZIP.
		assertEquals("empty service URL", ste.webServiceGetLocationCode("", "15222", "").getFaultstring());
		assertEquals("no place with that ZIP code", ste.webServiceGetLocationCode("http://localhost/lcs", "99999", "").getFaultstring());
	}

	/**
	 * Reads the first result code; an empty result list would throw IndexOutOfBoundsException.
	 */
	static String resultCode(WebServiceLocationCodeV2 v2) {
		return ((WebServiceLCSResultCode) v2.getResultCodes().get(0)).getResultCode();
	}

	@Test
	public void locationCodeV2ChecksTheKey() throws Exception {
		// Before setWebService registers STE_LOC_CODE the code is "3"; afterwards a state-and-city
		// query gives "0", a ZIP-only query "1" and an unknown ZIP "2".
		assertEquals("3", resultCode(ste.webServiceLocationCodeV2("KEY1", "", "", "", "", "15222", "")));
		ste.setWebService(WebServiceType.STE_LOC_CODE, "http://localhost/lcs", "user", "pwd", "site", "KEY1");
		WebServiceLocationCodeV2 v2 = ste.webServiceLocationCodeV2("KEY1", "", "PA", "", "Pittsburgh", "", "");
		assertEquals("0", resultCode(v2));
		assertEquals("003", v2.getCountyCode());
		assertEquals("109", v2.getSchoolCode());
		v2 = ste.webServiceLocationCodeV2("KEY1", "", "", "", "", "44122", "");
		assertEquals("1", resultCode(v2));
		assertEquals("1600", v2.getCityCode());
		assertEquals("2", resultCode(ste.webServiceLocationCodeV2("KEY1", "", "", "", "", "99999", "")));
		// A key other than the one registered yields a fault string and an empty state code.
		v2 = ste.webServiceLocationCodeV2("KEY2", "", "", "", "", "15222", "");
		assertEquals("invalid access key", v2.getFaultstring());
		assertEquals("", v2.getStateCode());
	}

	@Test
	public void xmlRequests() throws Exception {
		String request = "<STERequest><Wages location=\"39-049-1800\" type=\"REGULAR\" ctd=\"2000\" ytd=\"0\"/></STERequest>";
		// The true flag adds a DOCTYPE declaration, and false omits it, as a later assertion
		// checks.
		String response = ste.steXML(request, true);
		assertTrue(response.contains("<!DOCTYPE STEResponse"));
		assertTrue(response.contains("<Tax location=\"00-000-0000\" id=\"FED_FICA_EE\" description=\"Social security, employee\" amount=\"124.00\"/>"));
		assertTrue(response.contains("id=\"OH_COLUMBUS\" description=\"Columbus city tax\" amount=\"50.00\""));
		assertFalse(ste.steXML(request.replace("2000", "1000"), false).contains("DOCTYPE"));
		// Halving ctd to 1000 halves the FICA amount from 124.00 to 62.00.
		assertTrue(ste.steXML(request.replace("2000", "1000"), false).contains("amount=\"62.00\""));
		// Malformed wages or input that is not XML yield an Error element in the response rather
		// than an exception.
		assertTrue(ste.steXML("<STERequest><Wages location=\"39-049-1800\" type=\"BOGUS\" ctd=\"x\"/>", false).contains("<Error>"));
		assertTrue(ste.steXML("not xml", false).contains("<STEResponse><Error>"));
	}
}
