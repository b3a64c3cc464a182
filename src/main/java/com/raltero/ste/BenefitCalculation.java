package com.raltero.ste;

/**
 * Plain holder for one benefit's figures, keyed by location and reference code. Values are stored
 * as passed, with no null checks or range checks, so any field may be null.
 */
public class BenefitCalculation {
	
	private String locationCode;
	private String benefitReferenceCode;
	private BenefitType benefitType;
	private WageType benefitWageType;
	private Money benefitCTD;
	private Money benefitYTD;
	private Money benefitLimit;
	private Money benefitAmt;
	/**
	 * The percent is carried as Money, not as a numeric rate, so callers must read it with Money's
	 * own scale.
	 */
	private Money benefitPercent;
	private boolean benefitCatchUp;
	private Money benefitEmployerContribution;
	private Money benefitEmployerContributionYTD;
	private Money benefitEmployerAmt;
	
	/**
	 * Thirteen positional arguments, several of them adjacent Money values. Swapping any two of
	 * them still compiles, so callers must follow this exact order. Only references are stored.
	 */
	public BenefitCalculation ( String locationCode, String benefitReferenceCode, BenefitType benefitType, 
			WageType benefitWageType, Money benefitCTD, Money benefitYTD, Money benefitLimit, Money benefitAmt, Money benefitPercent, 
			boolean benefitCatchUp, Money benefitEmployerContribution, Money benefitEmployerContributionYTD, Money benefitEmployerAmt ) {
		this.locationCode = locationCode;
		this.benefitReferenceCode = benefitReferenceCode;
		this.benefitType = benefitType;
		this.benefitWageType = benefitWageType;
		this.benefitCTD = benefitCTD;
		this.benefitYTD = benefitYTD;
		this.benefitLimit = benefitLimit;
		this.benefitAmt = benefitAmt;
		this.benefitPercent = benefitPercent;
		this.benefitCatchUp = benefitCatchUp;
		this.benefitEmployerContribution = benefitEmployerContribution;
		this.benefitEmployerContributionYTD = benefitEmployerContributionYTD;
		this.benefitEmployerAmt = benefitEmployerAmt;
	}
	
	/**
	 * @param locationCode the locationCode to set
	 */
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	/**
	 * @param benefitReferenceCode the benefitReferenceCode to set
	 */
	public void setBenefitReferenceCode(String benefitReferenceCode) {
		this.benefitReferenceCode = benefitReferenceCode;
	}
	/**
	 * @param benefitType the benefitType to set
	 */
	public void setBenefitType(BenefitType benefitType) {
		this.benefitType = benefitType;
	}
	/**
	 * @param benefitWageType the benefitWageType to set
	 */
	public void setBenefitWageType(WageType benefitWageType) {
		this.benefitWageType = benefitWageType;
	}
	/**
	 * @param benefitCTD the benefitCTD to set
	 */
	public void setBenefitCTD(Money benefitCTD) {
		this.benefitCTD = benefitCTD;
	}
	/**
	 * @param benefitYTD the benefitYTD to set
	 */
	public void setBenefitYTD(Money benefitYTD) {
		this.benefitYTD = benefitYTD;
	}
	/**
	 * @param benefitLimit the benefitLimit to set
	 */
	public void setBenefitLimit(Money benefitLimit) {
		this.benefitLimit = benefitLimit;
	}
	/**
	 * @param benefitAmt the benefitAmt to set
	 */
	public void setBenefitAmt(Money benefitAmt) {
		this.benefitAmt = benefitAmt;
	}
	/**
	 * @param benefitPercent the benefitPercent to set
	 */
	public void setBenefitPercent(Money benefitPercent) {
		this.benefitPercent = benefitPercent;
	}
	/**
	 * @param benefitCatchUp the benefitCatchUp to set
	 */
	public void setBenefitCatchUp(boolean benefitCatchUp) {
		this.benefitCatchUp = benefitCatchUp;
	}
	
	/**
	 * @return the locationCode
	 */
	public String getLocationCode() {
		return locationCode;
	}
	/**
	 * @return the benefitReferenceCode
	 */
	public String getBenefitReferenceCode() {
		return benefitReferenceCode;
	}
	/**
	 * @return the benefitType
	 */
	public BenefitType getBenefitType() {
		return benefitType;
	}
	/**
	 * @return the benefitWageType
	 */
	public WageType getBenefitWageType() {
		return benefitWageType;
	}
	/**
	 * @return the benefitCTD
	 */
	public Money getBenefitCTD() {
		return benefitCTD;
	}
	/**
	 * @return the benefitYTD
	 */
	public Money getBenefitYTD() {
		return benefitYTD;
	}
	/**
	 * @return the benefitLimit
	 */
	public Money getBenefitLimit() {
		return benefitLimit;
	}
	/**
	 * @return the benefitAmt
	 */
	public Money getBenefitAmt() {
		return benefitAmt;
	}
	
	/**
	 * @return the benefitPercent
	 */
	public Money getBenefitPercent() {
		return benefitPercent;
	}
	
	/**
	 * @return the benefitCatchUp
	 */
	public boolean isBenefitCatchUp() {
		return benefitCatchUp;
	}
	
	/**
	 * @return the employerContribution
	 */
	public Money getEmployerContribution() {
		// This accessor and the employer accessors below it are named without "benefit", although
		// they read the benefitEmployer* fields.
		return benefitEmployerContribution;
	}

	public void setEmployerContribution(Money employerContribution) {
		this.benefitEmployerContribution = employerContribution;
	}

	/**
	 * @return the employerContributionYTD
	 */
	public Money getEmployerContributionYTD() {
		return benefitEmployerContributionYTD;
	}

	public void setEmployerContributionYTD(Money employerContributionYTD) {
		this.benefitEmployerContributionYTD = employerContributionYTD;
	}

	/**
	 * @return the employerAmt
	 */
	public Money getEmployerAmt() {
		return benefitEmployerAmt;
	}

	public void setEmployerAmt(Money employerAmt) {
		this.benefitEmployerAmt = employerAmt;
	}

}
