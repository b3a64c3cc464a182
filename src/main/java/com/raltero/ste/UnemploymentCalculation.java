/*
 * Carries the figures of one unemployment tax calculation for a location code: rate, gross and
 * subject wages, wage base, subject and excess wages for the CTD, QTD and YTD periods, and the
 * calculated tax. It is a plain holder and does no arithmetic, so whatever sets calculatedUITax
 * must keep it consistent with the wages and rate.
 */
package com.raltero.ste;

public class UnemploymentCalculation 
{
	private String locationCode;
	private Rate rate;
	private Money grossWages;
	private Money subjectWages;
	private Money wageBase;
	/**
	 * The to-date figures come in subject and excess pairs. The constructor fills the CTD and QTD
	 * pairs.
	 */
	private Money subjectWagesCTD;
	private Money excessWagesCTD;
	private Money subjectWagesQTD;
	private Money excessWagesQTD;
	/**
	 * The YTD pair is not a constructor argument, so both fields stay null until
	 * setSubjectWagesYTD and setExcessWagesYTD are called. Readers must allow for null.
	 */
	private Money subjectWagesYTD;
	private Money excessWagesYTD;
	private Money calculatedUITax;

	/**
	 * Nine of the ten parameters are Money, so the order matters. For example, swapping
	 * subjectWagesQTD and excessWagesQTD still compiles but stores each value in the other's
	 * field.
	 */
	public UnemploymentCalculation(
			String locationCode, 
			Rate rate, 
			Money grossWages, 
			Money subjectWages,
			Money wageBase, 
			Money subjectWagesCTD, 
			Money excessWagesCTD, 
			Money subjectWagesQTD, 
			Money excessWagesQTD,
			Money calculatedUITax
			) 
	{
		super();
		this.locationCode = locationCode;
		this.rate = rate;
		this.grossWages = grossWages;
		this.subjectWages = subjectWages;
		this.wageBase = wageBase;
		this.subjectWagesCTD = subjectWagesCTD;
		this.excessWagesCTD = excessWagesCTD;
		this.subjectWagesQTD = subjectWagesQTD;
		this.excessWagesQTD = excessWagesQTD;
		this.calculatedUITax = calculatedUITax;
	}
	
	public Money getExcessWagesCTD() {
		return excessWagesCTD;
	}
	public void setExcessWagesCTD(Money excessWagesCTD) {
		this.excessWagesCTD = excessWagesCTD;
	}
	public Money getExcessWagesQTD() {
		return excessWagesQTD;
	}
	public void setExcessWagesQTD(Money excessWagesQTD) {
		this.excessWagesQTD = excessWagesQTD;
	}
	public Money getGrossWages() {
		return grossWages;
	}
	public void setGrossWages(Money grossWages) {
		this.grossWages = grossWages;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public Rate getRate() {
		return rate;
	}
	public void setRate(Rate rate) {
		this.rate = rate;
	}
	public Money getSubjectWagesCTD() {
		return subjectWagesCTD;
	}
	public void setSubjectWagesCTD(Money subjectWagesCTD) {
		this.subjectWagesCTD = subjectWagesCTD;
	}
	public Money getSubjectWagesQTD() {
		return subjectWagesQTD;
	}
	public void setSubjectWagesQTD(Money subjectWagesQTD) {
		this.subjectWagesQTD = subjectWagesQTD;
	}

	public Money getSubjectWages() {
		return subjectWages;
	}

	public void setSubjectWages(Money subjectWages) {
		this.subjectWages = subjectWages;
	}

	public Money getWageBase() {
		return wageBase;
	}

	public void setWageBase(Money wageBase) {
		this.wageBase = wageBase;
	}
	
	public Money getCalculatedUITax() {
		return calculatedUITax;
	}

	public void setCalculatedUITax(Money calculatedUITax) {
		this.calculatedUITax = calculatedUITax;
	}

	public Money getExcessWagesYTD() {
		return excessWagesYTD;
	}

	public void setExcessWagesYTD(Money excessWagesYTD) {
		this.excessWagesYTD = excessWagesYTD;
	}

	public Money getSubjectWagesYTD() {
		return subjectWagesYTD;
	}

	public void setSubjectWagesYTD(Money subjectWagesYTD) {
		this.subjectWagesYTD = subjectWagesYTD;
	}
	
	
}
