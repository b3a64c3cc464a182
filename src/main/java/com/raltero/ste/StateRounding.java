/*
 * Defines three rounding choices as enum-style constants with values 0 to 2; each registers itself
 * in a static list that matchEnumVal scans to turn an int back into its constant.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.List;

public class StateRounding extends Enum {
	
	private static List VALUES = new ArrayList( );
	private StateRounding( String enumString, int enumVal ) {
		super( enumString, enumVal );
		VALUES.add( this );
	}
	
	public final static StateRounding NOROUNDING 		= new  StateRounding( "NOROUNDING", 		0 );
	public final static StateRounding YESROUNDING 		= new  StateRounding( "YESROUNDING", 	    1 );
	public final static StateRounding DEFAULTROUNDING 	= new  StateRounding( "DEFAULTROUNDING", 	2 );
		
	/**
	 * For example, 2 gives DEFAULTROUNDING, while 3 or -1 matches nothing and gives null.
	 */
	public static StateRounding matchEnumVal( int enumVal ) {
		synchronized( VALUES ) {
			for( int i = 0; i < VALUES.size(); i++ ) {
				StateRounding val = (StateRounding) VALUES.get( i );
				if (   val.toInt( ) == enumVal ) {
					return val;
				}
			}
		}		
		return null;
	}	
}
