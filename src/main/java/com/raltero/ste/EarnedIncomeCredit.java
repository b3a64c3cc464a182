package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * EarnedIncomeCredit corresponds to the number of certificates indicated on the employee's W-5 Form.
 */

public class EarnedIncomeCredit extends Enum {

	/**
	 * Values start at 0, unlike the other enums. 0 is a real value meaning no certificate, not an
	 * unset marker.
	 */
	private static List VALUES = new ArrayList();
	/**
	 * No certificate.
	 */
	public static final EarnedIncomeCredit NONE = new EarnedIncomeCredit("NONE", 0);
	/**
	 * Single filing status with a certificate.
	 */
	public static final EarnedIncomeCredit SINGLE = new EarnedIncomeCredit("SINGLE", 1);
	/**
	 * Married filing status with one certificate.
	 */
	public static final EarnedIncomeCredit MARRIED_ONE_CERTIFICATE = new EarnedIncomeCredit("MARRIED_ONE_CERTIFICATE", 2);
	/**
	 * Married filing status with two certificates.
	 */
	public static final EarnedIncomeCredit MARRIED_TWO_CERTIFICATES = new EarnedIncomeCredit("MARRIED_TWO_CERTIFICATES", 3);

	private EarnedIncomeCredit(String name, int enumVal){
		super(name, enumVal);
		VALUES.add(this);
	}

	/**
	 * matchEnumVal(0) returns NONE, not null. Only values outside 0 to 3 return null.
	 */
	public static EarnedIncomeCredit matchEnumVal(int enumVal) {
		synchronized (VALUES) {
			Iterator it = VALUES.iterator();
			while(it.hasNext()) {
				EarnedIncomeCredit current = (EarnedIncomeCredit)(it.next());
				if(current.toInt() == enumVal) {
					return current;
				}
			}
			return null;
		}
	}
}
