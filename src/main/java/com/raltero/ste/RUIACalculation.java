/*
 * Bundles a Rate with six Money values for a wage base calculation: gross and subject wages, the
 * wage base, subject and excess wages CTD, and the calculated UI tax. It only stores them. No
 * field is derived from another here, so whatever relationship holds between them is set by the
 * caller, and references are kept and returned as given.
 */
package com.raltero.ste;

public class RUIACalculation
{
	private Rate rate;
	private Money grossWages;
	private Money subjectWages;
	private Money wageBase;
	private Money subjectWagesCTD;
	private Money excessWagesCTD;
	private Money calculatedUITax;
	
	
	/**
	 * Because Rate extends Money, a Rate passed by mistake into any of the six Money slots still
	 * compiles, as does any swap among those slots.
	 */
	public RUIACalculation(Rate rate, Money grossWages, Money subjectWages,
							  Money wageBase, Money subjectWagesCTD, 
							  Money excessWagesCTD, Money calculatedUITax)
	{
		this.rate = rate;
		this.grossWages = grossWages;
		this.subjectWages = subjectWages;
		this.wageBase = wageBase;
		this.subjectWagesCTD = subjectWagesCTD;
		this.excessWagesCTD = excessWagesCTD;
		this.calculatedUITax = calculatedUITax;
	}

	public Money getExcessWagesCTD()
	{
		return excessWagesCTD;
	}

	public void setExcessWagesCTD(Money excessWagesCTD)
	{
		this.excessWagesCTD = excessWagesCTD;
	}

	public Money getGrossWages()
	{
		return grossWages;
	}

	public void setGrossWages(Money grossWages)
	{
		this.grossWages = grossWages;
	}

	public Rate getRate()
	{
		return rate;
	}

	public void setRate(Rate rate)
	{
		this.rate = rate;
	}

	public Money getSubjectWagesCTD()
	{
		return subjectWagesCTD;
	}

	public void setSubjectWagesCTD(Money subjectWagesCTD)
	{
		this.subjectWagesCTD = subjectWagesCTD;
	}

	public Money getSubjectWages()
	{
		return subjectWages;
	}

	public void setSubjectWages(Money subjectWages)
	{
		this.subjectWages = subjectWages;
	}

	public Money getWageBase()
	{
		return wageBase;
	}

	public void setWageBase(Money wageBase)
	{
		this.wageBase = wageBase;
	}

	public Money getCalculatedUITax()
	{
		return calculatedUITax;
	}

	public void setCalculatedUITax(Money calculatedUITax)
	{
		this.calculatedUITax = calculatedUITax;
	}
	
}
