/*
 * Names five web services as Enum subclass constants numbered 1 to 5. matchEnumVal turns a stored
 * integer back into its constant, or returns null.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WebServiceType extends Enum
{
	/**
	 * Kept above the constants because each private constructor call appends to it during static
	 * initialization.
	 */
	private static List VALUES = new ArrayList();
	
	public static final WebServiceType STE_WS = new WebServiceType("STE_WS",1);
	public static final WebServiceType STE_LOC_CODE = new WebServiceType("STE_LOC_CODE",2);
	public static final WebServiceType GOOGLE_GEOCODE = new WebServiceType("GOOGLE_GEOCODE",3);
	public static final WebServiceType YAHOO_GEOCODE = new WebServiceType("YAHOO_GEOCODE",4);
	public static final WebServiceType BING_GEOCODE = new WebServiceType("BING_GEOCODE",5);
	
	private WebServiceType(String nme, int val)
	{
		super(nme, val);
		VALUES.add(this);
	}
	
	public static WebServiceType matchEnumVal(int val)
	{
		synchronized (VALUES)
		{
			Iterator it = VALUES.iterator();
			while (it.hasNext())
			{
				WebServiceType item = (WebServiceType)it.next();
				if (item.toInt() == val)
				{
					return item;
				}
			}
		}
		return null;
	}
		
}
