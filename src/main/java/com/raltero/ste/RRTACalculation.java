/*
 * Groups the figures of a tier 1 and tier 2 calculation, with separate EE and ER values for each
 * tier. For each side it holds an exempt flag, a year-to-date amount per tier and a current amount
 * per tier, plus one autoAdjust flag shared by both sides. The class only stores what it is given:
 * no sums, limits or exemptions are applied here, and Money references pass in and out uncopied.
 */
package com.raltero.ste;

public class RRTACalculation
{
	private boolean exemptStatusEE;
	private boolean exemptStatusER;
	/**
	 * Nothing in this class keeps these year-to-date fields consistent with the current tier1_ and
	 * tier2_ fields below; any relationship between the two sets is up to the caller.
	 */
	private Money ytdTier1_EE;
	private Money ytdTier1_ER;
	private Money ytdTier2_EE;
	private Money ytdTier2_ER;
	private boolean autoAdjust;
	private Money tier1_EE;
	private Money tier1_ER;
	private Money tier2_EE;
	private Money tier2_ER;
	
	/**
	 * Takes eleven positional parameters, eight of them Money: four year-to-date values, then four
	 * current values, each group ordered tier 1 EE, tier 1 ER, tier 2 EE, tier 2 ER. A swap among
	 * them compiles without error, so match this order exactly.
	 */
	public RRTACalculation(boolean exemptStatusEE, boolean exemptStatusER,
							  Money ytdTier1_EE, Money ytdTier1_ER,
							  Money ytdTier2_EE, Money ytdTier2_ER,
							  boolean autoAdjust,
							  Money tier1_EE, Money tier1_ER,
							  Money tier2_EE, Money tier2_ER)
	{
		this.exemptStatusEE = exemptStatusEE;
		this.exemptStatusER = exemptStatusER;
		this.ytdTier1_EE = ytdTier1_EE;
		this.ytdTier1_ER = ytdTier1_ER;
		this.ytdTier2_EE = ytdTier2_EE;
		this.ytdTier2_ER = ytdTier2_ER;
		this.autoAdjust = autoAdjust;
		this.tier1_EE = tier1_EE;
		this.tier1_ER = tier1_ER;
		this.tier2_EE = tier2_EE;
		this.tier2_ER = tier2_ER;
	}
	
	public boolean isExemptStatusEE()
	{
		return exemptStatusEE;
	}
	
	public void setExemptStatusEE(boolean exemptStatusEE)
	{
		this.exemptStatusEE = exemptStatusEE;
	}
	
	public boolean isExemptStatusER()
	{
		return exemptStatusER;
	}
	
	public void setExemptStatusER(boolean exemptStatusER)
	{
		this.exemptStatusER = exemptStatusER;
	}
	
	public Money getYtdTier1_EE()
	{
		return ytdTier1_EE;
	}
	
	public void setYtdTier1_EE(Money ytdTier1_EE)
	{
		this.ytdTier1_EE = ytdTier1_EE;
	}
	
	public Money getYtdTier1_ER()
	{
		return ytdTier1_ER;
	}
	
	public void setYtdTier1_ER(Money ytdTier1_ER)
	{
		this.ytdTier1_ER = ytdTier1_ER;
	}
	
	public Money getYtdTier2_EE()
	{
		return ytdTier2_EE;
	}
	
	public void setYtdTier2_EE(Money ytdTier2_EE)
	{
		this.ytdTier2_EE = ytdTier2_EE;
	}
	
	public Money getYtdTier2_ER()
	{
		return ytdTier2_ER;
	}
	
	public void setYtdTier2_ER(Money ytdTier2_ER)
	{
		this.ytdTier2_ER = ytdTier2_ER;
	}
	
	public boolean isAutoAdjust()
	{
		return autoAdjust;
	}
	
	public void setAutoAdjust(boolean autoAdjust)
	{
		this.autoAdjust = autoAdjust;
	}
	
	public Money getTier1_EE()
	{
		return tier1_EE;
	}
	
	public void setTier1_EE(Money tier1_EE)
	{
		this.tier1_EE = tier1_EE;
	}
	
	public Money getTier1_ER()
	{
		return tier1_ER;
	}
	
	public void setTier1_ER(Money tier1_ER)
	{
		this.tier1_ER = tier1_ER;
	}
	
	public Money getTier2_EE()
	{
		return tier2_EE;
	}
	
	public void setTier2_EE(Money tier2_EE)
	{
		this.tier2_EE = tier2_EE;
	}
	
	public Money getTier2_ER()
	{
		return tier2_ER;
	}
	
	public void setTier2_ER(Money tier2_ER)
	{
		this.tier2_ER = tier2_ER;
	}
}
