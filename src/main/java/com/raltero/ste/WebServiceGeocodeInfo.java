/*
 * Holds one geocoding reply as fixed values: the HTTP status, latitude and longitude kept as
 * strings, the normalized address, and a status code and a precision code, each with its message.
 * The constructor sets every field once and the class has only getters, so a reply never changes
 * after it is built.
 */
package com.raltero.ste;

public class WebServiceGeocodeInfo 
{
	private int httpStatus;
	/**
	 * Coordinates stay as strings, so any parsing or range check falls to the caller.
	 */
	private String latitude;
	private String longitude;
	private String addressNormalized;
	private String geocodeStatusCode;
	private String geocodeStatusCodeMessage;
	private String addressPrecision;
	private String addressPrecisionMessage;
	
	public WebServiceGeocodeInfo(
			int httpStatus,
			String latitude,
			String longitude,
			String addressNormalized,
			String geocodeStatusCode,
			String geocodeStatusCodeMessage,
			String addressPrecision,
			String addressPrecisionMessage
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
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getAddressNormalized() {
		return addressNormalized;
	}

	public String getGeocodeStatusCode() {
		return geocodeStatusCode;
	}

	public String getGeocodeStatusCodeMessage() {
		return geocodeStatusCodeMessage;
	}

	public String getAddressPrecision() {
		return addressPrecision;
	}

	public String getAddressPrecisionMessage() {
		return addressPrecisionMessage;
	}
}
