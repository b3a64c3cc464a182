/*
 * A Money subtype for rates. Every constructor calls setScale with 8 and half-even rounding, so
 * each Rate, including each result of the arithmetic methods below, goes through that same
 * scaling.
 */
package com.raltero.ste;

import java.math.BigDecimal;

public class Rate extends Money
{
	private final int ROUNDING_RULE = BigDecimal.ROUND_HALF_EVEN;
	private final int SCALE = 8;
	
	//Copy ctor
	public Rate(Rate rate)
	{
		super(rate);
		this.setScale(SCALE, ROUNDING_RULE);
	}
	
	public Rate(BigDecimal bdVal)
	{
		super(bdVal);
		this.setScale(SCALE, ROUNDING_RULE);	
	}

	public Rate(Double dVal)
	{
		super(dVal);
		this.setScale(SCALE, ROUNDING_RULE);	
	}
	
	public Rate(double dVal)
	{
		super(dVal);
		this.setScale(SCALE, ROUNDING_RULE);
	}
	public Rate add(Rate b)
	{
		BigDecimal sum = null;
		if (b != null)
			sum = this.amount.add(b.asBigDecimal());
		return new Rate(sum);
	}
		
	public Rate subtract(Rate b)
	{		
		BigDecimal difference = null;
		if (b != null)
			difference = this.amount.subtract(b.asBigDecimal());
		return new Rate(difference);
	}
	
	public Rate multiply(Rate b)
	{
		BigDecimal product = null;
		if (b != null)
			product = this.amount.multiply(b.asBigDecimal());
		return new Rate(product);
	}

	/**
	 * BigDecimal.divide with only a rounding mode gives the quotient this amount's scale, rounding
	 * half-even, and the new Rate then rescales it to 8; at scale 8, 1 divided by 3 gives
	 * 0.33333333.
	 */
	public Rate divide(Rate b)
	{
		BigDecimal quotient = null;
		if (b != null)
			quotient = this.amount.divide(b.asBigDecimal(), ROUNDING_RULE);
		return new Rate(quotient);
	}
	
	/**
	 * @return the string representation of Rate
	 */
	public String toString()
	{
		return toString(SCALE, false, true);
	}
}
