/*
 * Defines a single type with code 1; matchEnumVal(1) returns Warren_ITA and any other code returns
 * null.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DAFType extends Enum {
	
	/**
	 * Declared ahead of the constant so its constructor can register into it.
	 */
	private static List VALUES = new ArrayList();
	
	public static final DAFType Warren_ITA = new DAFType("Warren_ITA", 1);
	
	private DAFType(String name, int enumVal) {
		super(name, enumVal);
		VALUES.add(this);
	}
	
	public static DAFType matchEnumVal(int enumVal) {
		synchronized (VALUES) {
			Iterator it = VALUES.iterator();
			while(it.hasNext()) {
				DAFType current = (DAFType)(it.next());
				if(current.toInt() == enumVal) {
					return current;
				}
			}
			return null;
		}
	}
}
