/*
 * Lists eight payroll tax kinds as constants with int codes 1 through 8; each one registers itself
 * in a static list as it is constructed, so matchEnumVal can map a stored code back to its
 * constant.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PercentOfPayrollTax extends Enum
{
	/**
	 * It is declared before the constants because they are built in textual order during class
	 * loading, and each one adds itself here.
	 */
	private static List VALUES = new ArrayList();
	
	public static final PercentOfPayrollTax NJ_NY_WATERFRONT_TAX	                 = new PercentOfPayrollTax ("NJ_NY_WATERFRONT_TAX", 1);
	public static final PercentOfPayrollTax NEVADA_MBT_FINANCIAL_INSTITUTION_TAX    = new PercentOfPayrollTax ("NEVADA_MBT_FINANCIAL_INSTITUTION_TAX", 2);
	public static final PercentOfPayrollTax NEVADA_MBT_GENERAL_BUSINESS_TAX	         = new PercentOfPayrollTax ("NEVADA_MBT_GENERAL_BUSINESS_TAX", 3);
	public static final PercentOfPayrollTax ST_LOUIS_PAYROLL_EXPENSE_TAX	         = new PercentOfPayrollTax ("ST_LOUIS_PAYROLL_EXPENSE_TAX", 4);
	public static final PercentOfPayrollTax SAN_FRANCISCO_PAYROLL_EXPENSE_TAX	     = new PercentOfPayrollTax ("SAN_FRANCISCO_PAYROLL_EXPENSE_TAX", 5);
	public static final PercentOfPayrollTax PITTSBURGH_PAYROLL_TAX	                 = new PercentOfPayrollTax ("PITTSBURGH_PAYROLL_TAX", 6);
	public static final PercentOfPayrollTax NEWARK_PAYROLL_TAX                       = new PercentOfPayrollTax ("NEWARK_PAYROLL_TAX", 7);
	public static final PercentOfPayrollTax NEW_YORK_MCTMT                           = new PercentOfPayrollTax ("NEW_YORK_MCTMT", 8);
		
	private PercentOfPayrollTax(String name, int value)
	{
		super(name, value);
		VALUES.add(this);
	}

	/**
	 * Returns the first registered constant whose toInt() equals intVal, or null when none does;
	 * for instance, 8 gives NEW_YORK_MCTMT and 9 gives null.
	 */
	public static PercentOfPayrollTax matchEnumVal(int intVal)
	{
		synchronized (VALUES)
		{
			for (Iterator it = VALUES.iterator(); it.hasNext();)
			{
				PercentOfPayrollTax currentVal = (PercentOfPayrollTax) it.next();
				if (currentVal.toInt() == intVal)
					return currentVal;
			}
		}
		return null;
	}
}
