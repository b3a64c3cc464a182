package com.raltero.ste;

import java.math.BigDecimal;

public class Hours extends Money{
	
	/**
	 * This mirrors Money's rounding rule, which is private there. It is used as the rounding mode,
	 * not the scale, in divide().
	 */
	private final int ROUNDING_RULE = BigDecimal.ROUND_HALF_EVEN;

	/**
	 * Every constructor goes through Money, so the amount is held at scale 8 with half-even
	 * rounding.
	 */
	public Hours(double amt) {
		super(amt);
		CURRENCY_SYMBOL_PREFIX= "";
	}

	public Hours(Hours hours) {
		super(hours);
		CURRENCY_SYMBOL_PREFIX= "";
	}

	public Hours(BigDecimal amount) {
		super(amount);
		CURRENCY_SYMBOL_PREFIX= "";
	}

	public Hours(Double amount) {
		super(amount);
		CURRENCY_SYMBOL_PREFIX= "";
	}

	public Hours(String amount) throws NumberFormatException {
		super(amount);
		CURRENCY_SYMBOL_PREFIX= "";
	}

	/**
	 * Sums the values of two hours and returns the result as a new hours amount
	 */
	public Hours add(Hours rhs) {
		// A null rhs leaves result null, and new Hours(null) becomes zero. So add(null) returns 0,
		// not this amount.
		BigDecimal result = null;

		if (rhs != null)
			result = amount.add(rhs.asBigDecimal());

		return new Hours(result);
	}

	/**
	 * Subtracts the second Hours (rhs) from the first (this) and returns the
	 * result as a new Hours amount
	 */
	public Hours subtract(Hours rhs) {
		BigDecimal result = null;

		if (rhs != null)
			result = amount.subtract(rhs.asBigDecimal());

		return new Hours(result);
	}

	/**
	 * Multiplies the amount of the hours with the numeric value of rhs.
	 */
	public Hours multiply(Hours rhs) {
		BigDecimal result = null;

		if (rhs != null)
			result = amount.multiply(rhs.asBigDecimal());

		return new Hours(result);
	}

	/**
	 * Divides the amount of the hours with the numeric value of rhs.
	 */
	public Hours divide(Hours rhs) {
		BigDecimal result = null;

		if (rhs != null)
			result = amount.divide(rhs.asBigDecimal(), ROUNDING_RULE);

		return new Hours(result);
	}

	

}
