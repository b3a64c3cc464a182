/*
 * Enumerates wage, deduction and tax calculation methods as named instances with integer codes,
 * registered in creation order for lookup by code.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CalcMethod enumerates the calculation methods for wages,
 * deductions and taxes.
 */


public class CalcMethod extends Enum {
	
	/**
	 * Initialized before the constants, since their constructors add to it during class
	 * initialization.
	 */
	private static List VALUES = new ArrayList();
	
	/**
	 * Standard
	 */
	public static final CalcMethod ANNUALIZED = new CalcMethod("ANNUALIZED", 1);
	public static final CalcMethod CUMULATIVE = new CalcMethod("CUMULATIVE", 2);
	public static final CalcMethod FLAT = new CalcMethod("FLAT", 3);
	public static final CalcMethod CURRENTAGGREGATION = new CalcMethod("CURRENTAGGREGATION", 4);
	public static final CalcMethod PREVIOUSAGGREGATION = new CalcMethod("PREVIOUSAGGREGATION", 5);
	public static final CalcMethod DAILY = new CalcMethod("DAILY", 6);
	public static final CalcMethod NONE = new CalcMethod("NONE", 7);
	
	/**
	 * Extended
	 */
	public static final CalcMethod EMST_FULL = new CalcMethod("EMST_FULL", 1);
	public static final CalcMethod EMST_SPREAD = new CalcMethod("EMST_SPREAD", 2);
	
	private CalcMethod(String name, int enumVal) {
		super(name, enumVal);
		VALUES.add(this);
	}
	
	public static CalcMethod matchEnumVal(int enumVal) {
		synchronized (VALUES) {
			Iterator it = VALUES.iterator();
			while(it.hasNext()) {
				CalcMethod current = (CalcMethod)(it.next());
				if(current.toInt() == enumVal) {
					return current;
				}
			}
			// Any code outside 1 to 7 yields null.
			return null;
		}
	}
}
