/*
 * Holds one location as a GNIS category plus a name and a code string. The constructor takes the
 * category first, then the name, then the code, and each field can be replaced later through its
 * setter.
 */
package com.raltero.ste;

public class LocationCode {

	private String gnisName;
	private String gnisCode;
	private GNIS filterCode;
	
	public LocationCode(GNIS filterCode, String gnisName, String gnisCode){
		this.gnisName = gnisName;
		this.gnisCode = gnisCode;
		this.filterCode=filterCode;
	}
	
	public String getGnisCode() {
		return gnisCode;
	}
	public void setGnisCode(String gnisCode) {
		this.gnisCode = gnisCode;
	}
	public String getGnisName() {
		return gnisName;
	}
	public void setGnisName(String gnisName) {
		this.gnisName = gnisName;
	}

	public GNIS getFilterCode() {
		return filterCode;
	}

	public void setFilterCode(GNIS filterCode) {
		this.filterCode = filterCode;
	}
}
