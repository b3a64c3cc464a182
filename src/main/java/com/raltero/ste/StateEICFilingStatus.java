/*
 * Defines enum-style constants for a state EIC filing status, currently only NONE with value 0,
 * and maps an int back to its constant by scanning a list each constructor fills, returning null
 * for any other int.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.List;

public class StateEICFilingStatus extends Enum {

	private static List VALUES = new ArrayList( );
	
	private StateEICFilingStatus( String enumString, int enumVal ) {
		super( enumString, enumVal );
		VALUES.add( this );
	}
	
	public final static StateEICFilingStatus NONE     = new StateEICFilingStatus( "NONE", 0 );
	
	public static StateEICFilingStatus matchEnumVal(int enumVal) {
		synchronized (VALUES) {
			for( int i = 0; i < VALUES.size(); i++ ) {
				StateEICFilingStatus status = (StateEICFilingStatus) VALUES.get(i);
				if(  status.toInt() == enumVal) {
					return status;
				}
			}
		}
		return null;
	}
	
}
