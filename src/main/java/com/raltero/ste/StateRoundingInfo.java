/*
 * Holds rounding settings for one location code as two independent flags, mandatory and suggested,
 * set by the constructor and changeable by setters; nothing checks that the two flags agree.
 */
package com.raltero.ste;

public class StateRoundingInfo {
	
	private String locationCode;
	private boolean mandatoryRounding;
	private boolean suggestedRounding;
	
	/**
	 * Arguments map in order: location code, mandatory flag, suggested flag.
	 */
	public StateRoundingInfo(String locCode, boolean mandRound, boolean suggRound) {
		locationCode = locCode;
		mandatoryRounding = mandRound;
		suggestedRounding = suggRound;
	}
	
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public void setMandatoryRounding(boolean mandatoryRounding) {
		this.mandatoryRounding = mandatoryRounding;
	}
	public void setSuggestedRounding(boolean suggestedRounding) {
		this.suggestedRounding = suggestedRounding;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public boolean getMandatoryRounding() {
		return mandatoryRounding;
	}
	public boolean getSuggestedRounding() {
		return suggestedRounding;
	}
	
}
