/*
 * Enumerates twenty-two wage categories as Enum subclass constants numbered 1 to 22. Each is
 * registered in a shared list, which matchEnumVal searches to turn an integer code back into its
 * constant.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WageType extends Enum
	{
		/**
		 * Has to precede the constants, because static initializers run top to bottom and each
		 * constructor call appends to this list.
		 */
		private static List VALUES = new ArrayList();
		
		public static final WageType REGULAR = new WageType("REGULAR",1);
		public static final WageType SUPPLEMENTAL = new WageType("SUPPLEMENTAL",2);
		public static final WageType PREVIOUS_PERIOD = new WageType("PREVIOUS_PERIOD",3);
		public static final WageType PREVIOUS_PERIOD_SUPPLEMENTAL = new WageType("PREVIOUS_PERIOD_SUPPLEMENTAL",4);
		public static final WageType COMBINED = new WageType("COMBINED",5);	
		public static final WageType CAN_LUMPSUM = new WageType("CAN_LUMPSUM",6);
		public static final WageType CAN_BONUS = new WageType("CAN_BONUS",7);
		public static final WageType FUTA_GROSS_WAGES = new WageType("FUTA_GROSS_WAGES",8);
		public static final WageType SUTA_GROSS_WAGES = new WageType("SUTA_GROSS_WAGES",9);
		public static final WageType PREV_STATE_WAGES = new WageType("PREV_STATE_WAGES",10);
		public static final WageType PREDECESSOR_WAGES = new WageType("PREDECESSOR_WAGES",11);
		public static final WageType EI_WAGES = new WageType("EI_WAGES",12);
		public static final WageType EI_BONUS_WAGES = new WageType("EI_BONUS_WAGES",13);
		public static final WageType CPP_WAGES = new WageType("CPP_WAGES",14);
		public static final WageType CPP_BONUS_WAGES = new WageType("CPP_BONUS_WAGES",15);
		public static final WageType QPP_WAGES = new WageType("QPP_WAGES",16);
		public static final WageType QPP_BONUS_WAGES = new WageType("QPP_BONUS_WAGES",17);
		public static final WageType PENSION_INCOME = new WageType("PENSION_INCOME",18);
		public static final WageType QUEBEC_SINGLE_PAYMENT = new WageType("QUEBEC_SINGLE_PAYMENT",19);
		public static final WageType QPIP_WAGES = new WageType("QPIP_WAGES",20);
		public static final WageType TIPS = new WageType("TIPS",21);
		public static final WageType RUIA_COMPENSATION = new WageType("RUIA_COMPENSATION",22);
		
		/**
		 * This constructor is public, unlike those of the other Enum subclasses here, so code
		 * elsewhere can create extra WageType instances. Each one is appended to VALUES and can
		 * then be found by matchEnumVal.
		 */
		public WageType(String nme, int val)
		{
			super(nme, val);
			VALUES.add(this);
		}
		
		/**
		 * Returns the first registered item whose toInt equals val, so if a later instance reuses
		 * a code, the earlier constant is returned. Null means no match.
		 */
		public static WageType matchEnumVal(int val)
		{
			synchronized (VALUES)
			{
				Iterator it = VALUES.iterator();
				while (it.hasNext())
				{
					WageType item = (WageType)it.next();
					if (item.toInt() == val)
					{
						return item;
					}
				}
			}
			return null;
		}
	}
