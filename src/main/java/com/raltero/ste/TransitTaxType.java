/*
 * Defines six transit tax kinds as constants of an Enum subclass, each registered in a shared list
 * so an integer code can be mapped back to its constant.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransitTaxType extends Enum
	{
		/**
		 * Must stay above the constants: static fields initialize in source order, and the
		 * constructor adds to this list.
		 */
		private static List VALUES = new ArrayList();
		
		public static final TransitTaxType CANBY_TRANSIT_TAX = new TransitTaxType("CANBY_TRANSIT_TAX", 1);
		public static final TransitTaxType LANE_TRANSIT_TAX = new TransitTaxType("LANE_TRANSIT_TAX", 2);
		public static final TransitTaxType TRIMET_EXCISE_TAX = new TransitTaxType("TRIMET_EXCISE_TAX", 3);
		public static final TransitTaxType SANDY_TRANSIT_TAX = new TransitTaxType("SANDY_TRANSIT_TAX", 4);
		public static final TransitTaxType WILSONVILLE_TRANSIT = new TransitTaxType("WILSONVILLE_TRANSIT", 5);
		public static final TransitTaxType SOUTH_CLACKAMAS = new TransitTaxType("SOUTH_CLACKAMAS", 6);
		
		private TransitTaxType(String nme, int val)
		{
			super(nme, val);
			VALUES.add(this);
		}
		
		/**
		 * Scans the list in registration order and returns null when no constant matches, so
		 * callers must check the result.
		 */
		public static TransitTaxType matchEnumVal(int val)
		{
			synchronized (VALUES)
			{
				Iterator it = VALUES.iterator();
				while (it.hasNext())
				{
					TransitTaxType item = (TransitTaxType)it.next();
					if (item.toInt() == val)
					{
						return item;
					}
				}
			}
			return null;
		}
	}
