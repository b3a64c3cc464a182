package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Enumeration of the Imputed IncomeType codes within STE
 *
 */
public class ImputedIncomeType extends Enum
{
	
	/**
	 * List of all readonly values in the enumeration.
	 *
	 * Sync on VALUES to access.
	 */
	private static List VALUES = new ArrayList();

	/**
	 * Imputed Income Type for GTL
	 */
	public static final ImputedIncomeType GTL = new ImputedIncomeType("GTL", 1); 
	

	/**
	 * Creates a new entry in the enumeration and assigns value.
	 *
	 * @param name
	 * @param value
	 */
	public ImputedIncomeType(String name, int value)
	{
		
		super(name, value);
		
		// VALUES is declared before GTL and _Custom, so it is initialized by the time either
		// constant registers. The constructor is public, so each outside instance also joins
		// VALUES.
		VALUES.add(this);
	
	}

	public static final ImputedIncomeType _Custom = new ImputedIncomeType("_Custom", 2); 
	
	/**
	 * This scans in registration order and returns the first match. A later instance built with 1
	 * or 2 is never returned, because GTL or _Custom is found first.
	 */
	public static ImputedIncomeType matchEnumVal(int val)
	{
		
		synchronized(VALUES)
		{
			for(Iterator itrVal = VALUES.iterator(); itrVal.hasNext(); )
			{
				
				ImputedIncomeType item = (ImputedIncomeType)itrVal.next();
				
				if(item.toInt() == val)
					
					return item;
				
			}
		
			// An unmatched value returns null.
			return null;
		
		}
	
	}
	

}
