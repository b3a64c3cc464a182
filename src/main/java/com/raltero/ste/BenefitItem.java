package com.raltero.ste;

/**
 * BenefitItem contains benefit related information
 * (pretax and employer contribution flags) identified
 * by the uniqueTaxID field.
 */


public class BenefitItem {
	
	private String uniqueTaxID;
	/**
	 * Pretax flags, one per benefit kind, in the same order as the employer contribution flags
	 * below. Both constructors rely on this order for their parameters.
	 */
	private boolean is401KPretax;
	private boolean is403BPretax;
	private boolean is457Pretax;
	/**
	 * The Roth and FSADC flags can only be set by the full constructor or their setters. The short
	 * constructor always leaves them false.
	 */
	private boolean isRoth401KPretax;
	private boolean isRoth403BPretax;
	private boolean isRoth457Pretax;
	private boolean is125Pretax;
	private boolean isFSAPretax;
	private boolean isFSADCPretax;
	private boolean isHSAPretax;
	private boolean isSimpleIRAPretax;
	/**
	 * Employer contribution flags, paired one to one with the pretax flags above. Each kind has
	 * both a pretax flag and an employer contribution flag, and the two are independent.
	 */
	private boolean is401KEmployerContribution;
	private boolean is403BEmployerContribution;
	private boolean is457EmployerContribution;
	private boolean isRoth401KEmployerContribution;
	private boolean isRoth403BEmployerContribution;
	private boolean isRoth457EmployerContribution;
	private boolean is125EmployerContribution;
	private boolean isFSAEmployerContribution;
	private boolean isFSADCEmployerContribution;
	private boolean isHSAEmployerContribution;
	private boolean isSimpleIRAEmployerContribution;

	/**
	 * Short form with fifteen arguments: the tax ID, then seven pretax flags, then seven employer
	 * flags, each group in the order 401K, 403B, 457, 125, FSA, HSA, SimpleIRA. All flags are
	 * boolean, so a shifted argument compiles without error. Roth 401K, Roth 403B, Roth 457 and
	 * FSADC get no parameter here.
	 */
	public BenefitItem ( 
	String uniqueTaxID, 
	boolean is401KPretax, 
	boolean is403BPretax, 
	boolean is457Pretax, 
	boolean is125Pretax, 
	boolean isFSAPretax, 
	boolean isHSAPretax, 
	boolean isSimpleIRAPretax, 
	boolean is401KEmployerContribution, 
	boolean is403BEmployerContribution, 
	boolean is457EmployerContribution, 
	boolean is125EmployerContribution, 
	boolean isFSAEmployerContribution, 
	boolean isHSAEmployerContribution, 
	boolean isSimpleIRAEmployerContribution 
	) {
		this.uniqueTaxID = uniqueTaxID;
		this.is401KPretax = is401KPretax;
		this.is403BPretax = is403BPretax;
		this.is457Pretax = is457Pretax;
		// Forced to false because this constructor has no Roth parameters. Use setRoth*Pretax
		// afterwards to turn them on.
		this.isRoth401KPretax = false;
		this.isRoth403BPretax = false;
		this.isRoth457Pretax = false;
		this.is125Pretax = is125Pretax;
		this.isFSAPretax = isFSAPretax;
		// The dependent-care FSA flag is forced false here, separately from the plain FSA flag set
		// just above.
		this.isFSADCPretax = false;
		this.isHSAPretax = isHSAPretax;
		this.isSimpleIRAPretax = isSimpleIRAPretax;
		this.is401KEmployerContribution = is401KEmployerContribution;
		this.is403BEmployerContribution = is403BEmployerContribution;
		this.is457EmployerContribution = is457EmployerContribution;
		// The employer-side Roth flags are forced false for the same reason as the pretax ones.
		this.isRoth401KEmployerContribution = false;
		this.isRoth403BEmployerContribution = false;
		this.isRoth457EmployerContribution = false;
		this.is125EmployerContribution = is125EmployerContribution;
		this.isFSAEmployerContribution = isFSAEmployerContribution;
		// Forced false, so with this constructor only setFSADCEmployerContribution can enable the
		// dependent-care employer flag.
		this.isFSADCEmployerContribution = false;
		this.isHSAEmployerContribution = isHSAEmployerContribution;
		this.isSimpleIRAEmployerContribution = isSimpleIRAEmployerContribution;
	}

	/**
	 * Full form with twenty-three arguments: the tax ID, then eleven pretax flags, then eleven
	 * employer flags. Each group runs 401K, 403B, 457, Roth401K, Roth403B, Roth457, 125, FSA,
	 * FSADC, HSA, SimpleIRA. Every argument after the ID is boolean, so the compiler cannot catch
	 * a misplaced one. Callers must match this order exactly.
	 */
	public BenefitItem ( 
	String uniqueTaxID, 
	boolean is401KPretax, 
	boolean is403BPretax, 
	boolean is457Pretax, 
	boolean isRoth401KPretax, 
	boolean isRoth403BPretax, 
	boolean isRoth457Pretax, 
	boolean is125Pretax, 
	boolean isFSAPretax, 
	boolean isFSADCPretax, 
	boolean isHSAPretax, 
	boolean isSimpleIRAPretax, 
	boolean is401KEmployerContribution, 
	boolean is403BEmployerContribution, 
	boolean is457EmployerContribution, 
	boolean isRoth401KEmployerContribution, 
	boolean isRoth403BEmployerContribution, 
	boolean isRoth457EmployerContribution, 
	boolean is125EmployerContribution, 
	boolean isFSAEmployerContribution, 
	boolean isFSADCEmployerContribution, 
	boolean isHSAEmployerContribution, 
	boolean isSimpleIRAEmployerContribution 
	) {
		this.uniqueTaxID = uniqueTaxID;
		this.is401KPretax = is401KPretax;
		this.is403BPretax = is403BPretax;
		this.is457Pretax = is457Pretax;
		this.isRoth401KPretax = isRoth401KPretax;
		this.isRoth403BPretax = isRoth403BPretax;
		this.isRoth457Pretax = isRoth457Pretax;
		this.is125Pretax = is125Pretax;
		this.isFSAPretax = isFSAPretax;
		this.isFSADCPretax = isFSADCPretax;
		this.isHSAPretax = isHSAPretax;
		this.isSimpleIRAPretax = isSimpleIRAPretax;
		this.is401KEmployerContribution = is401KEmployerContribution;
		this.is403BEmployerContribution = is403BEmployerContribution;
		this.is457EmployerContribution = is457EmployerContribution;
		this.isRoth401KEmployerContribution = isRoth401KEmployerContribution;
		this.isRoth403BEmployerContribution = isRoth403BEmployerContribution;
		this.isRoth457EmployerContribution = isRoth457EmployerContribution;
		this.is125EmployerContribution = is125EmployerContribution;
		this.isFSAEmployerContribution = isFSAEmployerContribution;
		this.isFSADCEmployerContribution = isFSADCEmployerContribution;
		this.isHSAEmployerContribution = isHSAEmployerContribution;
		this.isSimpleIRAEmployerContribution = isSimpleIRAEmployerContribution;
	}

	/**
	 * @return the uniqueTaxID
	 */
	public String getUniqueTaxID() {
		// May be null; nothing here checks the ID when it is set.
		return uniqueTaxID;
	}

	/**
	 * @param uniqueTaxID the uniqueTaxID to set
	 */
	public void setUniqueTaxID(String uniqueTaxID) {
		this.uniqueTaxID = uniqueTaxID;
	}
	
	/**
	 * @return the is401KPretax
	 */
	public boolean is401KPretax() {
		// Each flag's getter is is<Kind>… and its setter is set<Kind>…, both dropping the field's
		// "is" prefix. Keep the pairs in step when renaming.
		return is401KPretax;
	}

	/**
	 * @param is401KPretax the is401KPretax to set
	 */
	public void set401KPretax(boolean is401KPretax) {
		this.is401KPretax = is401KPretax;
	}

	/**
	 * @return the is403BPretax
	 */
	public boolean is403BPretax() {
		return is403BPretax;
	}

	/**
	 * @param is403BPretax the is403BPretax to set
	 */
	public void set403BPretax(boolean is403BPretax) {
		this.is403BPretax = is403BPretax;
	}

	/**
	 * @return the is457Pretax
	 */
	public boolean is457Pretax() {
		return is457Pretax;
	}

	/**
	 * @param is457Pretax the is457Pretax to set
	 */
	public void set457Pretax(boolean is457Pretax) {
		this.is457Pretax = is457Pretax;
	}

	/**
	 * @return the isRoth401KPretax
	 */
	public boolean isRoth401KPretax() {
		return isRoth401KPretax;
	}

	/**
	 * @param isRoth401KPretax the isRoth401KPretax to set
	 */
	public void setRoth401KPretax(boolean isRoth401KPretax) {
		this.isRoth401KPretax = isRoth401KPretax;
	}

	/**
	 * @return the isRoth403BPretax
	 */
	public boolean isRoth403BPretax() {
		return isRoth403BPretax;
	}

	/**
	 * @param isRoth403BPretax the isRoth403BPretax to set
	 */
	public void setRoth403BPretax(boolean isRoth403BPretax) {
		this.isRoth403BPretax = isRoth403BPretax;
	}

	/**
	 * @return the isRoth457Pretax
	 */
	public boolean isRoth457Pretax() {
		return isRoth457Pretax;
	}

	/**
	 * @param isRoth457Pretax the isRoth457Pretax to set
	 */
	public void setRoth457Pretax(boolean isRoth457Pretax) {
		this.isRoth457Pretax = isRoth457Pretax;
	}

	/**
	 * @return the is125Pretax
	 */
	public boolean is125Pretax() {
		return is125Pretax;
	}

	/**
	 * @param is125Pretax the is125Pretax to set
	 */
	public void set125Pretax(boolean is125Pretax) {
		this.is125Pretax = is125Pretax;
	}

	/**
	 * @return the isFSAPretax
	 */
	public boolean isFSAPretax() {
		return isFSAPretax;
	}

	/**
	 * @param isFSAPretax the isFSAPretax to set
	 */
	public void setFSAPretax(boolean isFSAPretax) {
		this.isFSAPretax = isFSAPretax;
	}

	/**
	 * @return the isFSADCPretax
	 */
	public boolean isFSADCPretax() {
		return isFSADCPretax;
	}

	/**
	 * @param isFSADCPretax the isFSADCPretax to set
	 */
	public void setFSADCPretax(boolean isFSADCPretax) {
		this.isFSADCPretax = isFSADCPretax;
	}

	/**
	 * @return the isHSAPretax
	 */
	public boolean isHSAPretax() {
		return isHSAPretax;
	}

	/**
	 * @param isHSAPretax the isHSAPretax to set
	 */
	public void setHSAPretax(boolean isHSAPretax) {
		this.isHSAPretax = isHSAPretax;
	}

	/**
	 * @return the isSimpleIRAPretax
	 */
	public boolean isSimpleIRAPretax() {
		return isSimpleIRAPretax;
	}

	/**
	 * @param isSimpleIRAPretax the isSimpleIRAPretax to set
	 */
	public void setSimpleIRAPretax(boolean isSimpleIRAPretax) {
		this.isSimpleIRAPretax = isSimpleIRAPretax;
	}

	/**
	 * @return the is401KEmployerContribution
	 */
	public boolean is401KEmployerContribution() {
		return is401KEmployerContribution;
	}

	/**
	 * @param is401KEmployerContribution the is401KEmployerContribution to set
	 */
	public void set401KEmployerContribution(boolean is401KEmployerContribution) {
		this.is401KEmployerContribution = is401KEmployerContribution;
	}

	/**
	 * @return the is403BEmployerContribution
	 */
	public boolean is403BEmployerContribution() {
		return is403BEmployerContribution;
	}

	/**
	 * @param is403BEmployerContribution the is403BEmployerContribution to set
	 */
	public void set403BEmployerContribution(boolean is403BEmployerContribution) {
		this.is403BEmployerContribution = is403BEmployerContribution;
	}

	/**
	 * @return the is457EmployerContribution
	 */
	public boolean is457EmployerContribution() {
		return is457EmployerContribution;
	}

	/**
	 * @param is457EmployerContribution the is457EmployerContribution to set
	 */
	public void set457EmployerContribution(boolean is457EmployerContribution) {
		this.is457EmployerContribution = is457EmployerContribution;
	}

	/**
	 * @return the isRoth401KEmployerContribution
	 */
	public boolean isRoth401KEmployerContribution() {
		return isRoth401KEmployerContribution;
	}

	/**
	 * @param isRoth401KEmployerContribution the isRoth401KEmployerContribution to set
	 */
	public void setRoth401KEmployerContribution(boolean isRoth401KEmployerContribution) {
		this.isRoth401KEmployerContribution = isRoth401KEmployerContribution;
	}

	/**
	 * @return the isRoth403BEmployerContribution
	 */
	public boolean isRoth403BEmployerContribution() {
		return isRoth403BEmployerContribution;
	}

	/**
	 * @param isRoth403BEmployerContribution the isRoth403BEmployerContribution to set
	 */
	public void setRoth403BEmployerContribution(boolean isRoth403BEmployerContribution) {
		this.isRoth403BEmployerContribution = isRoth403BEmployerContribution;
	}

	/**
	 * @return the isRoth457EmployerContribution
	 */
	public boolean isRoth457EmployerContribution() {
		return isRoth457EmployerContribution;
	}

	/**
	 * @param isRoth457EmployerContribution the isRoth457EmployerContribution to set
	 */
	public void setRoth457EmployerContribution(boolean isRoth457EmployerContribution) {
		this.isRoth457EmployerContribution = isRoth457EmployerContribution;
	}

	/**
	 * @return the is125EmployerContribution
	 */
	public boolean is125EmployerContribution() {
		return is125EmployerContribution;
	}

	/**
	 * @param is125EmployerContribution the is125EmployerContribution to set
	 */
	public void set125EmployerContribution(boolean is125EmployerContribution) {
		this.is125EmployerContribution = is125EmployerContribution;
	}

	/**
	 * @return the isFSAEmployerContribution
	 */
	public boolean isFSAEmployerContribution() {
		return isFSAEmployerContribution;
	}

	/**
	 * @param isFSAEmployerContribution the isFSAEmployerContribution to set
	 */
	public void setFSAEmployerContribution(boolean isFSAEmployerContribution) {
		this.isFSAEmployerContribution = isFSAEmployerContribution;
	}

	/**
	 * @return the isFSADCEmployerContribution
	 */
	public boolean isFSADCEmployerContribution() {
		return isFSADCEmployerContribution;
	}

	/**
	 * @param isFSADCEmployerContribution the isFSADCEmployerContribution to set
	 */
	public void setFSADCEmployerContribution(boolean isFSADCEmployerContribution) {
		this.isFSADCEmployerContribution = isFSADCEmployerContribution;
	}

	/**
	 * @return the isHSAEmployerContribution
	 */
	public boolean isHSAEmployerContribution() {
		return isHSAEmployerContribution;
	}

	/**
	 * @param isHSAEmployerContribution the isHSAEmployerContribution to set
	 */
	public void setHSAEmployerContribution(boolean isHSAEmployerContribution) {
		this.isHSAEmployerContribution = isHSAEmployerContribution;
	}

	/**
	 * @return the isSimpleIRAEmployerContribution
	 */
	public boolean isSimpleIRAEmployerContribution() {
		return isSimpleIRAEmployerContribution;
	}

	/**
	 * @param isSimpleIRAEmployerContribution the isSimpleIRAEmployerContribution to set
	 */
	public void setSimpleIRAEmployerContribution(boolean isSimpleIRAEmployerContribution) {
		this.isSimpleIRAEmployerContribution = isSimpleIRAEmployerContribution;
	}
}
