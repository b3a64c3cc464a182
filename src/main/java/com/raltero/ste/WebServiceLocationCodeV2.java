/*
 * Holds one location-code lookup reply. It carries the HTTP status, the state, county, city,
 * municipality, school and transit district codes, and a fault code and fault string. The
 * constructor overwrites every string field, with null when given null, so the empty-string
 * initializers never survive construction.
 */
package com.raltero.ste;

import java.util.ArrayList;

public class WebServiceLocationCodeV2 
{
	private int httpStatus;
	private String stateCode=""; 
	private String countyCode="";
	private String cityCode="";
	private String municipalityCode="";
	private String schoolCode="";
	private String transitDistrictCode="";
	private String faultcode="";
	private String faultstring="";
	/**
	 * The only changeable part: it starts as an empty raw list, and setResultCodes replaces it
	 * outright; getResultCodes returns this same list, so changes a caller makes through it show
	 * here.
	 */
	private ArrayList resultCodes=new ArrayList();
	
	public WebServiceLocationCodeV2(
			int httpStatus,
			String stateCode,
			String countyCode,
			String cityCode, 
			String municipalityCode, 
			String schoolCode, 
			String transitDistrictCode,
			String faultcode,
			String faultstring
			) 
	{
		super();
		this.httpStatus = httpStatus;
		this.stateCode = stateCode;
		this.countyCode = countyCode;
		this.cityCode = cityCode;
		this.municipalityCode = municipalityCode;
		this.schoolCode = schoolCode;
		this.transitDistrictCode = transitDistrictCode;
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getMunicipalityCode() {
		return municipalityCode;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getTransitDistrictCode() {
		return transitDistrictCode;
	}

	public String getFaultcode() {
		return faultcode;
	}

	public String getFaultstring() {
		return faultstring;
	}

	public ArrayList getResultCodes() {
		return resultCodes;
	}

	public void setResultCodes(ArrayList resultCodes) {
		this.resultCodes = resultCodes;
	}
}
