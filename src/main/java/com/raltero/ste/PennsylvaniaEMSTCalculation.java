/*
 * Carries the same four Money figures as PennsylvaniaEITCalculation, municipal and school district
 * tax on regular and on supplemental wages, but in a separate type, so one result cannot be passed
 * where the other is expected. No arithmetic happens here. Values are stored and returned by
 * reference, uncopied and unchecked, so a null given to the constructor or a setter comes straight
 * back from the getter.
 */
package com.raltero.ste;

public class PennsylvaniaEMSTCalculation 
{
	private Money municipalTaxRegularWages;
	private Money schoolDistrictTaxRegularWages;
	private Money municipalTaxSupplementalWages;
	private Money schoolDistrictTaxSupplementalWages;
	
	/**
	 * All four parameters share one type, so a swapped argument still compiles; keep the order
	 * regular municipal, regular school district, supplemental municipal, supplemental school
	 * district.
	 */
	public PennsylvaniaEMSTCalculation(Money municipalTaxRegularWages,
										 Money schoolDistrictTaxRegularWages,
										 Money municipalTaxSupplementalWages,
										 Money schoolDistrictTaxSupplementalWages)
	{
		this.municipalTaxRegularWages = municipalTaxRegularWages;
		this.schoolDistrictTaxRegularWages = schoolDistrictTaxRegularWages;
		this.municipalTaxSupplementalWages = municipalTaxSupplementalWages;
		this.schoolDistrictTaxSupplementalWages = schoolDistrictTaxSupplementalWages;
	}

	public Money getMunicipalTaxRegularWages()
	{
		return municipalTaxRegularWages;
	}

	public void setMunicipalTaxRegularWages(Money municipalTaxRegularWages)
	{
		this.municipalTaxRegularWages = municipalTaxRegularWages;
	}

	public Money getSchoolDistrictTaxRegularWages()
	{
		return schoolDistrictTaxRegularWages;
	}

	public void setSchoolDistrictTaxRegularWages(
			Money schoolDistrictTaxRegularWages)
	{
		this.schoolDistrictTaxRegularWages = schoolDistrictTaxRegularWages;
	}

	public Money getMunicipalTaxSupplementalWages()
	{
		return municipalTaxSupplementalWages;
	}

	public void setMunicipalTaxSupplementalWages(
			Money municipalTaxSupplementalWages)
	{
		this.municipalTaxSupplementalWages = municipalTaxSupplementalWages;
	}

	public Money getSchoolDistrictTaxSupplementalWages()
	{
		return schoolDistrictTaxSupplementalWages;
	}

	public void setSchoolDistrictTaxSupplementalWages(
			Money schoolDistrictTaxSupplementalWages)
	{
		this.schoolDistrictTaxSupplementalWages = schoolDistrictTaxSupplementalWages;
	}
	
	
}
