/*
 * Lists surcharge taxes as enum-style constants, each built with a name and an int code, and
 * converts a code back to its constant. Each constructor call appends the new constant to the
 * static VALUES list, so the list holds all 51 constants in declaration order, and matchEnumVal
 * scans it. Unlike StateRounding and StateEICFilingStatus, an unknown code raises STEException
 * instead of returning null.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.List;

public class SurchargeTaxType  extends Enum {

	/**
	 * Must stay declared above the constants: static fields initialise in text order, so if it
	 * came after them each constructor would call add on a null list and class initialisation
	 * would fail.
	 */
	private static List VALUES = new ArrayList( );
	
	/**
	 * Private, so the constants below are the only instances; registration happens as a side
	 * effect of construction.
	 */
	private SurchargeTaxType( String enumString, int enumVal ) {
		super( enumString, enumVal );
		VALUES.add( this );
	}
	
	/**
	 * Codes are not contiguous: 2, 14, 27, 28, 31, 36 and 40 have no constant, so matchEnumVal
	 * rejects them. The int code is what matchEnumVal compares, so each must stay unique; with a
	 * duplicate, the one declared first would always be returned.
	 */
	public final static SurchargeTaxType ALABAMA_EMPLOYMENT_SECURITY_ASSESSMENT  	= new SurchargeTaxType( "ALABAMA_EMPLOYMENT_SECURITY_ASSESSMENT",  1 );
	public final static SurchargeTaxType ARIZONA_JOB_TRAINING_TAX  					= new SurchargeTaxType( "ARIZONA_JOB_TRAINING_TAX",  3 );
	public final static SurchargeTaxType CALIFORNIA_EMPLOYMENT_TRAINING_TAX  		= new SurchargeTaxType( "CALIFORNIA_EMPLOYMENT_TRAINING_TAX",  4 );
	public final static SurchargeTaxType COLORADO_SOLVENCY_SURCHARGE  				= new SurchargeTaxType( "COLORADO_SOLVENCY_SURCHARGE",  5 );
	public final static SurchargeTaxType CONNECTICUT_FUND_SOLVENCY_TAX  			= new SurchargeTaxType( "CONNECTICUT_FUND_SOLVENCY_TAX",  6 );
	public final static SurchargeTaxType DELAWARE_SUPPLEMENTAL_ASSESSMENT  			= new SurchargeTaxType( "DELAWARE_SUPPLEMENTAL_ASSESSMENT",  7 );

	public final static SurchargeTaxType DELAWARE_TRAINING_TAX  					= new SurchargeTaxType( "DELAWARE_TRAINING_TAX",  8 );
	public final static SurchargeTaxType DC_ADMINISTRATIVE_FUNDING_TAX  			= new SurchargeTaxType( "DC_ADMINISTRATIVE_FUNDING_TAX",  9 );
	public final static SurchargeTaxType DC_SOLVENCY_TAX  							= new SurchargeTaxType( "DC_SOLVENCY_TAX",  10 );
	public final static SurchargeTaxType GEORGIA_ADMINISTRATIVE_ASSESSMENT_TAX  	= new SurchargeTaxType( "GEORGIA_ADMINISTRATIVE_ASSESSMENT_TAX",  11 );
	public final static SurchargeTaxType HAWAII_EMPLOYMENT_AND_TRAINING_TAX  		= new SurchargeTaxType( "HAWAII_EMPLOYMENT_AND_TRAINING_TAX",  12 );
	public final static SurchargeTaxType IDAHO_ADMINISTRATIVE_RESERVE  				= new SurchargeTaxType( "IDAHO_ADMINISTRATIVE_RESERVE",  13 );

	public final static SurchargeTaxType INDIANA_SKILLS_TRAINING_ASSESSMENT  		= new SurchargeTaxType( "INDIANA_SKILLS_TRAINING_ASSESSMENT",  15 );
	public final static SurchargeTaxType KANSAS_SURCHARGE  							= new SurchargeTaxType( "KANSAS_SURCHARGE",  16 );
	public final static SurchargeTaxType MASSACHUSETTS_STATE_HEALTH_INS_TAX  		= new SurchargeTaxType( "MASSACHUSETTS_STATE_HEALTH_INS_TAX",  17 );
	public final static SurchargeTaxType MASSACHUSETTS_WORKFORCE_TRAINING_FUND  	= new SurchargeTaxType( "MASSACHUSETTS_WORKFORCE_TRAINING_FUND",  18 );
	public final static SurchargeTaxType MINNESOTA_WORKFORCE_ENHANCEMENT_FEE  		= new SurchargeTaxType( "MINNESOTA_WORKFORCE_ENHANCEMENT_FEE",  19 );
	public final static SurchargeTaxType MISSISSIPPI_WORKFORCE_TRAINING_ENHANCEMENT = new SurchargeTaxType( "MISSISSIPPI_WORKFORCE_TRAINING_ENHANCEMENT",  20 );

	public final static SurchargeTaxType MISSOURI_SURCHARGE  						= new SurchargeTaxType( "MISSOURI_SURCHARGE",  21 );
	public final static SurchargeTaxType MONTANA_ADMINISTRATIVE_FUND_TAX  			= new SurchargeTaxType( "MONTANA_ADMINISTRATIVE_FUND_TAX",  22 );
	public final static SurchargeTaxType NEVADA_CAREER_ENHANCEMENT_PROGRAM  		= new SurchargeTaxType( "NEVADA_CAREER_ENHANCEMENT_PROGRAM",  23 );
	public final static SurchargeTaxType NEW_HAMPSHIRE_ADMINISTRATIVE_CONTRIBUTION  = new SurchargeTaxType( "NEW_HAMPSHIRE_ADMINISTRATIVE_CONTRIBUTION",  24 );
	public final static SurchargeTaxType NEW_YORK_REEMPLOYMENT_FUND  				= new SurchargeTaxType( "NEW_YORK_REEMPLOYMENT_FUND",  25 );
	public final static SurchargeTaxType NEWYORK_SUBSIDIARY_TAX  					= new SurchargeTaxType( "NEWYORK_SUBSIDIARY_TAX",  26 );

	public final static SurchargeTaxType PUERTO_RICO_SPECIAL_ASSESSMENT_TAX  		= new SurchargeTaxType( "PUERTO_RICO_SPECIAL_ASSESSMENT_TAX",  29 );
	public final static SurchargeTaxType RHODE_ISLAND_JOB_DEVELOPMENT_FUND  		= new SurchargeTaxType( "RHODE_ISLAND_JOB_DEVELOPMENT_FUND",  30 );

	public final static SurchargeTaxType SOUTH_CAROLINA_SUI_ADMIN_CONTINGENCY_ASSESSMENT_TAX  	= new SurchargeTaxType( "SOUTH_CAROLINA_SUI_ADMIN_CONTINGENCY_ASSESSMENT_TAX",  32 );
	public final static SurchargeTaxType SOUTH_DAKOTA_EMPLOYER_INVESTMENT_FEE_TAX  				= new SurchargeTaxType( "SOUTH_DAKOTA_EMPLOYER_INVESTMENT_FEE_TAX",  33 );

	public final static SurchargeTaxType TENNESEE_JOB_SKILLS_FEE  					= new SurchargeTaxType( "TENNESEE_JOB_SKILLS_FEE",  34 );
	public final static SurchargeTaxType TEXAS_REPLENISHMENT_TAX  					= new SurchargeTaxType( "TEXAS_REPLENISHMENT_TAX",  35 );
	
	/**
	 * These two rate-class constants, codes 37 and 38, are separate values from the 1 to 40
	 * rate-class constant with code 52; lookups match only by code, never by name.
	 */
	public final static SurchargeTaxType WASHINGTON_RATE_CLASS_1_THRU_19_EMPLOYMENT_ADMIN_FUND  = new SurchargeTaxType( "WASHINGTON_RATE_CLASS_1_THRU_19_EMPLOYMENT_ADMIN_FUND",  37 );
	public final static SurchargeTaxType WASHINGTON_RATE_CLASS_20_EMPLOYMENT_ADMIN_FUND  		 = new SurchargeTaxType( "WASHINGTON_RATE_CLASS_20_EMPLOYMENT_ADMIN_FUND",  38 );
	public final static SurchargeTaxType WESTVIRGINIA_SURTAX  											= new SurchargeTaxType( "WESTVIRGINIA_SURTAX",  39 );
	
	/**
	 * Constants from here on carry codes 41 to 58 with none skipped.
	 */
	public final static SurchargeTaxType MAINE_CSSF  						= new SurchargeTaxType( "MAINE_CSSF",  41 );
	public final static SurchargeTaxType MINNESOTA_ADDITIONAL_ASSESSMENT  	= new SurchargeTaxType( "MINNESOTA_ADDITIONAL_ASSESSMENT",  42 );
	public final static SurchargeTaxType MINNESOTA_FEDERAL_LOAN_INTEREST_ASSESSMENT  	= new SurchargeTaxType( "MINNESOTA_FEDERAL_LOAN_INTEREST_ASSESSMENT",  43 );
	public final static SurchargeTaxType SOUTH_DAKOTA_TRUST_FUND_FEE  		= new SurchargeTaxType( "SOUTH_DAKOTA_TRUST_FUND_FEE",  44 );
	public final static SurchargeTaxType MISSOURI_AUTOMATION_SURCHARGE  	= new SurchargeTaxType( "MISSOURI_AUTOMATION_SURCHARGE",  45 );
	public final static SurchargeTaxType IOWA_RESERVE_FUND  				= new SurchargeTaxType( "IOWA_RESERVE_FUND",  46 );
	public final static SurchargeTaxType IOWA_ADMINISTRATIVE_SURCHARGE		= new SurchargeTaxType( "IOWA_ADMINISTRATIVE_SURCHARGE",  47 );
	public final static SurchargeTaxType NJ_WORKFORCE_SWF  					= new SurchargeTaxType( "NJ_WORKFORCE_SWF",  48 );
	public final static SurchargeTaxType IDAHO_WORKFORCE_DEVELOPMENT  		= new SurchargeTaxType( "IDAHO_WORKFORCE_DEVELOPMENT",  49 );
	public final static SurchargeTaxType NJ_HEALTH_CARE_SUBSIDY_FUND  		= new SurchargeTaxType( "NJ_HEALTH_CARE_SUBSIDY_FUND",  50 );
	public final static SurchargeTaxType ARIZONA_SPECIAL_ASSESSMENT_TAX  	= new SurchargeTaxType( "ARIZONA_SPECIAL_ASSESSMENT_TAX",  51 );
	public final static SurchargeTaxType WASHINGTON_RATE_CLASS_1_40_EMPLOYMENT_ADMIN_FUND  	= new SurchargeTaxType( "WASHINGTON_RATE_CLASS_1_40_EMPLOYMENT_ADMIN_FUND",  52 );

	/**
	 * A new constant needs a code not used above and must be declared among these static fields,
	 * so that it is registered during class initialisation before any lookup can run.
	 */
	public final static SurchargeTaxType COLORADO_BOND_SURCHARGE  				= new SurchargeTaxType( "COLORADO_BOND_SURCHARGE",  53 );
	public final static SurchargeTaxType KENTUCKY_EMPLOYMENT_TRAINING_SURCHARGE = new SurchargeTaxType( "KENTUCKY_EMPLOYMENT_TRAINING_SURCHARGE",  54 );
	public final static SurchargeTaxType NEVADA_BOND_SURCHARGE				  	= new SurchargeTaxType( "NEVADA_BOND_SURCHARGE",  55 );
	public final static SurchargeTaxType MICHIGAN_OBLIGATION_ASSESSMENT			= new SurchargeTaxType( "MICHIGAN_OBLIGATION_ASSESSMENT",  56 );
	public final static SurchargeTaxType OKLAHOMA_TECHNOLOGY_FUND			  	= new SurchargeTaxType( "OKLAHOMA_TECHNOLOGY_FUND",  57 );
	public final static SurchargeTaxType SOUTH_DAKOTA_ADMINISTRATIVE_FEE		= new SurchargeTaxType( "SOUTH_DAKOTA_ADMINISTRATIVE_FEE",  58 );

	
	/**
	 * Scans VALUES in declaration order while holding the list's monitor and returns the first
	 * constant whose toInt equals the given code, so the cost grows with the number of constants.
	 * For example, 35 returns TEXAS_REPLENISHMENT_TAX, while 14 walks the whole list without a
	 * match and throws STEException with the message "14 is not a valid surcharge ID".
	 */
	public static SurchargeTaxType matchEnumVal(int enumVal) throws STEException {
		synchronized (VALUES) {
			for( int i = 0; i < VALUES.size(); i++ ) {
				SurchargeTaxType val = (SurchargeTaxType) VALUES.get(i);
				if(  val.toInt() == enumVal) {
					return val;
				}
			}
		}
		// Reached only after every registered constant has been compared; the message embeds the
		// rejected code.
		throw new STEException( enumVal + " is not a valid surcharge ID" );
	}
}
