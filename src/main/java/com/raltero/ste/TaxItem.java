/*
 * Holds the settings of one tax as a mutable bean: identifier and description, resident and
 * employer flags, rate, wage base, limit amount and period, installation and effective dates, and
 * a credit with its limit. Values are only stored and returned; nothing here computes tax or
 * checks that the fields agree with each other.
 */
package com.raltero.ste;

public class TaxItem 
{
	private String uniqueTaxID; 
	private boolean isResidentTax;
	private String description;
	private Rate rate;
	private boolean isEmployerTax;
	private Money wageBase;
	/**
	 * The limit amount and its period are separate fields with no link between them, so a caller
	 * changing one must also set the other.
	 */
	private Money taxLimitAmount;
	private String taxLimitPeriod;
	private String taxInstallationDate;
	private String taxEffectiveDate;
	private Money credit;
	private Money creditLimit;
	
	/**
	 * Every argument is stored as given, with no checks, so a null stays null and the caller's
	 * Rate and Money references are kept rather than copied. The employer flag is the last
	 * parameter, not the one next to the resident flag.
	 */
	public TaxItem(String taxID, boolean isResident, String desc, Rate r, Money wageBase, Money taxLimit, String taxLimitPeriod,
			String installDate, String effectDate, Money credit, Money creditLimit, boolean isEmployer)
	{
		this.uniqueTaxID = taxID;
		this.isResidentTax = isResident;
		this.description = desc;
		this.rate = r;
		this.wageBase = wageBase;
		this.taxLimitAmount = taxLimit;
		this.taxLimitPeriod = taxLimitPeriod;
		this.taxInstallationDate = installDate;
		this.taxEffectiveDate = effectDate;
		this.credit = credit;
		this.creditLimit = creditLimit;
		this.isEmployerTax = isEmployer;
	}

	/**
	 * For taxes with no dates or credits: both dates become empty strings and both credit amounts
	 * become zero Money rather than null, so their getters return non-null values.
	 */
	public TaxItem(String taxID, boolean isResident, String desc, Rate r, Money wageBase, Money taxLimit, String taxLimitPeriod, boolean isEmployer)
	{
		this.uniqueTaxID = taxID;
		this.isResidentTax = isResident;
		this.description = desc;
		this.rate = r;
		this.wageBase = wageBase;
		this.taxLimitAmount = taxLimit;
		this.taxLimitPeriod = taxLimitPeriod;
		this.taxInstallationDate = "";
		this.taxEffectiveDate = "";
		this.credit = new Money(0.0);
		this.creditLimit = new Money(0.0);
		this.isEmployerTax = isEmployer;
	}
	
	public Money getTaxLimitAmount() {
		return taxLimitAmount;
	}
	/**
	 * Like every setter here, this replaces the stored reference without validation, and null is
	 * accepted.
	 */
	public void setTaxLimitAmount(Money taxLimitAmount) {
		this.taxLimitAmount = taxLimitAmount;
	}
	public String getTaxLimitPeriod() {
		return taxLimitPeriod;
	}
	public void setTaxLimitPeriod(String taxLimitPeriod) {
		this.taxLimitPeriod = taxLimitPeriod;
	}
	public String getTaxInstallationDate() {
		return taxInstallationDate;
	}
	public void setTaxInstallationDate(String taxInstallationDate) {
		this.taxInstallationDate = taxInstallationDate;
	}
	public String getTaxEffectiveDate() {
		return taxEffectiveDate;
	}
	public void setTaxEffectiveDate(String taxEffectiveDate) {
		this.taxEffectiveDate = taxEffectiveDate;
	}
	public String getUniqueTaxID() {
		return uniqueTaxID;
	}
	public void setUniqueTaxID(String uniqueTaxID) {
		this.uniqueTaxID = uniqueTaxID;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isResidentTax() {
		return isResidentTax;
	}
	public void setResidentTax(boolean isResidentTax) {
		this.isResidentTax = isResidentTax;
	}
	public boolean isEmployerTax() {
		return isEmployerTax;
	}
	public void setEmployerTax(boolean isEmployerTax) {
		this.isEmployerTax = isEmployerTax;
	}	
	public Rate getRate() {
		return rate;
	}
	public void setRate(Rate rate) {
		this.rate = rate;
	}
	public Money getWageBase() {
		return wageBase;
	}
	public void setWageBase(Money wageBase) {
		this.wageBase = wageBase;
	}
	public Money getCredit() {
		return credit;
	}
	public void setCredit(Money credit) {
		this.credit = credit;
	}
	public Money getCreditLimit() {
		return creditLimit;
	}
	public void setCreditLimit(Money creditLimit) {
		this.creditLimit = creditLimit;
	}

}
