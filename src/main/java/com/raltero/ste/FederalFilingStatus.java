/*
 * Enumerates federal filing statuses as instances with codes 1 to 4, kept in a registry so a
 * stored integer can be turned back into its status.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Java enum for the common Federal filing status enums.
 */
public class FederalFilingStatus extends Enum {

    /**
     * Initialized first because the constant initializers below call the constructor, which adds
     * to this list.
     */
    private static List VALUES = new ArrayList();

	public static final FederalFilingStatus SINGLE = new FederalFilingStatus("SINGLE", 1);
    public static final FederalFilingStatus MARRIED = new FederalFilingStatus("MARRIED", 2);
    public static final FederalFilingStatus MARRIED_USE_SINGLE_RATE = new FederalFilingStatus("MARRIED_USE_SINGLE_RATE", 3);
    public static final FederalFilingStatus NONRESIDENT_ALIEN = new FederalFilingStatus("NONRESIDENT_ALIEN", 4);

    private FederalFilingStatus(String name, int enumVal) {
        super(name, enumVal);
        VALUES.add(this);
    }

    /**
     * Locks the registry while scanning; for example 3 gives MARRIED_USE_SINGLE_RATE and 0 gives
     * null.
     */
    public static FederalFilingStatus matchEnumVal(int enumVal) {
        synchronized (VALUES) {
            Iterator it = VALUES.iterator();
            while(it.hasNext()) {
                FederalFilingStatus current =(FederalFilingStatus)(it.next());
                if(current.toInt() == enumVal) {
                    return current;
                }
            }
            return null;
        }
    }
}
