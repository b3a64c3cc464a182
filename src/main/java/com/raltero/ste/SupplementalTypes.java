/*
 * Carries supplemental tax information for one state as four strings: abbreviation, state number,
 * types and rate, set by the constructor and replaceable by setters.
 */
package com.raltero.ste;

public class SupplementalTypes {

	private String stateAbbreviation;
	private String stateNo;
	private String types;
	/**
	 * Kept as text; nothing here parses it or checks that it is a number.
	 */
	private String rate;
	
	public SupplementalTypes(String stateAbb, String sno, String typ, String r) {
		stateAbbreviation = stateAbb;
		stateNo = sno;
		types = typ;
		rate = r;
	}

	public String getStateAbbreviation() {
		return stateAbbreviation;
	}

	public void setStateAbbreviation(String stateAbbreviation) {
		this.stateAbbreviation = stateAbbreviation;
	}

	public String getStateNo() {
		return stateNo;
	}

	public void setStateNo(String stateNo) {
		this.stateNo = stateNo;
	}

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}
	
}
