/*
 * Adds a current value to a state miscellaneous parameter; it reads as an empty string until
 * setStateMiscellaneousParameters stores one.
 */
package com.raltero.ste;

public class StateMiscParmExt extends StateMiscParm {

	private String value;
	
	public StateMiscParmExt(String stateAbb, String sno, String name, String desc, String stateRegEx,
						 int stateRegExType, String stateRegExDesc, String certLineNo, String value) {
		super(stateAbb, sno, name, desc, stateRegEx, stateRegExType, stateRegExDesc, certLineNo);
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
