/*
 * Defines benefit plan kinds as fixed instances with a name and a code from 1 to 12, and maps a
 * stored code back to its instance.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BenefitType extends Enum {
	
	/**
	 * Declared before the constants because static fields initialize in textual order and each
	 * constructor adds to this list.
	 */
	private static List VALUES = new ArrayList();
	
	public static final BenefitType _125 = new BenefitType("_125", 1);
	public static final BenefitType _401K = new BenefitType("_401K", 2);
	public static final BenefitType _403B = new BenefitType("_403B", 3);
	public static final BenefitType _457 = new BenefitType("_457", 4);
	public static final BenefitType _Custom = new BenefitType("_Custom", 5);
	public static final BenefitType _Roth401K = new BenefitType("_Roth401K", 6);
	public static final BenefitType _Roth403B = new BenefitType("_Roth403B", 7);
	public static final BenefitType _FSA = new BenefitType("_FSA", 8);
	public static final BenefitType _HSA = new BenefitType("_HSA", 9);
	public static final BenefitType _SimpleIRA = new BenefitType("_SimpleIRA", 10);
	public static final BenefitType _Roth457 = new BenefitType("_Roth457", 11);
	public static final BenefitType _FSADependentCare = new BenefitType("_FSADependentCare", 12);
	
	public BenefitType(String name, int enumVal) {
		super(name, enumVal);
		VALUES.add(this);
	}
	
	public static synchronized BenefitType matchEnumVal(int enumVal) {
		synchronized (VALUES) {
			Iterator it = VALUES.iterator();
			// Linear scan in creation order, so the first instance with a code wins; an unknown
			// code falls through to null.
			while(it.hasNext()) {
				BenefitType current = (BenefitType)(it.next());
				if(current.toInt() == enumVal) {
					return current;
				}
			}
			return null;
		}
	}

}
