package com.raltero.ste;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * <b>WARNING:</b> This class is not thread-safe!
 * 
 */
public class Money implements Comparable {

	/**
	 * Method used to set the scale in implementing classes.
	 * 
	 * @param newScale
	 * @param roundingMode
	 */
	protected void setScale(int newScale, int roundingMode) {
		amount = amount.setScale(newScale, roundingMode);
	}

	private final int ROUNDING_RULE = BigDecimal.ROUND_HALF_EVEN;

	private final int SCALE = 8;

	protected BigDecimal amount;

	/**
	 * amount stays null here until a subclass sets it. hashCode() handles that case and returns 0,
	 * but arithmetic and comparison calls do not.
	 */
	public Money() {
		// left blank because the setScale requires amount to have a value.
	}

	public Money(double amt) {
		// new BigDecimal(double) takes the exact binary value, so 0.1 starts as a long expansion.
		// setScale then rounds it half-even to 0.10000000.
		amount = new BigDecimal(amt);
		setScale(SCALE, ROUNDING_RULE);
	}

	public Money(Money money) {
		// The copy goes through the string form, so the new Money holds its own BigDecimal and the
		// same scale-8 value.
		amount = new BigDecimal(money.asBigDecimal().toString());
		setScale(SCALE, ROUNDING_RULE);
	}

	public Money(BigDecimal amount) {
		// A null BigDecimal becomes zero. The arithmetic methods rely on this when rhs is null.
		this.amount = (amount == null) ? new BigDecimal("0") : new BigDecimal(
				amount.toString());
		setScale(SCALE, ROUNDING_RULE);
	}

	public Money(Double amount) {
		this.amount = (amount == null) ? new BigDecimal("0") : new BigDecimal(
				amount.doubleValue());
		setScale(SCALE, ROUNDING_RULE);
	}

	public Money(String amount) throws NumberFormatException {
		this.amount = (amount == null) ? new BigDecimal(0) : new BigDecimal(
				amount);
		setScale(SCALE, ROUNDING_RULE);
	}

	public BigDecimal asBigDecimal() {
		return amount;
	}

	public double doubleValue() {
		return amount.doubleValue();
	}

	public Double toDouble() {
		return new Double(amount.doubleValue());
	}

	public static Double toDouble(Money amount) {
		return (amount == null) ? null : amount.toDouble();
	}

	/**
	 * returns a BigDecimal created by converting the amount double to a string
	 * using 'Double.toString'.
	 */
	public BigDecimal toBigDecimal() {
		// Going through the double loses digits beyond double precision. The scale then follows
		// Double.toString, so 1.5 gives scale 1 rather than 8.
		return new BigDecimal(Double.toString(this.doubleValue()));
	}

	/**
	 * Checks the Money to see if is less than zero and negates it, otherwise
	 * returns itself.
	 */
	public Money abs() {
		// The sign test uses the double value. A copy is always returned, never this.
		if (this.doubleValue() < 0)
			return new Money(this).negate();
		else return new Money(this);
	}

	/**
	 * Returns a Money equal to "$0"
	 */
	public static Money zero() {
		// This still ends up at scale 8, as 0.00000000, after the constructor's setScale.
		return new Money("0.00");
	}

	public boolean isEqual(Money comparison) {
		return this.compareTo(comparison) == 0;
	}

	public boolean isLess(Money comparison) {
		return this.compareTo(comparison) < 0;
	}

	public boolean isGreater(Money comparison) {
		return this.compareTo(comparison) > 0;
	}

	public boolean isLessOrEqual(Money comparison) {
		return this.compareTo(comparison) <= 0;
	}
	
	public boolean isGreaterOrEqual(Money comparison) {
		return this.compareTo(comparison) >= 0;
	}

	public boolean equals(Object obj) {
		// Equality compares the text from toString(), two decimals with grouping, not the full
		// scale-8 amount. hashCode() uses the same text so the two stay consistent.
		return (obj != null
				&& (obj instanceof Money) && this.toString().equals(obj.toString()));
	}

	/**
	 * A non-Money argument throws ClassCastException. A null argument sorts this value after it
	 * and returns 1.
	 */
	public int compareTo(Object obj) {
		Money amt1 = this;
		Money amt2 = (Money) obj;

		if (amt1 == null) {
			return (amt2 == null) ? 0 : -1;
		}
		if (amt2 == null)
			{
			return 1;
			}

		return amt1.asBigDecimal().compareTo(amt2.asBigDecimal());
	}

	public int hashCode() {
		return amount == null ? 0 : toString().hashCode();
	}

	/**
	 * Sums the values of two money and returns the result as a new Money amount
	 */
	public Money add(Money rhs) {
		BigDecimal result = null;
		
		// A null rhs leaves result null, which the constructor turns into zero. So add(null)
		// returns 0, not this amount.
		if (rhs != null)
			result = amount.add(rhs.asBigDecimal());

		return new Money(result);
	}

	/**
	 * Subtracts the second Money (rhs) from the first (this) and returns the
	 * result as a new Money amount
	 */
	public Money subtract(Money rhs) {
		BigDecimal result = null;

		if (rhs != null)
			result = amount.subtract(rhs.asBigDecimal());

		return new Money(result);
	}

	/**
	 * Multiplies the amount of the money with the numeric value of rhs.
	 */
	public Money multiply(Money rhs) {
		BigDecimal result = null;

		// The raw product has scale 16. The constructor rounds it back to 8 half-even: 1.5 times
		// 1.5 gives 2.25000000.
		if (rhs != null)
			result = amount.multiply(rhs.asBigDecimal());

		return new Money(result);
	}

	/**
	 * Divides the amount of the money with the numeric value of rhs.
	 */
	public Money divide(Money rhs) {
		BigDecimal result = null;

		if (rhs != null)
			result = amount.divide(rhs.asBigDecimal(), ROUNDING_RULE);

		return new Money(result);
	}
	
	/**
	 * Negates the Money value of the current Money object.  A negative Money object will become positive, a positive will becoem negative.
	 */
	public Money negate() {
		Money obj = null;
		if (this.amount != null)
			obj = this.multiply(new Money(-1));

		return obj;
	}

	/*****************************************************************************************
	 * 
	 * String To Money Helpers
	 * 
	 */
	public static String CURRENCY_SYMBOL_PREFIX = "$";

	public static String CURRENCY_SYMBOL_SUFFIX = "";

	public static String DECIMAL_POINT = ".";

	public static String GROUP_SEPARATOR = ",";

	protected String toString(int precision, boolean showCurrencySymbol,
			boolean isGroupingUsed) {
		String format = "";

		// IMPORTANT NOTE: DecimalFormat insists on a period for the decimal
		// point
		// Even for locales where it's supposed to be a comma.

		if (showCurrencySymbol)
			format += CURRENCY_SYMBOL_PREFIX;

		// This builds the DecimalFormat pattern. With precision 2, grouping and no symbol, the
		// pattern is "#,##0.00", and 1234.5 formats as "1,234.50".
		if (isGroupingUsed)
			format += "#" + GROUP_SEPARATOR + "##0";
		else
			format += "##0";

		if (precision > 0) {
			format += DECIMAL_POINT;

			for (int idx = 0; idx < precision; ++idx)
				format += "0";
		}

		NumberFormat formatter = new DecimalFormat(format);

		// Formatting goes through the double, so digits beyond double precision are lost.
		// DecimalFormat rounds half-even by default.
		return formatter.format(this.doubleValue()) + CURRENCY_SYMBOL_SUFFIX;
	}

	public String toString() {
		// This always uses two decimals, grouping and no currency symbol. equals() and hashCode()
		// depend on this exact output.
		return toString(2, false, true);
	}
}
