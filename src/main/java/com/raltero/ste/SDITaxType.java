/*
 * Two SDI tax kinds with codes 1 and 2, each registered in a static list at class load;
 * matchEnumVal scans that list and returns null for any other code, such as 0 or 3.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SDITaxType extends Enum
{
	private static List VALUES = new ArrayList();
	
	public static final SDITaxType NEW_JERSEY_SDI                    = new SDITaxType ("NEW_JERSEY_SDI", 1);
	public static final SDITaxType PUERTO_RICO_SDI                   = new SDITaxType ("PUERTO_RICO_SDI", 2);

	private SDITaxType(String name, int value)
	{
		super(name, value);
		VALUES.add(this);
	}

	public static SDITaxType matchEnumVal(int intVal)
	{
		synchronized (VALUES)
		{
			for (Iterator it = VALUES.iterator(); it.hasNext();)
			{
				SDITaxType currentVal = (SDITaxType) it.next();
				if (currentVal.toInt() == intVal)
					return currentVal;
			}
		}
		return null;
	}
}
