/*
 * Holds what a web service lookup returns for an address: HTTP status, latitude and longitude,
 * normalized address, status and precision codes with their messages, state, county, city,
 * municipality, school and transit district codes, and a fault code and text. Only getLocationCode
 * derives anything, joining three of those codes into one dash-separated key. The rest are plain
 * getters and setters.
 */
package com.raltero.ste;

public class WebServiceLocationCode 
{
	private int httpStatus;
	private String latitude;
	private String longitude;
	private String addressNormalized;
	private String geocodeStatusCode;
	private String geocodeStatusCodeMessage;
	private String addressPrecision;
	private String addressPrecisionMessage;
	/**
	 * These empty-string defaults are overwritten by the only constructor, which assigns every
	 * field. A null constructor argument therefore leaves the field null despite the initializer.
	 */
	private String stateCode=""; 
	private String countyCode="";
	private String cityCode="";
	private String municipalityCode="";
	private String schoolCode="";
	private String transitDistrictCode="";
	private String faultcode="";
	private String faultstring="";
	
	/**
	 * All sixteen values are positional, and fifteen of them are Strings, so the compiler cannot
	 * catch two codes or messages passed in swapped order. Callers must match this parameter list
	 * exactly.
	 */
	public WebServiceLocationCode(
			int httpStatus,
			String latitude,
			String longitude,
			String addressNormalized,
			String geocodeStatusCode,
			String geocodeStatusCodeMessage,
			String addressPrecision,
			String addressPrecisionMessage,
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
		this.latitude = latitude;
		this.longitude = longitude;
		this.addressNormalized = addressNormalized;
		this.geocodeStatusCode = geocodeStatusCode;
		this.geocodeStatusCodeMessage = geocodeStatusCodeMessage;
		this.addressPrecision = addressPrecision;
		this.addressPrecisionMessage = addressPrecisionMessage;
		this.stateCode = stateCode;
		this.countyCode = countyCode;
		this.cityCode = cityCode;
		this.municipalityCode = municipalityCode;
		this.schoolCode = schoolCode;
		this.transitDistrictCode = transitDistrictCode;
		this.faultcode = faultcode;
		this.faultstring = faultstring;

	}

	
	/*
	* Location code in the form State-County-City; null when any of the three parts is missing.
	*/
	public String getLocationCode()
	{
		// Only null counts as missing here. Empty strings pass the check, so state "12", county ""
		// and city "7" yield "12--7" rather than null.
		if( this.stateCode!=null && this.countyCode!=null && this.cityCode!=null)
		{
			StringBuffer locationCode = new StringBuffer();
			// Municipality, school and transit district codes are left out of the key. State "12",
			// county "034" and city "5600" give "12-034-5600" whatever those other three codes
			// hold.
			locationCode.append(this.stateCode).append("-").append(this.countyCode).append("-").append(this.cityCode);
			return locationCode.toString();
		}
		else
			return null;
	}
	
	public int getHttpStatus() {
		return httpStatus;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getAddressNormalized() {
		return addressNormalized;
	}

	public void setAddressNormalized(String addressNormalized) {
		this.addressNormalized = addressNormalized;
	}

	public String getGeocodeStatusCode() {
		return geocodeStatusCode;
	}

	public void setGeocodeStatusCode(String geocodeStatusCode) {
		this.geocodeStatusCode = geocodeStatusCode;
	}

	public String getGeocodeStatusCodeMessage() {
		return geocodeStatusCodeMessage;
	}

	public void setGeocodeStatusCodeMessage(String geocodeStatusCodeMessage) {
		this.geocodeStatusCodeMessage = geocodeStatusCodeMessage;
	}

	public String getAddressPrecision() {
		return addressPrecision;
	}

	public void setAddressPrecision(String addressPrecision) {
		this.addressPrecision = addressPrecision;
	}

	public String getAddressPrecisionMessage() {
		return addressPrecisionMessage;
	}

	public void setAddressPrecisionMessage(String addressPrecisionMessage) {
		this.addressPrecisionMessage = addressPrecisionMessage;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getMunicipalityCode() {
		return municipalityCode;
	}

	public void setMunicipalityCode(String municipalityCode) {
		this.municipalityCode = municipalityCode;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public String getTransitDistrictCode() {
		return transitDistrictCode;
	}

	public void setTransitDistrictCode(String transitDistrictCode) {
		this.transitDistrictCode = transitDistrictCode;
	}


	public String getFaultcode() {
		return faultcode;
	}


	public void setFaultcode(String faultcode) 
	{
		this.faultcode = faultcode;
	}


	public String getFaultstring() {
		return faultstring;
	}


	public void setFaultstring(String faultstring) {
		this.faultstring = faultstring;
	}

}
