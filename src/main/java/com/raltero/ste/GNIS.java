package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * GNIS is used to enumerate the possible GNIS codes within STE.
 * 
 * 
 */
public class GNIS extends Enum {

	/**
	 * List of all readonly values in the enumeration. Sync on VALUES to access.
	 */
	private static List VALUES = new ArrayList();

	/**
	 * GNIS code for ZIPCODE
	 */
	public static final GNIS ZIPCODE = new GNIS("ZIPCODE", 1);

	/**
	 * GNIS code for CITY
	 */
	public static final GNIS CITY = new GNIS("CITY", 2);

	/**
	 * GNIS code for COUNTY
	 */
	public static final GNIS COUNTY = new GNIS("COUNTY", 3);

	/**
	 * GNIS code for STATE
	 */
	public static final GNIS STATE = new GNIS("STATE", 4);

	/**
	 * GNIS code for MUNICIPALITY
	 */
	public static final GNIS MUNICIPALITY = new GNIS("MUNICIPALITY", 5);

	/**
	 * GNIS code for SCHOOLDISTRICT
	 */
	public static final GNIS SCHOOLDISTRICT = new GNIS("SCHOOLDISTRICT", 6);
	
	/**
	 * GNIS code for STELOCATIONCODE
	 */
	public static final GNIS STELOCATIONCODE = new GNIS("STELOCATIONCODE", 7);
	
	/**
	 * GNIS code for STATEZIPS
	 */
	public static final GNIS STATEZIPS = new GNIS("STATEZIPS", 8);

	/**
	 * Creates a new entry in the enumeration and assigns value.
	 * 
	 * @param name
	 * @param value
	 */
	private GNIS(String name, int value) {
		super(name, value);

		// Each constant registers itself here. VALUES is declared above the constants, and static
		// initializers run in textual order, so it already exists when the constants are built.
		VALUES.add(this);
	}
	
	

	/**
	 * Returns the code whose integer value equals val, or null when none does. For example, 0 or 9
	 * gives null because only 1 to 8 are registered.
	 */
	public static GNIS matchEnumVal(int val) {
		// The lock guards iteration. VALUES is only appended to by the constructor while the
		// constants are being created.
		synchronized (VALUES) {
			for (Iterator itrVal = VALUES.iterator(); itrVal.hasNext();) {
				GNIS item = (GNIS) itrVal.next();
				if (item.toInt() == val)
					
					return item;
			}
			// An unknown value yields null, not an exception, so callers must check for it.
			return null;
		}
	}

}
