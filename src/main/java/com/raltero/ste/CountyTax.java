/*
 * Lists county taxes as instances whose names are readable labels, so toString gives text like
 * "Transit Tax", with codes 1 to 5 resolvable through matchEnumVal.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Java enum for the common county taxes.
 */
public class CountyTax extends Enum {

	/**
	 * Must precede the constants so it exists when their constructors add to it.
	 */
	private static List VALUES = new ArrayList();

	public static final CountyTax KY_OLF = new CountyTax("Occupational License Fee", 1);
	public static final CountyTax KY_MENTAL_HEALTH = new CountyTax("Mental Health Tax", 2);
	public static final CountyTax KY_SENIOR_CITIZEN = new CountyTax("Senior Citizen Tax", 3);
	public static final CountyTax KY_TRANSIT = new CountyTax("Transit Tax", 4);
	public static final CountyTax KY_OLTS = new CountyTax("Occupational License Tax for Schools", 5);

	private CountyTax(String name, int enumVal) {
		super(name, enumVal);
		VALUES.add(this);
	}

	/**
	 * Scans instances in creation order; codes other than 1 to 5 return null.
	 */
	public static CountyTax matchEnumVal(int enumVal) {
		synchronized (VALUES) {
			Iterator it = VALUES.iterator();
			while(it.hasNext()){
				CountyTax current =(CountyTax)(it.next());
				if(current.toInt() == enumVal){
					return current;
				}
			}
			return null;
		}
	}
}
