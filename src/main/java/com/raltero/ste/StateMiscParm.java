/*
 * Describes one state-specific miscellaneous parameter: its state, name and description, a regex
 * with a numeric type and a readable description of it, and a certificate line number. Values come
 * from one of two constructors, and any of them can be replaced through setters without checks.
 */
package com.raltero.ste;

public class StateMiscParm {

	private String stateAbbreviation;
	/**
	 * Empty string, not null, when the seven-argument constructor is used.
	 */
	private String stateNo;
	private String parmName;
	private String description;
	/**
	 * Stored as given; nothing here compiles it or checks that it is a valid pattern.
	 */
	private String regex;
	private int regexType;
	private String regexDescription;
	private String certificateLineNo;
	
	public StateMiscParm(String stateAbb, String sno, String name, String desc, String stateRegEx,
						 int stateRegExType, String stateRegExDesc, String certLineNo) {
		stateAbbreviation = stateAbb;
		stateNo = sno;
		parmName = name;
		description = desc;
		regex = stateRegEx;
		regexType = stateRegExType;
		regexDescription = stateRegExDesc;
		certificateLineNo = certLineNo;
	}
	
	/**
	 * Same as the eight-argument constructor without the state number, which becomes the empty
	 * string; every later argument shifts one place left, so callers passing strings by position
	 * must match this order.
	 */
	public StateMiscParm(String stateAbb, String name, String desc, String stateRegEx,
						 int stateRegExType, String stateRegExDesc, String certLineNo) {
		stateAbbreviation = stateAbb;
		stateNo = "";
		parmName = name;
		description = desc;
		regex = stateRegEx;
		regexType = stateRegExType;
		regexDescription = stateRegExDesc;
		certificateLineNo = certLineNo;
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

	public String getParmName() {
		return parmName;
	}

	public void setParmName(String parmName) {
		this.parmName = parmName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public int getRegexType() {
		return regexType;
	}

	public void setRegexType(int regexType) {
		this.regexType = regexType;
	}

	public String getRegexDescription() {
		return regexDescription;
	}

	public void setRegexDescription(String regexDescription) {
		this.regexDescription = regexDescription;
	}

	public String getCertificateLineNo() {
		return certificateLineNo;
	}

	public void setCertificateLineNo(String certificateLineNo) {
		this.certificateLineNo = certificateLineNo;
	}
	
}
