/*
 * Holds one tax result for a location: identifiers, a description, the wage type and four Money
 * amounts for the tax, gross wages, subject wages and gross subject wages, each readable and
 * replaceable through getters and setters.
 */
package com.raltero.ste;

public class TaxCalculation {

	private String locationCode;
	private String uniqueTaxID;
	private String description;
	private WageType paytype;
	private Money taxAmt;
	private Money grossWages;
	private Money subjectWages;
	private Money grossSubjectWages;
	
	 /**
	  * The last two Money arguments are subject wages then subject gross, stored in subjectWages
	  * and grossSubjectWages respectively; swapping them still compiles since both are Money. The
	  * references are kept as passed, so the caller and this object share the same Money and
	  * WageType objects.
	  */
	 public TaxCalculation(String locCode, String uniqueTaxID, String description, WageType paytype,
			 Money taxAmt, Money grosswages, Money subjectWages, Money subjectGross)
	 {
		 this.locationCode = locCode;
		 this.uniqueTaxID = uniqueTaxID;
		 this.description = description;
		 this.paytype = paytype;
		 this.taxAmt = taxAmt;
		 this.grossWages = grosswages;
		 this.subjectWages = subjectWages;
		 this.grossSubjectWages = subjectGross;
	 }

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public WageType getPaytype() {
		return paytype;
	}

	public void setPaytype(WageType paytype) {
		this.paytype = paytype;
	}

	public Money getSubjectWages() {
		return subjectWages;
	}

	public void setSubjectWages(Money subjectWages) {
		this.subjectWages = subjectWages;
	}

	public Money getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(Money taxAmt) {
		this.taxAmt = taxAmt;
	}

	public String getUniqueTaxID() {
		return uniqueTaxID;
	}

	public void setUniqueTaxID(String uniqueTaxID) {
		this.uniqueTaxID = uniqueTaxID;
	}

	public Money getGrossSubjectWages() {
		return grossSubjectWages;
	}

	public void setGrossSubjectWages(Money grossSubjectWages) {
		this.grossSubjectWages = grossSubjectWages;
	}

}
