package com.raltero.ste;

/**
 * Holds the limit amounts for one benefit type. The constructor stores every argument as given, so
 * unset limits stay null.
 */
public class BenefitInfo {
	
	private BenefitType benefitType;
	private Money benefitLimitAmt;
	private Money benefitCombinedLimit;
	private Money benefitCatchUpAmt;
	private Money benefitAnnualWageLimit;
	
	/**
	 * Constructor for BenefitInfo Object 
	 * @param benefitType
	 * @param benefitLimitAmt
	 * @param benefitCombinedLimit
	 * @param benefitCatchUpAmt
	 * @param benefitAnnualWageLimit
	 */
	public BenefitInfo( BenefitType benefitType, Money benefitLimitAmt, Money benefitCombinedLimit, Money benefitCatchUpAmt, Money benefitAnnualWageLimit ) {
		this.benefitType = benefitType;
		this.benefitLimitAmt = benefitLimitAmt;
		this.benefitCombinedLimit = benefitCombinedLimit;
		this.benefitCatchUpAmt = benefitCatchUpAmt;
		this.benefitAnnualWageLimit = benefitAnnualWageLimit;
	}
	
	/**
	 * @param benefitType the benefitType to set
	 */
	public void setBenefitType(BenefitType benefitType) {
		this.benefitType = benefitType;
	}
	
	/**
	 * @param benefitLimitAmt the benefitLimitAmt to set
	 */
	public void setBenefitLimit(Money benefitLimitAmt) {
		// The setter is named setBenefitLimit while the getter is getBenefitLimitAmt. Both touch
		// benefitLimitAmt, so renaming one needs the other.
		this.benefitLimitAmt = benefitLimitAmt;
	}
	
	/**
	 * @param benefitCombinedLimit the benefitCombinedLimit to set
	 */
	public void setBenefitCombinedLimit(Money benefitCombinedLimit) {
		this.benefitCombinedLimit = benefitCombinedLimit;
	}
	
	/**
	 * @param benefitCatchUpAmt the benefitCatchUpAmt to set
	 */
	public void setBenefitCatchUpAmt(Money benefitCatchUpAmt) {
		this.benefitCatchUpAmt = benefitCatchUpAmt;
	}
	
	/**
	 * @param benefitAnnualWageLimit the benefitAnnualWageLimit to set
	 */
	public void setBenefitAnnualWageLimit(Money benefitAnnualWageLimit) {
		this.benefitAnnualWageLimit = benefitAnnualWageLimit;
	}
	
	/**
	 * @return the benefitType
	 */
	public BenefitType getBenefitType() {
		return benefitType;
	}
	
	/**
	 * @return the benefitLimitAmt
	 */
	public Money getBenefitLimitAmt() {
		return benefitLimitAmt;
	}
	
	/**
	 * @return the benefitCombinedLimit
	 */
	public Money getBenefitCombinedLimit() {
		return benefitCombinedLimit;
	}
	
	/**
	 * @return the benefitCatchUpAmt
	 */
	public Money getBenefitCatchUpAmt() {
		return benefitCatchUpAmt;
	}
	
	/**
	 * @return the benefitAnnualWageLimit
	 */
	public Money getBenefitAnnualWageLimit() {
		return benefitAnnualWageLimit;
	}

}
