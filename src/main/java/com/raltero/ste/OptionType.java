/*
 * Defines a closed set of option constants with int codes 1 through 21, and keeps every constant
 * in a static list so that an int code read elsewhere can be turned back into its constant. The
 * private constructor is called only from the static field initializers, so the list is filled
 * once, in declaration order, when the class loads. After that nothing adds to it, and
 * matchEnumVal only scans it.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OptionType extends Enum
{
	/**
	 * This must stay declared above the constants: static initializers run top to bottom, so if
	 * the list moved below them the constructor's add would find it still null.
	 */
	private static List VALUES = new ArrayList();

	public static final OptionType AUTO_ADJUST                 = new OptionType ("AUTO_ADJUST", 1);
	public static final OptionType PRORATE                     = new OptionType ("PRORATE", 2);
	public static final OptionType OHIO_CITY_CREDIT            = new OptionType ("OHIO_CITY_CREDIT", 3);
	public static final OptionType CUSTOM_WAGE_TYPE	           = new OptionType ("CUSTOM_WAGE_TYPE", 4);
	public static final OptionType STATE_CALC_OVERRIDE         = new OptionType ("STATE_CALC_OVERRIDE", 5);
	public static final OptionType LOGGING_LEVEL               = new OptionType ("LOGGING_LEVEL", 6);
	public static final OptionType LOGFILE_DIRECTORY		   = new OptionType ("LOGFILE_DIRECTORY", 7);
	public static final OptionType LOGFILE_NAME			   	   = new OptionType ("LOGFILE_NAME", 8);
	public static final OptionType LOGFILE_INFO			   	   = new OptionType ("LOGFILE_INFO", 9);
	public static final OptionType PA_LOCAL_COURTESY		   = new OptionType ("PA_LOCAL_COURTESY", 10);
	public static final OptionType SUTA_TOTAL_BENEFITS		   = new OptionType ("SUTA_TOTAL_BENEFITS", 11);
	public static final OptionType BENEFIT_ANNUAL_WAGE_LIMIT = new OptionType ("BENEFIT_ANNUAL_WAGE_LIMIT", 12);
	public static final OptionType IMPUTED_INCOME_TYPE		   = new OptionType ("IMPUTED_INCOME_TYPE", 13);
	public static final OptionType OREGON_WC_OVERRIDE		   = new OptionType ("OREGON_WC_OVERRIDE", 14);
	public static final OptionType ACT32_TAX_DISTRIBUTION     = new OptionType ("ACT32_TAX_DISTRIBUTION", 15);
	public static final OptionType LOCAL_COURTESY_PA_EIT	       = new OptionType ("LOCAL_COURTESY_PA_EIT", 16);
	public static final OptionType LOCAL_COURTESY_OH_CITY       = new OptionType ("LOCAL_COURTESY_OH_CITY", 17);
	public static final OptionType LOCAL_COURTESY_OH_SCHOOL     = new OptionType ("LOCAL_COURTESY_OH_SCHOOL", 18);
	public static final OptionType LOCAL_COURTESY_KY_OLTS       = new OptionType ("LOCAL_COURTESY_KY_OLTS", 19);
	public static final OptionType NEW_MEXICO_WC_OVERRIDE       = new OptionType ("NEW_MEXICO_WC_OVERRIDE", 20);
	public static final OptionType NON_ACTIVE_TAXES			   = new OptionType ("NON_ACTIVE_TAXES", 21);	
	
	private OptionType (String name, int value)
	{
		super (name, value);
		// Each constant registers itself here as it is built, which is what makes it findable by
		// matchEnumVal.
		VALUES.add(this);
	}

	/**
	 * Does a linear scan comparing intVal with each constant's toInt(); for example, 6 yields
	 * LOGGING_LEVEL, while 0, 22 or any other unused code falls through to null, so callers must
	 * check for null.
	 */
	public static OptionType matchEnumVal (int intVal)
	{
		synchronized (VALUES)
		{
			for (Iterator it = VALUES.iterator(); it.hasNext();)
			{
				OptionType currentVal = (OptionType) it.next();
				if (currentVal.toInt() == intVal)
					return currentVal;
			}
		}
		return null;
	}
}
