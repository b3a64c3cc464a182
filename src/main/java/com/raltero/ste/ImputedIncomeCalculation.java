/*
 * Holds one imputed income result as six values: a location code string, a reference code string,
 * an ImputedIncomeType, a WageType and two Money amounts, CTD and YTD. The constructor and setters
 * store the references they are given, with no copying or null checks, and the getters return
 * those same references, so this holder and its caller share the same objects.
 */
package com.raltero.ste;

public class ImputedIncomeCalculation {
	private String locationCode;

	private String imputedIncomeReferenceCode;

	private ImputedIncomeType imputedIncomeType;

	private WageType imputedIncomeWageType;

	private Money imputedIncomeCTD;

	private Money imputedIncomeYTD;
	
	/**
	 * Arguments are taken in field order, with the CTD amount before the YTD amount; both are
	 * Money, so the compiler cannot tell them apart if they are passed the wrong way round.
	 */
	public ImputedIncomeCalculation(
		String locationCode,
		String imputedIncomeReferenceCode,
		ImputedIncomeType imputedIncomeType,
		WageType imputedIncomeWageType,
		Money imputedIncomeCTD,
		Money imputedIncomeYTD)
	{
		this.locationCode = locationCode;
		this.imputedIncomeReferenceCode = imputedIncomeReferenceCode;
		this.imputedIncomeType = imputedIncomeType;
		this.imputedIncomeWageType = imputedIncomeWageType;
		this.imputedIncomeCTD = imputedIncomeCTD;
		this.imputedIncomeYTD = imputedIncomeYTD;
	}
	
	
	///GETTERS AND SETTERS///
	
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	

	public void setImputedIncomeReferenceCode(
			String imputedIncomeReferenceCode) {
		this.imputedIncomeReferenceCode = imputedIncomeReferenceCode;
	}

	public void setImputedIncomeType(ImputedIncomeType imputedIncomeType) {
		this.imputedIncomeType = imputedIncomeType;
	}

	public void setImputedIncomeWageType(WageType imputedIncomeWageType) {
		this.imputedIncomeWageType = imputedIncomeWageType;
	}
	
	public void setImputedIncomeCTD(Money imputedIncomeCTD) {
		this.imputedIncomeCTD = imputedIncomeCTD;
	}

	public void setImputedIncomeYTD(Money imputedIncomeYTD) {
		this.imputedIncomeYTD = imputedIncomeYTD;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getImputedIncomeReferenceCode() {
		return imputedIncomeReferenceCode;
	}

	public ImputedIncomeType getImputedIncomeType() {
		return imputedIncomeType;
	}

	public WageType getImputedIncomeWageType() {
		return imputedIncomeWageType;
	}

	/**
	 * Returns the stored Money itself; Money arithmetic such as add builds a new Money, so summing
	 * onto this value leaves the field unchanged.
	 */
	public Money getImputedIncomeCTD() {
		return imputedIncomeCTD;
	}

	public Money getImputedIncomeYTD() {
		return imputedIncomeYTD;
	}


}
