/*
 * Wraps a native payroll-tax library reached through JNI, and each instance holds a long handle to
 * one native session. A constructor loads the library, guarded by a static flag so it loads once,
 * and then either creates a session or waits for SetSTEHandle to adopt one. Callers push wages,
 * benefits and jurisdiction settings through the set* methods, run calculateTaxes or
 * calculateEmployerTaxes, read results through the get*Calc methods, and finally call close.
 * Status-returning native calls are compared with STE_NOERROR, and any other value becomes an
 * STEException. List getters call a native method repeatedly until it returns null, and loadWages
 * and loadBenefits cache their results in fields that plain getters read back.
 */
package com.raltero.ste;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class STEPayrollCalculator
    implements Serializable
{
	
  /**
   * Success status for the short-returning native setters. Any other value, positive or negative,
   * is turned into an STEException by the wrapper that made the call.
   */
  public static final int STE_NOERROR=0;
  /**
   * Cached result of the last loadBenefits call, decoded from array slot 0. It is null until
   * loadBenefits runs and is replaced wholesale by each later call.
   */
  private BenefitType benefitType;
  private WageType benefitWageType;
  /**
   * Benefit amounts from loadBenefits, taken from slots 2 to 6 of the native array in the order
   * declared here.
   */
  private Money benefitCTD,benefitYTD,benefitLimit,benefitAmt,benefitPercent;
  /**
   * Decoded from slot 7 of the loadBenefits array: any nonzero double becomes true.
   */
  private boolean benefitCatchUp;
  /**
   * Filled from slots 8, 9 and 10 of the loadBenefits array, in that order.
   */
  private Money benefitEmployerContribution,benefitEmployerContributionYTD,
		  benefitEmployerAmt;
  /**
   * Cached by loadWages from slot 0 of its five-slot array; null until loadWages runs.
   */
  private Hours wageHours;
  /**
   * Slots 1 to 4 of the loadWages array, in the declared order.
   */
  private Money wageCTD,wageMTD,wageQTD,wageYTD;
  /**
   * Fixed stream identifier for Java serialization. Changing it makes instances serialized under
   * the old value fail to deserialize.
   */
  private static final long serialVersionUID=20060510L;
  /**
   * Static, so the library is loaded at most once for the class no matter how many instances are
   * built. A path given to a later constructor is then not used for loading.
   */
  private static boolean jniLoaded=false;
  /**
   * Either an absolute directory ending in a separator or the empty string. The empty string
   * selects the java.library.path search in loadJNI.
   */
  private String jniPath="";
  /**
   * Opaque native session handle, passed as the first argument of each native call except getErrno
   * and getStrError. The two-argument constructor treats 0 as a failed creation.
   */
  private long steHandle=0;
  /**
   * True for instances built by the two-argument constructor, which creates its own handle. close
   * checks it, so a handle adopted through the one-argument constructor is not released here.
   */
  private boolean killSTE=true;
  
  /**
   * Loading must come before initialize, because calling a native method before its library is
   * loaded fails with UnsatisfiedLinkError.
   */
  public STEPayrollCalculator(String path,String tables)
	throws STEException
  {	
	setJniPath(path);
	loadJNI();
	// The tables location is handed to native code unchanged, and the returned handle becomes this
	// instance's session.
	steHandle=initialize(tables);
	
	// A zero handle means the session was not created. The message is built by looking up the
	// native error number as text, the pattern callers can reuse after any STEException.
	if(steHandle==0)
	  throw new STEException(this.getStringError(this.getErrorNo()));

  }

  /**
   * Builds an instance that only loads the library. The handle stays 0 until SetSTEHandle supplies
   * one, typically taken from another instance's GetSTEHandle so both objects drive one session.
   */
  public STEPayrollCalculator(String path)
  {
		// Marks the handle as borrowed, so close neither closes the GNIS database nor quits the
		// session.
		killSTE=false;
		setJniPath(path);
		loadJNI();
		
  }
  
    /**
     * Adopts an existing native handle without any check; ValidSTEHandle can confirm it
     * afterwards. killSTE is left unchanged, so whether close releases the new handle depends on
     * which constructor built this instance.
     */
    public void SetSTEHandle(long steCHandle)
        {
          steHandle=steCHandle;
        }
        
    /**
     * Exposes the raw handle so a second instance built with the one-argument constructor can
     * share this session.
     */
    public long GetSTEHandle()
    {
        return steHandle;
    }
        
    /**
     * Loads the native library once per class. The return value says whether loading happened on
     * this call, and both constructors ignore it. If System.load or loadLibrary throws, jniLoaded
     * stays false, so a later constructor tries again.
     */
    private boolean loadJNI()
  {
	if(!jniLoaded){
	  // An empty path lets the JVM search java.library.path for the platform form of the base
	  // name.
	  if(getJniPath().equals("")){
		System.loadLibrary("ste-java");
        jniLoaded=true;
        return true;
	  }
	  else{
	    
		// mapLibraryName adds the platform prefix and suffix. On Linux, for example, the base name
		// becomes libste-java.so, and it is appended to the directory kept by setJniPath.
		String libraryName =  System.mapLibraryName("ste-java");
  	    System.load(getJniPath() + libraryName);
		jniLoaded=true;
		return true;
	  }
	}
	else{
	  // The library is already loaded, so nothing is done and false is returned.
	  return false;
	}
  }
  
  private String getJniPath(){ return this.jniPath; }

  private void setJniPath(String path){
	// An empty string keeps the library-path search, and any other string is made absolute against
	// the working directory. A null path throws NullPointerException from equals before anything
	// is loaded.
	String jniPathString=path.equals("") ? null : (new File(path)).getAbsolutePath();
	  
	if(jniPathString==null)
	  this.jniPath="";
	else
	  this.jniPath=jniPathString + File.separator;
  }

  /**
   * Asks native code whether the current handle is usable. This is the only check available after
   * SetSTEHandle, since adopting a handle validates nothing.
   */
  public boolean ValidSTEHandle(){
	return this.ValidSTEHandle(this.steHandle);
  }

  /**
   * Ends the native session for owning instances. The handle field is not reset, and on a
   * borrowing instance (killSTE false) this method does nothing.
   */
  public void close(){
	// only release the native handle when this instance created it
	if (killSTE == true)
	{
		// The GNIS database is closed first, while the handle is still live, and its status is
		// discarded. quit then releases the session itself.
		this.closeGNISdb();
		this.quit(this.steHandle);
    }
  }
  
  /**
   * Returns the native library's version text for this session.
   */
  public String getSTEVersion(){
	return this.steVersion(this.steHandle);
  }

  /**
   * Sends a request string straight to native code and returns its reply string. includeDTD is
   * forwarded unchanged.
   */
  public String steXML(String xmlRequest,boolean includeDTD){
	return this.steXML(this.steHandle,xmlRequest,includeDTD);
  }

  /**
   * Passes null in the native accountNumber slot, where the six-argument overload places siteId.
   * The other strings go across unchanged, and the service is identified by its toInt code.
   */
  public void setWebService(WebServiceType webServiceType,String serviceURL,String user,String pwd,String accessKey)
	throws STEException{
	if(this.setWebService(this.steHandle,webServiceType.toInt(),serviceURL,null,user,pwd,accessKey)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Same as the five-argument form, except that siteId fills the native accountNumber slot.
   */
  public void setWebService(WebServiceType webServiceType,String serviceURL,String user,String pwd,String siteId,String accessKey)
          throws STEException{
          if(this.setWebService(this.steHandle,webServiceType.toInt(),serviceURL,siteId,user,pwd,accessKey)!=STE_NOERROR)
          throw new STEException();
  }


  /**
   * Returns the native license text for this session. There is no status check, so no exception is
   * thrown here.
   */
  public String getSTELicenseInfo(){
	return steLicenseInfo(this.steHandle);
  }
  
  /**
   * Unlike most wrappers, this one attaches a message to the exception it throws on a non-success
   * status.
   */
  public void openGNISdb()
	throws STEException{
	if(this.openGNISdb(this.steHandle)!=STE_NOERROR){
	  throw new STEException("Unable to open GNIS database");
	}
  }

  /**
   * Discards the native status. close also calls this before quitting the session.
   */
  public void closeGNISdb()
  {
	closeGNISdb(this.steHandle);
  }

  /**
   * Returns the native status as is instead of throwing, so callers must compare it with
   * STE_NOERROR themselves. The strings are forwarded without null checks.
   */
  public short setGNISfilter(String state,String county,String city,String zipCode,String areaCode,String elfCode){
	return setGNISfilter(this.steHandle,state,county,city,zipCode,areaCode,elfCode);
  }
 
  /**
   * Returns the native verdict directly, with no status code and no exception.
   */
  public boolean isValidLocationCode(String state,String county,String city){
	return isValidLocationCode(this.steHandle,state,county,city);
  }
 
  /**
   * Sends the filter's toInt code and returns the native short unchanged.
   */
  public short getGNISmatchCount(GNIS filterCode){
	return getGNISmatchCount(this.steHandle,filterCode.toInt());
  }

  /**
   * Drains the match list by calling the native method with the same filter until it returns null.
   * Each non-null LocationCode is appended in order, and a filter with no matches yields an empty
   * list. The list is raw and holds LocationCode objects.
   */
  public ArrayList getGNISmatchList(GNIS filterCode){
	ArrayList returnList=new ArrayList();
	// The filter is passed both as the object and as its int code, matching the native signature.
	LocationCode matchData=getGNISmatchList(this.steHandle,filterCode,filterCode.toInt());
	while(matchData!=null){
	  returnList.add(matchData);
	  matchData=getGNISmatchList(this.steHandle,filterCode,filterCode.toInt());
	}

	return returnList;
  }
  
  /**
   * Forwards the address and the service's int code. The declared STEException comes from the
   * signature only, because this wrapper does no status check of its own.
   */
  public WebServiceGeocodeInfo webServiceGeoCode(WebServiceType webServiceType,String address)
	throws STEException{
	return webServiceGeoCode(this.steHandle,webServiceType.toInt(),address);
  }
  
  /**
   * Forwards the three strings unchanged. The second one lands in the native parameter named
   * zipCode.
   */
  public WebServiceLocationCode webServiceGetLocationCode(String webServiceAddress, String webServicePort, String taxItems){
	return this.webServiceGetLocationCode(this.steHandle,webServiceAddress,webServicePort,taxItems);
  }
  
  /**
   * Performs the lookup and then attaches the result codes that native code reports for it. The
   * two native calls are made in that order on the same handle.
   */
  public WebServiceLocationCodeV2 webServiceLocationCodeV2(String accessKey, String taxItems, String state, String county, String city, String zipCode, String geoCode){
	
	WebServiceLocationCodeV2 dataHolder = webServiceGetLocationCodeV2(this.steHandle,accessKey,taxItems,state,county,city,zipCode,geoCode);
	
	// Result codes are drained right after the lookup and stored on the returned holder. If the
	// native lookup returned null, this line would throw NullPointerException.
	dataHolder.setResultCodes(this.webServiceGetLCSResultCodes());
	
	return dataHolder;
  }
  
  /**
   * Collects result codes one per native call until null is returned. An empty list means native
   * code reported none.
   */
  private ArrayList webServiceGetLCSResultCodes(){
	ArrayList returnList = new ArrayList();
	
	WebServiceLCSResultCode resultCode = webServiceGetLCSResultCodes(this.steHandle);
	while(resultCode!=null){
		returnList.add(resultCode);
		resultCode=webServiceGetLCSResultCodes(this.steHandle);
	}
	
	return returnList;
  }

  /**
   * Sends the run date as text together with the year and quarter numbers unchanged.
   */
  public void setPayrollRunParameters(java.util.Date runDate, int payrollYear, int payrollQuarter)
	throws STEException{
		// A new formatter is made on each call. It renders the date in the JVM default time zone
		// as a four-digit year, month and day joined by hyphens, and a null runDate throws
		// NullPointerException from format.
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
		
		if(this.setPayrollRunParameters(this.steHandle,df.format(runDate),payrollYear,payrollQuarter)!=STE_NOERROR)
			throw new STEException();
  }
  
  /**
   * Sends the option's int code with a string value.
   */
  public void setOption(OptionType optionType,String value)
	throws STEException{
	if(this.setOption(this.steHandle,optionType.toInt(),value)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Uses the same OptionType codes as setOption but carries a boolean to a separate native entry
   * point.
   */
  public void setFlag(OptionType optionType, boolean value)
	throws STEException{
	if(this.setFlag(this.steHandle,optionType.toInt(),value)!=STE_NOERROR)
	  throw new STEException();	
  }

  /**
   * The level crosses as its toString text rather than the toInt code the other enums use, and
   * value fills the native parameter named jurisdiction.
   */
  public void setLogEntry(LogLevelType logType, String value)
	throws STEException{
	if(this.setLogEntry(this.steHandle,logType.toString(),value)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Asks native code to clear calculated results on this handle. Any non-success status becomes an
   * exception.
   */
  public void clearPayrollCalculations()
	throws STEException{
	if(this.clearPayrollCalculations(this.steHandle)!=STE_NOERROR)
	  throw new STEException();
  }
	
  /**
   * Asks native code to clear stored settings on this handle. This is a separate native call from
   * clearPayrollCalculations.
   */
  public void clearSettings()
	throws STEException{
	if(this.clearSettings(this.steHandle)!=STE_NOERROR)
	  throw new STEException();		
  }

  /**
   * Only state is null-checked. A null type, hours or amount throws NullPointerException from
   * toInt or doubleValue before native code is reached.
   */
  public void setWages(String state, WageType type,Hours hours,Money ctd,Money mtd,
	Money qtd,Money ytd)
	throws STEException{
	if(state == null)
	  throw new STEException("null location code");
	
	if(this.setWages(this.steHandle,state,type.toInt(),hours.doubleValue(),ctd.doubleValue(),
	  mtd.doubleValue(),qtd.doubleValue(),ytd.doubleValue())!=STE_NOERROR)
	    throw new STEException();
  }
  
  /**
   * Reads the stored wage figures for a location and wage type into the cached wage fields, which
   * the getWage* getters return.
   */
  public void loadWages(String state, WageType type)
	// fills the wage fields from double[5] = {hours, ctd, mtd, qtd, ytd}
    throws STEException{
	if(state == null)
	  throw new STEException("null location code");
	
	// Zero-filled by Java. Native code is expected to write hours, ctd, mtd, qtd and ytd into
	// slots 0 to 4.
	double[] wageData = new double[5];
	short err = this.loadWages(this.steHandle,state,type.toInt(),wageData);
	// The fields are replaced before the status check. After a failure they hold whatever the
	// array contains, zeros where nothing was written, and then the exception is thrown.
	wageHours = new Hours(wageData[0]);
	wageCTD = new Money(wageData[1]);
	wageMTD = new Money(wageData[2]);
	wageQTD = new Money(wageData[3]);
	wageYTD = new Money(wageData[4]);
	if(err!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * Sends 0 for the two trailing percentage slots. The thirteen-argument overload fills them from
   * percent and employerAmount.
   */
  public void setBenefits(String state, String desc, BenefitType type,
							WageType wageType, Money ctd, Money ytd, Money limit,
							Money amount, boolean catchup,
							Money employerContribution,
							Money employerContributionYTD) throws STEException {
	if (state == null)
	  throw new STEException("null location code");
	if(this.setBenefits(this.steHandle,state,desc,type.toInt(),
	  wageType.toInt(),ctd.doubleValue(),ytd.doubleValue(),
	  limit.doubleValue(),amount.doubleValue(),catchup,
	  employerContribution.doubleValue(),
	  employerContributionYTD.doubleValue(),0,0) != STE_NOERROR)
	    throw new STEException();
  }
  
	/**
	 * Same as the eleven-argument form, but percent and employerAmount fill the last two native
	 * slots. All Money arguments must be non-null.
	 */
	public void setBenefits(String state, String desc, BenefitType type,
			WageType wageType, Money ctd, Money ytd, Money limit,
			Money amount, boolean catchup,
			Money employerContribution,
			Money employerContributionYTD,
			Money percent, Money employerAmount) throws STEException {
	if (state == null)
	  throw new STEException("null location code");
	if(this.setBenefits(this.steHandle,state,desc,type.toInt(),
	  wageType.toInt(),ctd.doubleValue(),ytd.doubleValue(),
	  limit.doubleValue(),amount.doubleValue(),catchup,
	  employerContribution.doubleValue(),
	  employerContributionYTD.doubleValue(),percent.doubleValue(),
	  employerAmount.doubleValue()) != STE_NOERROR)
	    throw new STEException();
  }
  
  /**
   * Unlike the state-based setters, elfCode is not null-checked. The two trailing percentage slots
   * are sent as 0.
   */
  public void setV2Benefits(String elfCode, BenefitType type,boolean taxable,boolean goesInAtWithholding,
  Money ctd,
  Money ytd,
  Money annualLimit,
  Money perPayMonetaryAmount,
	boolean fullCatchUp,
	Money empAid,
	Money empAidCY
  ) throws STEException{
	
	if(this.setV2Benefits(this.steHandle,elfCode,type.toInt(),taxable,goesInAtWithholding,ctd.doubleValue(),
		ytd.doubleValue(),annualLimit.doubleValue(),perPayMonetaryAmount.doubleValue(),fullCatchUp,
		empAid.doubleValue(),empAidCY.doubleValue(),0,0)!=STE_NOERROR)
		throw new STEException();
  }
  
  /**
   * Same as the eleven-argument form, with maxPercentReimb and limitPercentReimb in the last two
   * native slots.
   */
  public void setV2Benefits(String elfCode, BenefitType type,boolean taxable,boolean goesInAtWithholding,
  Money ctd,
  Money ytd,
  Money annualLimit,
  Money perPayMonetaryAmount,
	boolean fullCatchUp,
	Money empAid,
	Money empAidCY,
	Money maxPercentReimb,
	Money limitPercentReimb
  ) throws STEException{
  
  	if(this.setV2Benefits(this.steHandle,elfCode,type.toInt(),taxable,goesInAtWithholding,ctd.doubleValue(),
		ytd.doubleValue(),annualLimit.doubleValue(),perPayMonetaryAmount.doubleValue(),fullCatchUp,
		empAid.doubleValue(),empAidCY.doubleValue(),maxPercentReimb.doubleValue(),
		limitPercentReimb.doubleValue())!=STE_NOERROR)
		throw new STEException();
  }
  
  /**
   * Reads one benefit's stored values for a location into the cached benefit fields, which the
   * getBenefit* getters and isBenefitCatchUp return.
   */
  public void loadBenefits(String state, String desc) throws STEException{
	if (state == null)
	  throw new STEException("null location code");
	
	// Eleven slots: two type codes, five amounts, a catch-up flag, then three employer amounts.
	double[] benefitData = new double[11];
	short err = this.loadBenefits(this.steHandle,state,desc,benefitData);
	// The (int) cast truncates toward zero before matchEnumVal looks up the type; 4.0, for
	// example, gives 4.
	benefitType = BenefitType.matchEnumVal((int)benefitData[0]);
	benefitWageType = WageType.matchEnumVal((int)benefitData[1]);
	benefitCTD = new Money(benefitData[2]);
	benefitYTD = new Money(benefitData[3]);
	benefitLimit = new Money(benefitData[4]);
	benefitAmt = new Money(benefitData[5]);
	benefitPercent = new Money(benefitData[6]);
	benefitCatchUp = (benefitData[7]!=0);
	benefitEmployerContribution = new Money(benefitData[8]);
	benefitEmployerContributionYTD = new Money(benefitData[9]);
	benefitEmployerAmt = new Money(benefitData[10]);
	// The cache is overwritten before this check, so a failed call still replaces every benefit
	// field.
	if(err!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Uses the same native read and slot layout as loadBenefits, but checks the status before
   * decoding and returns a new object. The cached benefit fields are left untouched.
   */
  public BenefitCalculation getBenefits(String state, String desc) throws STEException{
	if (state == null)
	  throw new STEException("null location code");
	
	double[] benefitData = new double[11];
	if(this.loadBenefits(this.steHandle,state,desc,benefitData)!=STE_NOERROR)
	  throw new STEException();
	
	BenefitCalculation retval = new BenefitCalculation(state,desc,BenefitType.matchEnumVal((int)benefitData[0]),WageType.matchEnumVal((int)benefitData[1]),
	  new Money(benefitData[2]),new Money(benefitData[3]),new Money(benefitData[4]),new Money(benefitData[5]),
	  new Money(benefitData[6]),(benefitData[7]!=0),new Money(benefitData[8]),new Money(benefitData[9]),
	  new Money(benefitData[10]));
	  
	return retval;
		
  }

	/**
	 * There is no null check on t, and a null value fails at toInt. Slots 0 to 3 become the four
	 * Money values, in order.
	 */
	public BenefitInfo getBenefitInfo(BenefitType t) throws STEException{
	
	double[] benefitData = new double[4];
	if(this.getBenefitInfo(this.steHandle,t.toInt(),benefitData)!=STE_NOERROR)
	  throw new STEException();
	
	BenefitInfo retval = new BenefitInfo(t,new Money(benefitData[0]),
											new Money(benefitData[1]),
											new Money(benefitData[2]),
											new Money(benefitData[3]));
	  
	  return retval;
	}

	/**
	 * Two flags come back encoded as doubles, and any nonzero value is read as true.
	 */
	public StateRoundingInfo getStateRoundingInfo (String state) throws STEException{
	if (state == null)
		throw new STEException("null location code");

	double[] roundingInfo = new double[2];
	if(this.getStateRoundingInfo(this.steHandle,state,roundingInfo)!=STE_NOERROR)
	  throw new STEException();
	
	StateRoundingInfo retval = new StateRoundingInfo(state,
													(roundingInfo[0]!=0),
													(roundingInfo[1]!=0));

      return retval;
    }
	

  /**
   * Sends the type's int code and the wage type's int code along with two amounts. desc is
   * forwarded without a null check.
   */
  public void setImputedIncome(String state, String desc, ImputedIncomeType type,
							WageType wageType, Money ctd, Money ytd)
	throws STEException{
	if (state == null)
	  throw new STEException("null location code");
	
	if(this.setImputedIncome(this.steHandle,state,desc,type.toInt(),
		wageType.toInt(),ctd.doubleValue(),ytd.doubleValue())!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Slots 0 and 1 are type codes decoded with matchEnumVal after an int cast, and slots 2 and 3
   * become Money values. All four are read only after a successful status.
   */
  public ImputedIncomeCalculation getImputedIncome(String state, String desc)
	throws STEException{
	if (state == null)
		throw new STEException("null location code");
	
	double[] income = new double[4];
	if(this.getImputedIncome(this.steHandle,state,desc,income)!=STE_NOERROR)
	  throw new STEException();
	ImputedIncomeCalculation retval = new ImputedIncomeCalculation(state,desc,
		ImputedIncomeType.matchEnumVal((int)income[0]),WageType.matchEnumVal((int)income[1]),
		new Money(income[2]),new Money(income[3]));
		
	return retval;
  }
 
  /**
   * The seven booleans are passed in the order listed here; only state is checked for null.
   */
  public void setCustomImputedIncome(String state, String name, ImputedIncomeType type,
				boolean nonTaxableLessEmp,boolean nonTaxableMoreEmp,
				boolean taxableGoesIntoWH, boolean taxableGoesOut,boolean valueGoesIn,
				boolean valueGoesOut,boolean fullCatchUp)
  throws STEException{
	if (state == null)
		throw new STEException("null location code");
	
	if(this.setCustomImputedIncome(this.steHandle,state,name,type.toInt(),
		nonTaxableLessEmp,nonTaxableMoreEmp,taxableGoesIntoWH,taxableGoesOut,
		valueGoesIn,valueGoesOut,fullCatchUp)!=STE_NOERROR)
	  throw new STEException();
  }
 
/**
 * Same shape as setCustomImputedIncome, but it uses BenefitType and a separate native entry point.
 */
public void setCustomBenefit(String state, String name, BenefitType type,
				boolean nonTaxableLessEmp,boolean nonTaxableMoreEmp,
				boolean taxableGoesIntoWH, boolean taxableGoesOut,boolean valueGoesIn,
				boolean valueGoesOut,boolean fullCatchUp)
  throws STEException{
	if (state == null)
		throw new STEException("null location code");
	
	if(this.setCustomBenefit(this.steHandle,state,name,type.toInt(),
		nonTaxableLessEmp,nonTaxableMoreEmp,taxableGoesIntoWH,taxableGoesOut,
		valueGoesIn,valueGoesOut,fullCatchUp)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * There is no null check on state here, unlike setCustomBenefit. The booleans are forwarded in
   * the order listed.
   */
  public void setCustomV2Benefit(String state,BenefitType type,
  boolean anyBenefit,
	boolean taxable,
	boolean goesInAtWithholding,
	boolean wasPreTax,
	boolean valueGoesOut,
	boolean valueGoesIn,
	boolean fullCatchUp)
  throws STEException{
	if(this.setCustomV2Benefit(this.steHandle,state,type.toInt(),anyBenefit,taxable,
	goesInAtWithholding,wasPreTax,valueGoesOut,valueGoesIn,fullCatchUp)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Native code writes the assigned code into retval[0]. The returned WageType pairs t's
   * description with that new code, not with t's original id.
   */
  public WageType setCustomWageType(WageType t, String wage)
  throws STEException{
	if (t == null)
		throw new STEException("WageType is null");
	
	short[] retval = new short[1];
	int id = t.toInt();
	String description = t.toString();
	if(this.setCustomWageType(this.steHandle,description,wage,id,retval)!=STE_NOERROR)
	  throw new STEException();
	return new WageType(description,retval[0]);
  }

  /**
   * Registers each string under the same description and id, one native call per entry, so retval
   * keeps only the last code. For example, a three-entry array makes three calls and returns the
   * third call's code. An empty array makes no call and returns code 0, and a null array throws
   * NullPointerException.
   */
  public WageType setCustomWageType(WageType t, String[] wage)
  throws STEException{
	if (t == null)
		throw new STEException("WageType is null");
	
	short[] retval = new short[1];
	int id = t.toInt();
	String description = t.toString();
	for(short i=0;i<wage.length;i++){
	  if(this.setCustomWageType(this.steHandle,description,wage[i],id,retval)!=STE_NOERROR)
		throw new STEException();
	}

	return new WageType(description,retval[0]);
  }

  /**
   * Calls native code repeatedly with t's description and code until null is returned, then copies
   * the strings into an array. No entries yields a zero-length array.
   */
  public String[] getCustomWageTypeList(WageType t){

	ArrayList returnArray= new ArrayList();
	
	String resultString = getCustomWageTypeList(this.steHandle,t.toString(),t.toInt());
	while(resultString!=null){
	  returnArray.add(resultString);
	  resultString = getCustomWageTypeList(this.steHandle,t.toString(),t.toInt());
	}

	String[] resultArray = new String[returnArray.size()];
	returnArray.toArray(resultArray);

	return resultArray;
  }

  /**
   * Same protocol as setCustomWageType: the code written into retval[0] is paired with t's
   * description in the returned BenefitType.
   */
  public BenefitType setCustomBenefitType(BenefitType t, String wage)
  throws STEException{
	if (t == null)
		throw new STEException("BenefitType is null");
	
	short[] retval = new short[1];
	int id = t.toInt();
	String description = t.toString();
	
	if(this.setCustomBenefitType(this.steHandle,description,wage,id,retval)!=STE_NOERROR)
	  throw new STEException();
	return new BenefitType(description,retval[0]);
  }
  
  /**
   * One native call per array entry, and the last call's code is returned. An empty array returns
   * a BenefitType with code 0.
   */
  public BenefitType setCustomBenefitType(BenefitType t, String[] wage)
  throws STEException{
	if (t == null)
		throw new STEException("BenefitType is null");
	
	short[] retval = new short[1];
	int id = t.toInt();
	String description = t.toString();
	for(short i=0;i<wage.length;i++){
	  if(this.setCustomBenefitType(this.steHandle,description,wage[i],id,retval)!=STE_NOERROR)
		throw new STEException();
	}

	return new BenefitType(description,retval[0]);
  }

  /**
   * Drains the native string list for t into an array, so an empty result gives length zero.
   */
  public String[] getCustomBenefitTypeList(BenefitType t){

	ArrayList returnArray= new ArrayList();
	
	String resultString = getCustomBenefitTypeList(this.steHandle,t.toString(),t.toInt());
	while(resultString!=null){
	  returnArray.add(resultString);
	  resultString = getCustomBenefitTypeList(this.steHandle,t.toString(),t.toInt());
	}

	String[] resultArray = new String[returnArray.size()];
	returnArray.toArray(resultArray);

	return resultArray;
  }

 /**
  * Registers a single string and returns an ImputedIncomeType carrying the code that native code
  * assigned.
  */
 public ImputedIncomeType setCustomImputedIncomeType(ImputedIncomeType t, String wage)
  throws STEException{
	if (t == null)
		throw new STEException("ImputedIncomeType is null");
	
	short[] retval = new short[1];
	int id = t.toInt();
	String description = t.toString();
	if(this.setCustomImputedIncomeType(this.steHandle,description,wage,id,retval)!=STE_NOERROR)
	  throw new STEException();
	return new ImputedIncomeType(description,retval[0]);
  }

 /**
  * Each entry is sent in turn, and the first failure throws, leaving earlier entries already
  * registered.
  */
 public ImputedIncomeType setCustomImputedIncomeType(ImputedIncomeType t, String[] wage)
  throws STEException{
	if (t == null)
		throw new STEException("ImputedIncomeType is null");
	
	short[] retval = new short[1];
	int id = t.toInt();
	String description = t.toString();
	
	for(short i=0;i<wage.length;i++){
	  if(this.setCustomImputedIncomeType(this.steHandle,description,wage[i],id,retval)!=STE_NOERROR)
		throw new STEException();
	}

	return new ImputedIncomeType(description,retval[0]);
  }

 /**
  * Same draining pattern as the other custom-type lists, but for imputed income types.
  */
 public String[] getCustomImputedIncomeTypeList(ImputedIncomeType t){

	ArrayList returnArray= new ArrayList();
	
	String resultString = getCustomImputedIncomeTypeList(this.steHandle,t.toString(),t.toInt());
	while(resultString!=null){
	  returnArray.add(resultString);
	  resultString = getCustomImputedIncomeTypeList(this.steHandle,t.toString(),t.toInt());
	}

	String[] resultArray = new String[returnArray.size()];
	returnArray.toArray(resultArray);

	return resultArray;
  }

  /**
   * Both methods are sent as their int codes, and only location is null-checked.
   */
  public void setCalculationMethod(String location,
								   CalcMethod percentageMethod,
								   CalcMethod aggregateMethod)
	throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	if(this.setCalculationMethod(this.steHandle, location, percentageMethod.toInt(), aggregateMethod.toInt()) != STE_NOERROR)
	  throw new STEException();
  }
	 

  /**
   * No argument is null-guarded: a null filing status or Money throws NullPointerException. The
   * three amounts go across as doubles in the listed order.
   */
  public void setFederalParameters(boolean supplemental,
								   FederalFilingStatus fedFilingStatus,
								   int numberOfAllowances,
								   boolean additionalWithholding,
								   Money extraWH,
								   Money perPayPeriodExemption,
								   Money totalPayrollExemption)
	throws STEException{
	if(this.setFederalParameters(this.steHandle,supplemental,fedFilingStatus.toInt(),
	  numberOfAllowances,additionalWithholding,extraWH.doubleValue(),
	  perPayPeriodExemption.doubleValue(),totalPayrollExemption.doubleValue())!=STE_NOERROR)
	    throw new STEException();
  }
  
  /**
   * Forwards the flag; any non-success status becomes STEException.
   */
  public void setPensionFlag(boolean pens) throws STEException{
	if (this.setPensionFlag(this.steHandle,pens)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * Both amounts must be non-null. They are sent as doubles in month-to-date, year-to-date order.
   */
  public void setMassachusettsPension(Money mtdPension, Money ytdPension) throws STEException{
	if (this.setMassachusettsPension(this.steHandle,mtdPension.doubleValue(),
	  ytdPension.doubleValue())!=STE_NOERROR)
		throw new STEException();
  }

  /**
   * Sends false for excludePension and 0 for the employer year-to-date slot, which the
   * five-argument overload fills.
   */
  public void setFICAParameters(boolean supplemental,
								Money ytdFICAgross,
								boolean ytdFICAexempt)
								throws STEException{
	if(this.setFICAParameters(this.steHandle,supplemental,false,ytdFICAgross.doubleValue(),0,ytdFICAexempt)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * Lets the caller set excludePension, but still sends 0 for the employer year-to-date amount.
   */
  public void setFICAParameters(boolean supplemental,
	boolean excludePension,
	Money ytdFICAGross,
	boolean ytdFICAexempt)
	throws STEException{
	if(this.setFICAParameters(this.steHandle,supplemental,excludePension,
	  ytdFICAGross.doubleValue(),0,ytdFICAexempt)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * The only overload that supplies ytdFICAemployer; it goes in the native slot between gross and
   * the exempt flag.
   */
  public void setFICAParameters(boolean supplemental,
								boolean excludePension,
								Money ytdFICAgross,
								Money ytdFICAemployer,
								boolean ytdFICAexempt)
								throws STEException{
	if(this.setFICAParameters(this.steHandle,supplemental,excludePension,ytdFICAgross.doubleValue(),
	  ytdFICAemployer.doubleValue(),ytdFICAexempt)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * Sends 0 in the tier 1 employer year-to-date slot, which the seven-argument overload fills.
   */
  public void setRRTAParameters(boolean tier1MedEx,
								boolean tier2MedEx,
								Money tier1YTDGross,
								Money tier1YTDExempt,
								Money tier2YTDGross,
								boolean tier1WEDlimit)
								throws STEException{
	if(this.setRRTAParameters(this.steHandle,tier1MedEx,tier2MedEx,
	  tier1YTDGross.doubleValue(),0,tier1YTDExempt.doubleValue(),
	  tier2YTDGross.doubleValue(),tier1WEDlimit)!=STE_NOERROR)
	    throw new STEException();
  }

    /**
     * Argument order matches the native call one to one, including tier1YTDEmployer before the
     * exemption amount.
     */
    public void setRRTAParameters(boolean tier1MedEx,
	boolean   tier2MedEx,
	Money     tier1YTDGross,
	Money     tier1YTDEmployer,
	Money     tier1YTDExemption,
	Money     tier2YTDGross,
	boolean tier1WEDlimit)
    throws STEException
    {
	if(this.setRRTAParameters(this.steHandle,tier1MedEx,tier2MedEx,
	  tier1YTDGross.doubleValue(),tier1YTDEmployer.doubleValue(),
	  tier1YTDExemption.doubleValue(),
	  tier2YTDGross.doubleValue(),tier1WEDlimit)!=STE_NOERROR)
	    throw new STEException();
    }

  /**
   * Returns the native result object as is. There is no status code, and nothing is done if native
   * code returns null.
   */
  public RRTACalculation getRRTACalculation(){
	return this.getRRTACalculation(this.steHandle);
  }
  
  /**
   * Sends the exempt flag and year-to-date gross. ytdGross must be non-null.
   */
  public void setMedicareParameters(boolean exempt, Money ytdGross) throws STEException{
	if(this.setMedicareParameters(this.steHandle,exempt,ytdGross.doubleValue())!=STE_NOERROR)
	  throw new STEException();
  }
  
    /**
     * Runs the base Medicare setter first. If it throws, the exempt amount is never sent; if it
     * succeeds and the second call fails, the base settings remain applied.
     */
    public void setMedicareParameters(boolean exempt, Money ytdGross,
				Money ytdExempt) throws STEException{
	this.setMedicareParameters(exempt,ytdGross);
	if(this.setAdditionalMedicareParameters(this.steHandle,ytdExempt.doubleValue())!=STE_NOERROR)
	  throw new STEException();
    }


  /**
   * Sends the status's int code, the annual amount and the child flag. There is no null guard.
   */
  public void setEICParameters(EarnedIncomeCredit eicStatus,
							   Money annualEarned,
							   boolean child1)
							   throws STEException{
	if(this.setEICParameters(this.steHandle,eicStatus.toInt(),annualEarned.doubleValue(),child1)!=STE_NOERROR)
	  throw new STEException();
  }  
  
  /**
   * Filing status crosses as its int code and exempts as a plain int.
   */
  public void setStateEICParameters(String state, StateEICFilingStatus filing, int exempts) throws STEException{
	if (state == null)
	  throw new STEException("null location code");
	
	if(this.setStateEICParameters(this.steHandle,state,filing.toInt(),exempts)!=STE_NOERROR)
	  throw new STEException();
  }  
 
  /**
   * roundingFreq crosses as its int code, and the three Money values must be non-null.
   */
  public void setStateParameters(String location,
								 boolean excludePension,
								 boolean exemptFromAll,
								 StateRounding roundingFreq,
								 Money standardDeductions,
								 Money specialDeductions,
								 Money ytdExemptions,
								 boolean excludeFringe)
								 throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	if(this.setStateParameters(this.steHandle,location,excludePension,exemptFromAll,
	  roundingFreq.toInt(),standardDeductions.doubleValue(),
	  specialDeductions.doubleValue(),ytdExemptions.doubleValue(),
	  excludeFringe)!=STE_NOERROR)
	    throw new STEException();
  }
  
  /**
   * This native call returns a boolean rather than a status short, so false is what triggers the
   * exception.
   */
  public void setStateMiscellaneousParameters(String state,String taxID,String value)
	throws STEException{
	if (state == null)
	  throw new STEException("null location code");
	
	if(!this.setStateMiscellaneousParameters(this.steHandle,state,taxID,value))
	  throw new STEException();
  }
  
  /**
   * Collects StateMiscParm entries one per native call until null. state is not null-checked here.
   */
  public ArrayList getStateMiscellaneousParametersList(String state){
	ArrayList theList = new ArrayList();
	StateMiscParm mp = this.getStateMiscellaneousParameters(this.steHandle,state);
	while(mp!=null){
	  theList.add(mp);
	  mp = this.getStateMiscellaneousParameters(this.steHandle,state);
	}
	return theList;
  }
  
  /**
   * Extended variant of the list above, draining StateMiscParmExt objects from a separate native
   * call.
   */
  public ArrayList getStateMiscellaneousParametersListExt(String state){
	ArrayList theList = new ArrayList();
	StateMiscParmExt mp = this.getStateMiscellaneousParametersExt(this.steHandle,state);
	while(mp!=null){
	  theList.add(mp);
	  mp = this.getStateMiscellaneousParametersExt(this.steHandle,state);
	}
	return theList;
  }
  
  /**
   * Collects the supplemental types reported for a location, one native call per entry, ending at
   * null.
   */
  public ArrayList getSupplementalTypes(String state){
	ArrayList theList = new ArrayList();
	SupplementalTypes st = this.getSupplementalTypes(this.steHandle,state);
	while(st!=null){
	  theList.add(st);
	  st = this.getSupplementalTypes(this.steHandle,state);
	}
	return theList;
  }
 
  /**
   * Both booleans are forwarded unchanged after the location null check.
   */
  public void setCountyParameters(String location, boolean twoPercent,
								  boolean residency)
								  throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	if(this.setCountyParameters(this.steHandle,location,twoPercent,residency)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * A null standardDeduction is sent as 0, but kyTax must be non-null because its toInt is called.
   */
  public void setKYCountyParameters(String location, CountyTax kyTax,
								  boolean residency,
								  boolean sixtyFiveWaiver,
								  Money standardDeduction)
								  throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	// A null deduction becomes 0 instead of throwing.
	double standardDed = (standardDeduction!=null)?standardDeduction.doubleValue():0;
	if(this.setKYCountyParameters(this.steHandle,location,kyTax.toInt(),
		residency,sixtyFiveWaiver,standardDed)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * A null standardDeduction is sent as 0. The other arguments are forwarded in the listed order.
   */
  public void setCityParameters(String location, boolean atFullRate,
  								  boolean residency,int numberOfExemptions,
								  Money standardDeduction)
								  throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	double standardDed = (standardDeduction!=null)?standardDeduction.doubleValue():0;
	if(this.setCityParameters(this.steHandle,location,atFullRate,residency,
							  numberOfExemptions,standardDed)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * Same argument handling as setCityParameters, but sent to the WV occupational native setter.
   */
  public void setWVOccupationalParameters(String location, boolean atFullRate,
  								  boolean residency,int numberOfExemptions,
								  Money standardDeduction)
								  throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	double standardDed = (standardDeduction!=null)?standardDeduction.doubleValue():0;
	if(this.setWVOccupationalParameters(this.steHandle,location,atFullRate,residency,
							  numberOfExemptions,standardDed)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * eddType crosses as its int code, and a null deduction becomes 0.
   */
  public void setJEDDParameters(String location, JEDDType eddType, boolean atFullRate,
  								  boolean residency,int numberOfExemptions,
								  Money standardDeduction)
								  throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	double standardDed = (standardDeduction!=null)?standardDeduction.doubleValue():0;
	if(this.setJEDDParameters(this.steHandle,location,eddType.toInt(),atFullRate,residency,
							  numberOfExemptions,standardDed)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * Same as setJEDDParameters, but with a DAFType code and the DAF native setter.
   */
  public void setDAFParameters(String location, DAFType dafType, boolean atFullRate,
  								  boolean residency,int numberOfExemptions,
								  Money standardDeduction)
								  throws STEException{
	if (location == null)
	  throw new STEException("null location code");
	
	double standardDed = (standardDeduction!=null)?standardDeduction.doubleValue():0;
	if(this.setDAFParameters(this.steHandle,location,dafType.toInt(),atFullRate,residency,
							  numberOfExemptions,standardDed)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * Null certIss or schoolDist is sent as an empty string. Only location must be non-null.
   */
  public void setSchoolDistrictParameters(String location, String certIss,
  										  String schoolDist, boolean atFullRate,
  										  boolean residency)
								          throws STEException{
	if(location == null)
	  throw new STEException("null location code");
	
	String certIssBuf = (certIss==null)?"":certIss;
	String districtBuf = (schoolDist==null)?"":schoolDist;
	
	if(this.setSchoolDistrictParameters(this.steHandle,
		location,certIssBuf,districtBuf,atFullRate,residency)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * Applies the same null-to-empty substitution and calls the same native school-district setter
   * as setSchoolDistrictParameters.
   */
  public void setPennsylvaniaEIT(String location, String certIss,
  										  String schoolDist, boolean atFullRate,
  										  boolean residency)
								          throws STEException{
	if(location == null)
	  throw new STEException("null location code");
	
	String certIssBuf = (certIss==null)?"":certIss;
	String districtBuf = (schoolDist==null)?"":schoolDist;
	
	if(this.setSchoolDistrictParameters(this.steHandle,
		location,certIssBuf,districtBuf,atFullRate,residency)!=STE_NOERROR)
	    throw new STEException();
  }


  /**
   * Sends -1 in the native rate slot, where the seven-argument overload sends the caller's rate,
   * and false for the exemption flag. Each Money argument may be null and is then sent as 0.
   */
  public void setSDI(String state,
	Money maxTaxableSDIwages,
	Money ytdSDIwages,
	Money ytdSDIemployeeContributions,
	Money ytdSDIemployerContributions)
	throws STEException {

	if(state==null)
	  throw new STEException("null location code");
	
	double maxWages,employeeBuf,employerBuf,ytdBuf;
	
	// The null-to-zero mapping lets callers omit any figure they do not track.
	maxWages = (maxTaxableSDIwages!=null)?maxTaxableSDIwages.doubleValue():0;
	employeeBuf = (ytdSDIemployeeContributions!=null)?ytdSDIemployeeContributions.doubleValue():0;
	employerBuf = (ytdSDIemployerContributions!=null)?ytdSDIemployerContributions.doubleValue():0;
	ytdBuf = (ytdSDIwages!=null)?ytdSDIwages.doubleValue():0;
	
	if(this.setSDI(this.steHandle,state,-1,maxWages,ytdBuf,
		employeeBuf,employerBuf,false)!=STE_NOERROR)
    	  throw new STEException();
  }

  /**
   * Same as the five-argument form, but the exempt flag is passed through. The rate slot still
   * receives -1.
   */
  public void setSDI(String state,
	Money maxTaxableSDIwages,
	Money ytdSDIwages,
	Money ytdSDIemployeeContributions,
	Money ytdSDIemployerContributions,
	boolean exempt)
  throws STEException {

	if(state==null)
	  throw new STEException("null location code");
	
	double maxWages,employeeBuf,employerBuf,ytdBuf;
	
	maxWages = (maxTaxableSDIwages!=null)?maxTaxableSDIwages.doubleValue():0;
	employeeBuf = (ytdSDIemployeeContributions!=null)?ytdSDIemployeeContributions.doubleValue():0;
	employerBuf = (ytdSDIemployerContributions!=null)?ytdSDIemployerContributions.doubleValue():0;
	ytdBuf = (ytdSDIwages!=null)?ytdSDIwages.doubleValue():0;
	
	if(this.setSDI(this.steHandle,state,-1,maxWages,ytdBuf,
		employeeBuf,employerBuf,exempt)!=STE_NOERROR)
    	  throw new STEException();
  }

  /**
   * The only setSDI overload that sends a caller rate; a null overrideRate is sent as 0 rather
   * than -1.
   */
  public void setSDI(String state,
	Money overrideRate,
	Money maxTaxableSDIwages,
	Money ytdSDIwages,
	Money ytdSDIemployeeContributions,
	Money ytdSDIemployerContributions,
	boolean exempt)
  throws STEException {

	if(state==null)
	  throw new STEException("null location code");
	
	double rate,maxWages,employeeBuf,employerBuf,ytdBuf;
	
	rate = (overrideRate!=null)?overrideRate.doubleValue():0;
	maxWages = (maxTaxableSDIwages!=null)?maxTaxableSDIwages.doubleValue():0;
	employeeBuf = (ytdSDIemployeeContributions!=null)?ytdSDIemployeeContributions.doubleValue():0;
	employerBuf = (ytdSDIemployerContributions!=null)?ytdSDIemployerContributions.doubleValue():0;
	ytdBuf = (ytdSDIwages!=null)?ytdSDIwages.doubleValue():0;
	
	if(this.setSDI(this.steHandle,state,rate,maxWages,ytdBuf,
		employeeBuf,employerBuf,exempt)!=STE_NOERROR)
    	  throw new STEException();
  }

  /**
   * Both the state and the rate reference code must be non-null. Hours and Money arguments may be
   * null and are then sent as 0.
   */
  public void setWashingtonIndustrialSDI(String state, String sdiRateCode,
  										 Hours ytdHours, Money maxTaxableSDIwages,
										 Money ytdSDIwages,
										 Money ytdSDIemployeeContributions,
										 Money ytdSDIemployerContributions,
										 boolean exempt)
	throws STEException {
	
	if(state==null)
	  throw new STEException("null location code");
	
	if(sdiRateCode==null)
	  throw new STEException("null sdiReference code");
	
	double maxWages,employeeBuf,employerBuf,ytdBuf;
	double hoursBuf = (ytdHours!=null)?ytdHours.doubleValue():0;
	employeeBuf = (ytdSDIemployeeContributions!=null)?ytdSDIemployeeContributions.doubleValue():0;
	employerBuf = (ytdSDIemployerContributions!=null)?ytdSDIemployerContributions.doubleValue():0;
	maxWages = (maxTaxableSDIwages!=null)?maxTaxableSDIwages.doubleValue():0;
	ytdBuf = (ytdSDIwages!=null)?ytdSDIwages.doubleValue():0;
	
	if(this.setWashingtonIndustrialSDI(this.steHandle,state,sdiRateCode,hoursBuf,
		maxWages,ytdBuf,employeeBuf,employerBuf,exempt)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Sends false for the exemption flag. Null Money values are sent as 0.
   */
  public void setFLI(String state,
	Money maxTaxableFLIwages,
	Money ytdFLIwages,
	Money ytdFLIemployeeContributions)
	throws STEException {
	
	if(state==null)
	  throw new STEException("null location code");
	
	double maxWages,employeeBuf,ytdBuf;
	employeeBuf = (ytdFLIemployeeContributions!=null)?ytdFLIemployeeContributions.doubleValue():0;
	maxWages = (maxTaxableFLIwages!=null)?maxTaxableFLIwages.doubleValue():0;
	ytdBuf = (ytdFLIwages!=null)?ytdFLIwages.doubleValue():0;
	
	if(this.setFLI(this.steHandle,state,maxWages,ytdBuf,employeeBuf,false)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Same as the four-argument form, with the exemption flag passed through.
   */
  public void setFLI(String state,
	Money maxTaxableFLIwages,
	Money ytdFLIwages,
	Money ytdFLIemployeeContributions,
	boolean exempt)
	throws STEException {
	
	if(state==null)
	  throw new STEException("null location code");
	
	double maxWages,employeeBuf,ytdBuf;
	employeeBuf = (ytdFLIemployeeContributions!=null)?ytdFLIemployeeContributions.doubleValue():0;
	maxWages = (maxTaxableFLIwages!=null)?maxTaxableFLIwages.doubleValue():0;
	ytdBuf = (ytdFLIwages!=null)?ytdFLIwages.doubleValue():0;
	
	if(this.setFLI(this.steHandle,state,maxWages,ytdBuf,employeeBuf,exempt)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Parameters keep FLI names but feed the health care subsidy fund native setter, with the same
   * null-to-zero handling.
   */
  public void setHealthCareSubsidyFund(String state,
	Money maxTaxableFLIwages,
	Money ytdFLIwages,
	Money ytdFLIemployeeContributions,
	boolean exempt)
	throws STEException {
	
	if(state==null)
	  throw new STEException("null location code");
	
	double maxWages,employeeBuf,ytdBuf;
	employeeBuf = (ytdFLIemployeeContributions!=null)?ytdFLIemployeeContributions.doubleValue():0;
	maxWages = (maxTaxableFLIwages!=null)?maxTaxableFLIwages.doubleValue():0;
	ytdBuf = (ytdFLIwages!=null)?ytdFLIwages.doubleValue():0;
	
	if(this.setHealthCareSubsidyFund(this.steHandle,state,maxWages,ytdBuf,employeeBuf,exempt)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * No location is taken. Null Money or Rate values become 0, while averageAnnualWage is sent as
   * given.
   */
  public void setMassachusettsUHI(Money maxTaxable,Rate rate,
  Money ytdTaxable,double averageAnnualWage,
  boolean nonProfit)
  throws STEException
  {
	double uhiBase,uhiRate,uhiYTDBase;
	
	uhiBase = (maxTaxable!=null)?maxTaxable.doubleValue():0;
	uhiRate = (rate!=null)?rate.doubleValue():0;
	uhiYTDBase = (ytdTaxable!=null)?ytdTaxable.doubleValue():0;
	
	if(this.setMassachusettsUHI(this.steHandle,uhiBase,uhiRate,uhiYTDBase,averageAnnualWage,nonProfit)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * Returns the native result object directly; there is no status code to check.
   */
  public UnemploymentCalculation getMassachusettsUHI()
  throws STEException
  {
        return getMassachusettsUHI(this.steHandle);
  }

    /**
     * Same null-to-zero pattern as setMassachusettsUHI, with exempt filling the native flag slot.
     */
    public void setMassachusettsEMAC(Money maxTaxable,Rate rate,
    Money ytdTaxable,
    boolean exempt)
    throws STEException
  {
    double emacBase,emacRate,emacYTDBase;
    
    emacBase = (maxTaxable!=null)?maxTaxable.doubleValue():0;
    emacRate = (rate!=null)?rate.doubleValue():0;
    emacYTDBase = (ytdTaxable!=null)?ytdTaxable.doubleValue():0;
    
    if(this.setMassachusettsEMAC(this.steHandle,emacBase,emacRate,emacYTDBase,exempt)!=STE_NOERROR)
      throw new STEException();
  }
  
    /**
     * Returns the native result object directly, with no status check.
     */
    public UnemploymentCalculation getMassachusettsEMAC()
    throws STEException
    {
        return getMassachusettsEMAC(this.steHandle);
    }

  /**
   * Sends false for the exemption flag. A null rate or base is sent as 0, while taxType must be
   * non-null.
   */
  public void setSDIEmployer(String location,SDITaxType taxType,
                Rate sdiER_Rate,Money ytdSDIbase)
                throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	double rate = (sdiER_Rate!=null)?sdiER_Rate.doubleValue():0;
	double ytdBase = (ytdSDIbase!=null)?ytdSDIbase.doubleValue():0;
	
	if(this.setSDIEmployer(this.steHandle,location,taxType.toInt(),rate,ytdBase,false)!=STE_NOERROR)
	  throw new STEException();
  }
                
  /**
   * Same as the four-argument form, with the exemption flag supplied by the caller.
   */
  public void setSDIEmployer(String location,SDITaxType taxType,
                Rate sdiER_Rate,Money ytdSDIbase,
				boolean exemptSDI_ER)
                throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	double rate = (sdiER_Rate!=null)?sdiER_Rate.doubleValue():0;
	double ytdBase = (ytdSDIbase!=null)?ytdSDIbase.doubleValue():0;
	
	if(this.setSDIEmployer(this.steHandle,location,taxType.toInt(),rate,ytdBase,exemptSDI_ER)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Adds a year-to-date exemptions amount, placed before the base in the native call. That native
   * method also declares STEException, so it may throw directly as well as return a status.
   */
  public void setSDIEmployerExt(String location,SDITaxType taxType,
                Rate sdiER_Rate, Money ytdSDIExemptions, Money ytdSDIbase,
				boolean exemptSDI_ER)
                throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	double rate = (sdiER_Rate!=null)?sdiER_Rate.doubleValue():0;
	double ytdBase = (ytdSDIbase!=null)?ytdSDIbase.doubleValue():0;
	double exemptions = (ytdSDIExemptions!=null)?ytdSDIExemptions.doubleValue():0;
	
	if(this.setSDIEmployerExt(this.steHandle,location,taxType.toInt(),rate,exemptions,ytdBase,exemptSDI_ER)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * The status is ignored and the result is read from slot 0 of a one-slot array. There is no null
   * check on location.
   */
  public Money getSDIEmployerCalc(String location, SDITaxType taxType){
	double[] results = new double[1];
	this.getSDIEmployerCalc(this.steHandle,location,taxType.toInt(),results);
	return new Money(results[0]);
  }

  /**
   * Sends false for the liability flag. A null rate, maximum or year-to-date figure is sent as 0.
   */
  public void setSUI(String state,
	Money SUIrate,
	Money maxTaxableSUIwages,
	Money ytdSUIwages)
	throws STEException {
	
	if(state==null)throw new STEException("null location code");
	
		double rate,maxWages,ytdBuf;
		rate = (SUIrate!=null)?SUIrate.doubleValue():0;
		maxWages = (maxTaxableSUIwages!=null)?maxTaxableSUIwages.doubleValue():0;
		ytdBuf = (ytdSUIwages!=null)?ytdSUIwages.doubleValue():0;
	
	if(this.setSUI(this.steHandle,state,rate,maxWages,ytdBuf,false)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * Same as the four-argument form, but the liability flag is passed through.
   */
  public void setSUI(String state,
	Money SUIrate,
	Money maxTaxableSUIwages,
	Money ytdSUIwages,		
	boolean liabilityFlag)
	throws STEException {
	
	if(state==null)throw new STEException("null location code");
	
		double rate,maxWages,ytdBuf;
		rate = (SUIrate!=null)?SUIrate.doubleValue():0;
		maxWages = (maxTaxableSUIwages!=null)?maxTaxableSUIwages.doubleValue():0;
		ytdBuf = (ytdSUIwages!=null)?ytdSUIwages.doubleValue():0;
	
	if(this.setSUI(this.steHandle,state,rate,maxWages,ytdBuf,liabilityFlag)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * The native order differs from the parameter order: rate, then ytdSUIGrossWages,
   * maxTaxableWages and ytdWorkersCompensationWages, followed by false for the excess flag.
   */
  public void setWorkersComp(String state, Money WCrate,
                             Money ytdSUIGrossWages, 
                             Money maxTaxableWages,
                             Money ytdWorkersCompensationWages)
	throws STEException {
		
	if(state==null)throw new STEException("null location code");
	
	double rate,maxBase,ytdExempt,ytdBase;
	rate = (WCrate!=null)?WCrate.doubleValue():0;
	maxBase = (maxTaxableWages!=null)?maxTaxableWages.doubleValue():0;
	// ytdSUIGrossWages fills the native slot named ytdExempt.
	ytdExempt = (ytdSUIGrossWages!=null)?ytdSUIGrossWages.doubleValue():0;
	ytdBase = (ytdWorkersCompensationWages!=null)?ytdWorkersCompensationWages.doubleValue():0;
	
	if(this.setWorkersComp(this.steHandle,state,rate,ytdExempt,maxBase,ytdBase,false)!=STE_NOERROR)
	  throw new STEException();
  }
	 
	 
  /**
   * Same mapping as the five-argument form, with excessFlag sent as the last native argument.
   */
  public void setWorkersComp(String state, Money WCrate,
                             Money ytdSUIGrossWages, 
                             Money maxTaxableWages,
                             Money ytdWorkersCompensationWages,
							 boolean excessFlag)
    throws STEException {
		
	if(state==null)throw new STEException("null location code");
	
	double rate,maxBase,ytdExempt,ytdBase;
	rate = (WCrate!=null)?WCrate.doubleValue():0;
	maxBase = (maxTaxableWages!=null)?maxTaxableWages.doubleValue():0;
	ytdExempt = (ytdSUIGrossWages!=null)?ytdSUIGrossWages.doubleValue():0;
	ytdBase = (ytdWorkersCompensationWages!=null)?ytdWorkersCompensationWages.doubleValue():0;
	
	if(this.setWorkersComp(this.steHandle,state,rate,ytdExempt,maxBase,ytdBase,excessFlag)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Null reference or jurisdiction codes are sent as empty strings, and a null preSurchargeExempt
   * as 0. calcMethod must be non-null.
   */
  public void setEMST(String state,
									   String taxRateRefCode,
									   String taxJurisdictionCode,
									   boolean atMaxTaxRate,
									   boolean oneTimeTransactionOnly,
									   CalcMethod calcMethod,
									   Money preSurchargeExempt,
									   boolean excludeIfUsingCustomCalculation)
	throws STEException{

	if (state == null)
	  throw new STEException("null location code");
	
	String txRateCode = (taxRateRefCode==null)?"":taxRateRefCode;
	String txJurisCode = (taxJurisdictionCode==null)?"":taxJurisdictionCode;
	
	double surExempt = (preSurchargeExempt!=null)?preSurchargeExempt.doubleValue():0;
	
	if(this.setEMST(this.steHandle,state,txRateCode,txJurisCode,atMaxTaxRate,
		oneTimeTransactionOnly,calcMethod.toInt(),surExempt,excludeIfUsingCustomCalculation)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Like setEMST, but adds a year-to-date surcharge exemption with the same null-to-zero handling,
   * and calls the Pennsylvania native setter.
   */
  public void setPennsylvaniaEMST(String state,
									   String taxRateRefCode,
									   String taxJurisdictionCode,
									   boolean atMaxTaxRate,
									   boolean oneTimeTransactionOnly,
									   CalcMethod calcMethod,
									   Money preSurchargeExempt,
									   Money ytdSurchargeExempt,
									   boolean excludeIfUsingCustomCalculation)
	throws STEException{

	if (state == null)
	  throw new STEException("null location code");
	
	String txRateCode = (taxRateRefCode==null)?"":taxRateRefCode;
	String txJurisCode = (taxJurisdictionCode==null)?"":taxJurisdictionCode;
	
	double surExempt = (preSurchargeExempt!=null)?preSurchargeExempt.doubleValue():0;
	double ytdSurExempt = (ytdSurchargeExempt!=null)?ytdSurchargeExempt.doubleValue():0;
	
	if(this.setPennsylvaniaEMST(this.steHandle,state,txRateCode,txJurisCode,atMaxTaxRate,
		oneTimeTransactionOnly,calcMethod.toInt(),surExempt,ytdSurExempt,excludeIfUsingCustomCalculation)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Sends zeros for all eight year-to-date slots. wt must be non-null, while null net or calc
   * values become 0.
   */
  public void setGrossUp(Money net,
	Money calc,
	WageType wt)
	throws STEException{
	
	double netBuf,calcBuf;
	int wtBuf;
	wtBuf = wt.toInt();
	calcBuf = (calc!=null)?calc.doubleValue():0;
	netBuf = (net!=null)?net.doubleValue():0;
	
	if(this.setGrossUp(this.steHandle,netBuf,calcBuf,wtBuf,0,0,0,0,0,0,0,0)!=STE_NOERROR)
	  throw new STEException();
  }
  
  /**
   * Each of the eight year-to-date amounts may be null and is then sent as 0. The net-side figures
   * go first, then the calc-side ones, matching the native order.
   */
  public void setGrossUp(Money net,
	Money calc,
	WageType wt,
	Money netYTDgross,
	Money netYTDFica,
	Money netYTDMedicare,
	Money netYTDSUI,
	Money calcYTDgross,
	Money calcYTDFica,
	Money calcYTDMedicare,
	Money calcYTDSUI
	)
  throws STEException{
	double netBuf,calcBuf,nytdg,cytdg,nytdf,cytdf,nytdm,cytdm,nytdsu;
	double cytdsu;
	
	int wtBuf;
	wtBuf = wt.toInt();
	calcBuf = (calc!=null)?calc.doubleValue():0;
	netBuf = (net!=null)?net.doubleValue():0;
	nytdg = (netYTDgross!=null)?netYTDgross.doubleValue():0;
	cytdg = (calcYTDgross!=null)?calcYTDgross.doubleValue():0;
	nytdf = (netYTDFica!=null)?netYTDFica.doubleValue():0;
	cytdf = (calcYTDFica!=null)?calcYTDFica.doubleValue():0;
	nytdm = (netYTDMedicare!=null)?netYTDMedicare.doubleValue():0;
	cytdm = (calcYTDMedicare!=null)?calcYTDMedicare.doubleValue():0;
	nytdsu = (netYTDSUI!=null)?netYTDSUI.doubleValue():0;
	cytdsu = (calcYTDSUI!=null)?calcYTDSUI.doubleValue():0;
	
	if(this.setGrossUp(this.steHandle,netBuf,calcBuf,wtBuf,nytdg,nytdf,nytdm,nytdsu,
		cytdg,cytdf,cytdm,cytdsu)!=STE_NOERROR)
		throw new STEException();
  }

    /**
     * Wraps the native double in Money. The declared exception is not raised by this wrapper.
     */
    public Money getGrossUp()
    throws STEException {
	return new Money(this.getGrossUp(this.steHandle));
    }

  /**
   * Sends false in the last native slot. ER_Rate is not null-guarded.
   */
  public void setUnemployment(String location,
							  Rate ER_Rate)
							  throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	if(this.setUnemployment(this.steHandle,location,ER_Rate.doubleValue(),false)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Same as the two-argument form, with exemptER filling the native flag slot.
   */
  public void setUnemployment(String location,
							  Rate ER_Rate,
							  boolean exemptER)
							  throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	if(this.setUnemployment(this.steHandle,location,ER_Rate.doubleValue(),exemptER)!=STE_NOERROR)
	  throw new STEException();
  }

  /**
   * Both ER_Rate and UIWages must be non-null. The liability flag goes into the native flag slot.
   */
  public void setUnemploymentExt(String location,
								 Rate ER_Rate,
								 Money UIWages, // UI direct wages
							     boolean liabilityFlag)
							     throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	if(this.setUnemploymentExt(this.steHandle,location,ER_Rate.doubleValue(),
	  UIWages.doubleValue(),liabilityFlag)!=STE_NOERROR)
	    throw new STEException();
  }

  /**
   * Sends false in the last native slot, which the four-argument overload fills from reserved.
   */
  public void setUnemploymentSurcharge(String location,
                                  SurchargeTaxType surchargeTaxType,
                                  Rate rate)
                                  throws STEException{
        if(location==null)
          throw new STEException("null location code");

        if(this.setUnemploymentSurcharge(this.steHandle,
          location,surchargeTaxType.toInt(),
          rate.doubleValue(), false)!=STE_NOERROR)
            throw new STEException();
  }

  /**
   * Forwards reserved into the native cash_data slot.
   */
  public void setUnemploymentSurcharge(String location,
                                  SurchargeTaxType surchargeTaxType,
                                  Rate rate,
						  boolean reserved)
                                  throws STEException{
        if(location==null)
          throw new STEException("null location code");

        if(this.setUnemploymentSurcharge(this.steHandle,
          location,surchargeTaxType.toInt(),
          rate.doubleValue(), reserved)!=STE_NOERROR)
            throw new STEException();
  }

  /**
   * Checks location for null, then returns the native result object directly.
   */
  public UnemploymentCalculation getUnemployment(String location)
                                  throws STEException{
	if(location==null)
	  throw new STEException("null location code");
	
	return getUnemployment(this.steHandle,location);
  }

  /**
   * No null check and no status: this returns whatever object native code produces for the
   * location and surcharge code.
   */
  public UnemploymentCalculation getUnemploymentSurcharge(String location,
                                  SurchargeTaxType surchargeTaxType){
	return this.getUnemploymentSurcharge(this.steHandle,location,
      surchargeTaxType.toInt());
  }
	
	/**
	 * rate must be non-null. The flag is forwarded unchanged.
	 */
	public void setRailroadUnemployment(Rate rate,
										boolean statutoryEmployee)
										throws STEException{
	if(this.setRailroadUnemployment(this.steHandle,rate.doubleValue(),statutoryEmployee)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Returns the native result object directly, with no status check.
	 */
	public RUIACalculation getRailroadUnemployment() throws STEException{
	return this.getRailroadUnemployment(this.steHandle);
	}

	/**
	 * SDI_code and taxList are forwarded without null checks; only state is checked.
	 */
	public void setTaxList(String state,
						   boolean setTax,
						   String SDI_code,
						   String taxList)
						   throws STEException{
	if (state==null)
	  throw new STEException("null location code");
	
	if(this.setTaxList(this.steHandle,state,setTax,SDI_code,taxList)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Drains TaxItem entries one per native call until null, in the order native code yields them.
	 */
	public ArrayList getTaxList(){
	ArrayList retval = new ArrayList();

	TaxItem ti = this.getTaxList(this.steHandle);
	while(ti!=null){
	  retval.add(ti);
	  ti=this.getTaxList(this.steHandle);
	}

	return retval;
	}

	/**
	 * Extended list, drained from a separate native call in the same null-terminated way.
	 */
	public ArrayList getTaxListExt(){
	ArrayList retval = new ArrayList();

	TaxItem ti = this.getTaxListExt(this.steHandle);
	while(ti!=null){
	  retval.add(ti);
	  ti=this.getTaxListExt(this.steHandle);
	}

	return retval;
	}
	

	/**
	 * Per-jurisdiction TaxItem list; state is passed unchecked to each native call.
	 */
	public ArrayList getTaxIDList(String state){
	ArrayList retval = new ArrayList();

	TaxItem ti = this.getTaxIDList(this.steHandle,state);
	while(ti!=null){
	  retval.add(ti);
	  ti=this.getTaxIDList(this.steHandle,state);
	}

	return retval;
	}
	
	/**
	 * Extended per-jurisdiction list, using the same draining loop as getTaxIDList.
	 */
	public ArrayList getTaxIDListExt(String state){
	ArrayList retval = new ArrayList();

	TaxItem ti = this.getTaxIDListExt(this.steHandle,state);
	while(ti!=null){
	  retval.add(ti);
	  ti=this.getTaxIDListExt(this.steHandle,state);
	}

	return retval;
	}

	/**
	 * Collects BenefitItem entries for one benefit description until native code returns null.
	 */
	public ArrayList getBenefitStatusList(String benefitDesc){
	ArrayList retval = new ArrayList();

	BenefitItem bi = this.getBenefitStatusList(this.steHandle,benefitDesc);
	while(bi!=null){
	  retval.add(bi);
	  bi = this.getBenefitStatusList(this.steHandle,benefitDesc);
	}

	return retval;
	}

	/**
	 * Extended variant using a separate native call and the same loop.
	 */
	public ArrayList getBenefitStatusListExt(String benefitDesc){
	ArrayList retval = new ArrayList();

	BenefitItem bi = this.getBenefitStatusListExt(this.steHandle,benefitDesc);
	while(bi!=null){
	  retval.add(bi);
	  bi = this.getBenefitStatusListExt(this.steHandle,benefitDesc);
	}

	return retval;
	}

	/**
	 * Returns native text for one tax id at a location, with no status check.
	 */
	public String getTaxInfoTable(String state,String taxID){
	return this.getTaxInfoTable(this.steHandle,state,taxID);
	}

   /**
    * Forwards the nexus flag for a location; a null state is rejected first.
    */
   public void setNexus(String state,boolean nexus) throws STEException{
   if(state==null)
	  throw new STEException("null location code");
	
	  if(this.setNexus(this.steHandle,state,nexus)!=STE_NOERROR)
	throw new STEException();
   }
  
   /**
    * Returns the native boolean directly. state is not null-checked.
    */
   public boolean getNexus(String state){
   return this.getNexus(this.steHandle,state);
   }

	/**
	 * Collects TaxCalculation objects one per native call until null; an empty list means none
	 * were reported.
	 */
	public ArrayList getTaxCalcList(){
	ArrayList retval = new ArrayList();

	TaxCalculation tc = this.getTaxCalcList(this.steHandle);
	while(tc!=null){
	  retval.add(tc);
	  tc = this.getTaxCalcList(this.steHandle);
	}

	return retval;
	}

	/**
	 * Runs the native calculation over what has been set on this handle. The get*Calc methods then
	 * read values from the same handle.
	 */
	public void calculateTaxes() throws STEException{
	if (this.calculateTaxes(this.steHandle)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Fills a two-slot array: slot 0 is read here and slot 1 by getFederalSupplementalCalc, so the
	 * native fetch is repeated for each. The native double return is ignored.
	 */
	public Money getFederalCalc(){
	double[] retvals = new double[2];
	this.getFederalCalc(this.steHandle,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Repeats the same native fetch as getFederalCalc and reads slot 1.
	 */
	public Money getFederalSupplementalCalc(){
	double[] retvals = new double[2];
	this.getFederalCalc(this.steHandle,retvals);
	return new Money(retvals[1]);
	}
	
	/**
	 * The value comes back as the native return itself, with no array involved.
	 */
	public Money getFICACalc(){
	return new Money(this.getFICACalc(this.steHandle));
	}

	/**
	 * Employer counterpart of getFICACalc, returned directly by native code.
	 */
	public Money getEmployerFICACalc(){
	return new Money(this.getEmployerFICACalc(this.steHandle));
	}

	/**
	 * The native double return is wrapped in Money.
	 */
	public Money getMedicareCalc(){
	return new Money(this.getMedicareCalc(this.steHandle));
	}

	/**
	 * Reads a separate native value from getMedicareCalc.
	 */
	public Money getAdditionalMedicareCalc(){
	return new Money(this.getAdditionalMedicareCalc(this.steHandle));
	}

	/**
	 * Employer amount, returned directly as a double and wrapped in Money.
	 */
	public Money getEmployerMedicareCalc(){
	return new Money(this.getEmployerMedicareCalc(this.steHandle));
	}

	/**
	 * Single native double with no location argument.
	 */
	public Money getEICCalc(){
	return new Money(this.getEICCalc(this.steHandle));
	}

	/**
	 * Per-location value returned directly by native code; state is not null-checked.
	 */
	public Money getStateEICCalc(String state){
	return new Money(this.getStateEICCalc(this.steHandle,state));
	}
	
	/**
	 * Slot 0 of the two-slot native result for the location.
	 */
	public Money getStateCalc(String state){
	double[] retvals = new double[2];
	this.getStateCalc(this.steHandle,state,retvals);
	return new Money(retvals[0]);
	}
	
	/**
	 * Slot 1 of the same native fetch that getStateCalc makes.
	 */
	public Money getStateSupplementalCalc(String state){
	double[] retvals = new double[2];
	this.getStateCalc(this.steHandle,state,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the native county fetch for the location.
	 */
	public Money getCountyCalc(String location){
	double[] retvals = new double[2];
	this.getCountyCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the county fetch, requested again independently of getCountyCalc.
	 */
	public Money getCountySupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getCountyCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

                /**
                 * kyTax selects the county tax by its int code, and slot 0 is returned.
                 */
                public Money getKYCountyCalc(String location, CountyTax kyTax){
                        double[] retvals = new double[2];
                        this.getKYCountyCalc(this.steHandle,location,kyTax.toInt(),retvals);
                        return new Money(retvals[0]);
                }

                /**
                 * Same fetch as getKYCountyCalc, reading slot 1.
                 */
                public Money getKYCountySupplementalCalc(String location, CountyTax kyTax){
                        double[] retvals = new double[2];
                        this.getKYCountyCalc(this.steHandle,location,kyTax.toInt(),retvals);
                        return new Money(retvals[1]);
                }

	/**
	 * Slot 0 of the native city fetch.
	 */
	public Money getCityCalc(String location){
	double[] retvals = new double[2];
	this.getCityCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the native city fetch.
	 */
	public Money getCitySupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getCityCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}
        
    /**
     * Slot 0 of the WV occupational fetch for the location.
     */
    public Money getWVOccupationalCalc(String location){
	double[] retvals = new double[2];
	this.getWVOccupationalCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the WV occupational fetch.
	 */
	public Money getWVOccupationalSupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getWVOccupationalCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * The JEDD code is sent as its int value, and slot 0 is read.
	 */
	public Money getJEDDCalc(String location,JEDDType eddType){
	double[] retvals = new double[2];
	this.getJEDDCalc(this.steHandle,location,eddType.toInt(),retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Same JEDD fetch, reading slot 1.
	 */
	public Money getJEDDSupplementalCalc(String location,JEDDType eddType){
	double[] retvals = new double[2];
	this.getJEDDCalc(this.steHandle,location,eddType.toInt(),retvals);
	return new Money(retvals[1]);
	}

	/**
	 * The DAF code is sent as its int value, and slot 0 is read.
	 */
	public Money getDAFCalc(String location,DAFType dafType){
	double[] retvals = new double[2];
	this.getDAFCalc(this.steHandle,location,dafType.toInt(),retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Same DAF fetch, reading slot 1.
	 */
	public Money getDAFSupplementalCalc(String location,DAFType dafType){
	double[] retvals = new double[2];
	this.getDAFCalc(this.steHandle,location,dafType.toInt(),retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the school-district fetch; getSchoolDistrictSupplementalCalc reads slot 1.
	 */
	public Money getSchoolDistrictCalc(String location){
	double[] retvals = new double[2];
	this.getSchoolDistrictCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Four slots are copied in order into the result object's four constructor arguments.
	 */
	public PennsylvaniaEITCalculation getPennsylvaniaEITCalc(String location){
	double[] retvals = new double[4];
	this.getPAEITCalc(this.steHandle,location,retvals);
	PennsylvaniaEITCalculation results = new PennsylvaniaEITCalculation(
	new Money(retvals[0]),new Money(retvals[1]),new Money(retvals[2]),new Money(retvals[3]));
	return results;
	}

	/**
	 * Slot 1 of the school-district fetch, requested anew.
	 */
	public Money getSchoolDistrictSupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getSchoolDistrictCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the native SDI fetch for the location.
	 */
	public Money getSDICalc(String location){
	double[] retvals = new double[2];
	this.getSDICalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the native SDI fetch.
	 */
	public Money getSDISupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getSDICalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * One-slot result keyed by location and rate code, neither of which is null-checked.
	 */
	public Money getWashingtonIndustrialSDI(String location, String sdiRateCode){
	double[] retvals = new double[1];
	this.getWashingtonIndustrialSDI(this.steHandle,location,sdiRateCode,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 0 of the FLI fetch.
	 */
	public Money getFLICalc(String location){
	double[] retvals = new double[2];
	this.getFLICalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the FLI fetch.
	 */
	public Money getFLISupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getFLICalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the health care subsidy fund fetch.
	 */
	public Money getHealthCareSubsidyFundCalc(String location){
	double[] retvals = new double[2];
	this.getHealthCareSubsidyFundCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the health care subsidy fund fetch.
	 */
	public Money getHealthCareSubsidyFundSupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getHealthCareSubsidyFundCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the SUI fetch for the location.
	 */
	public Money getSUICalc(String location){
	double[] retvals = new double[2];
	this.getSUICalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the SUI fetch.
	 */
	public Money getSUISupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getSUICalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the workers comp fetch.
	 */
	public Money getWorkersCompCalc(String location){
	double[] retvals = new double[2];
	this.getWorkersCompCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the workers comp fetch.
	 */
	public Money getWorkersCompSupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getWorkersCompCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * One-slot result with no location argument.
	 */
	public Money getMarianaWST(){
	double[] retval = new double[1];
	this.getMarianaWST(this.steHandle,retval);
	return new Money(retval[0]);
	}
	


	/**
	 * Slot 0 of the EMST fetch; getEMSTSupplementalCalc reads slot 1.
	 */
	public Money getEMSTCalc(String location){
	double[] retvals = new double[2];
	this.getEMSTCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Four slots are copied in order into the result object, the same pattern as
	 * getPennsylvaniaEITCalc.
	 */
	public PennsylvaniaEMSTCalculation getPennsylvaniaEMSTCalc(String location){
	double[] retvals = new double[4];
	this.getPAEMSTCalc(this.steHandle,location,retvals);
	PennsylvaniaEMSTCalculation results = new PennsylvaniaEMSTCalculation(
	new Money(retvals[0]),new Money(retvals[1]),new Money(retvals[2]),new Money(retvals[3]));
	return results;
	}

	/**
	 * Slot 1 of the EMST fetch.
	 */
	public Money getEMSTSupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getEMSTCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Slot 0 of the MCTMT fetch, which takes no location.
	 */
	public Money getMCTMTCalc(){
	double[] retvals = new double[2];
	this.getMCTMTCalc(this.steHandle,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the MCTMT fetch.
	 */
	public Money getMCTMTSupplementalCalc(){
	double[] retvals = new double[2];
	this.getMCTMTCalc(this.steHandle,retvals);
	return new Money(retvals[1]);
	}

	public void getMCTMT(){
	}

	/**
	 * Sends false in the native excludeWages slot. transitTaxType must be non-null.
	 */
	public void setTransitTax(String location,TransitTaxType transitTaxType) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	if (this.setTransitTax(this.steHandle,location,transitTaxType.toInt(),false)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Forwards reserved into the native excludeWages slot.
	 */
	public void setTransitTax(String location,TransitTaxType transitTaxType, boolean reserved) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	if (this.setTransitTax(this.steHandle,location,transitTaxType.toInt(),reserved)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * The transit code goes as its int value, and slot 0 is read.
	 */
	public Money getTransitTaxCalc(String location,TransitTaxType transitTaxType)
	{
	double[] retvals = new double[2];
	this.getTransitTaxCalc(this.steHandle,location,transitTaxType.toInt(),retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Same transit fetch, reading slot 1.
	 */
	public Money getTransitTaxSupplementalCalc(String location, TransitTaxType transitTaxType)
	{
	double[] retvals = new double[2];
	this.getTransitTaxCalc(this.steHandle,location,transitTaxType.toInt(),retvals);
	return new Money(retvals[1]);
	}

	/**
	 * The caller's flag fills the second native slot and false the third. A null rate is sent as
	 * 0.
	 */
	public void setWyomingWorkersComp(Rate rate,boolean reserved) throws STEException{
	double dRate = (rate!=null)?rate.doubleValue():0;
	if (this.setWyomingWorkersComp(this.steHandle,dRate,reserved,false)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Both flags are passed through in order, and a null rate becomes 0.
	 */
	public void setWyomingWorkersComp(Rate rate,boolean workCompExempt,boolean inExempts) throws STEException{
	double dRate = (rate!=null)?rate.doubleValue():0;
	if (this.setWyomingWorkersComp(this.steHandle,dRate,workCompExempt,inExempts)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Slot 0 of the Wyoming workers comp fetch.
	 */
	public Money getWyomingWorkersCompCalc(){
	double[] retvals = new double[2];
	this.getWyomingWorkersCompCalc(this.steHandle,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the Wyoming workers comp fetch.
	 */
	public Money getWyomingWorkersCompSupplementalCalc(){
	double[] retvals = new double[2];
	this.getWyomingWorkersCompCalc(this.steHandle,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Sends false for the exemption flag, and a null rate becomes 0.
	 */
	public void setWashingtonIndustrialInsurance(String location, Rate rate) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	double dRate = (rate!=null)?rate.doubleValue():0;
	if (this.setWashingtonIndustrialInsurance(this.steHandle,location,dRate,false)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Same as the two-argument form, with exemptFromTaxes passed through.
	 */
	public void setWashingtonIndustrialInsurance(String location, Rate rate,boolean exemptFromTaxes) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	double dRate = (rate!=null)?rate.doubleValue():0;
	if (this.setWashingtonIndustrialInsurance(this.steHandle,location,dRate,exemptFromTaxes)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Both location and classification must be non-null. Null hours or rate are sent as 0.
	 */
	public void setWashingtonIndustrialInsuranceExt(String location, String classification, Hours hoursPeriodChange, Rate rate,boolean exemptFromTaxes) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	if(classification==null)
	  throw new STEException("null sdiReference code");
	
	double dRate = (rate!=null)?rate.doubleValue():0;
	double hours = (hoursPeriodChange!=null)?hoursPeriodChange.doubleValue():0;
	if (this.setWashingtonIndustrialInsuranceExt(this.steHandle,location,classification,hours,dRate,exemptFromTaxes)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Slot 0 of the Washington industrial insurance fetch.
	 */
	public Money getWashingtonIndustrialInsuranceCalc(String location){
	double[] retvals = new double[2];
	this.getWashingtonIndustrialInsuranceCalc(this.steHandle,location,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the same fetch.
	 */
	public Money getWashingtonIndustrialInsuranceSupplementalCalc(String location){
	double[] retvals = new double[2];
	this.getWashingtonIndustrialInsuranceCalc(this.steHandle,location,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * One-slot result per classification; the status is ignored.
	 */
	public Money getWashingtonIndustrialInsuranceCalcExt(String location, String classification){
	double[] retvals = new double[1];
	this.getWashingtonIndustrialInsuranceCalcExt(this.steHandle,location,classification,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 0 of the Oregon workers comp fetch.
	 */
	public Money getOregonWorkersCompCalc(){
	double[] retvals = new double[2];
	this.getOregonWorkersCompCalc(this.steHandle,retvals);
	return new Money(retvals[0]);
	}

	/**
	 * Slot 1 of the Oregon workers comp fetch.
	 */
	public Money getOregonWorkersCompSupplementalCalc(){
	double[] retvals = new double[2];
	this.getOregonWorkersCompCalc(this.steHandle,retvals);
	return new Money(retvals[1]);
	}

	/**
	 * Sends false in the native exclude slot. employeeCount is passed as a plain int.
	 */
	public void setHeadTax(String location,int employeeCount) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	if (this.setHeadTax(this.steHandle,location,employeeCount,false)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Forwards reserved into the native exclude slot.
	 */
	public void setHeadTax(String location,int employeeCount,boolean reserved) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	if (this.setHeadTax(this.steHandle,location,employeeCount,reserved)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * The native double is returned directly and wrapped in Money.
	 */
	public Money getHeadTax(String location){
	return new Money(this.getHeadTax(this.steHandle,location));
	}

	/**
	 * A null gross is sent as 0, and false goes to the native excludeFromNet slot.
	 */
	public void setPercentTotalPayrollTax(String location,PercentOfPayrollTax ptTax,Money grossWages) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	double gross = (grossWages!=null)?grossWages.doubleValue():0;
	
	if (this.setPercentTotalPayrollTax(this.steHandle,location,ptTax.toInt(),gross,false)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Same as the three-argument form, with reserved filling excludeFromNet.
	 */
	public void setPercentTotalPayrollTax(String location,PercentOfPayrollTax ptTax,Money grossWages, boolean reserved) throws STEException{
	if (location==null)
	  throw new STEException("null location code");
	
	double gross = (grossWages!=null)?grossWages.doubleValue():0;
	
	if (this.setPercentTotalPayrollTax(this.steHandle,location,ptTax.toInt(),gross,reserved)!=STE_NOERROR)
	  throw new STEException();
	}

	/**
	 * Returns the native double for the location and tax code. ptTax must be non-null.
	 */
	public Money getPercentTotalPayrollTax(String location, PercentOfPayrollTax ptTax){
	return new Money(this.getPercentTotalPayrollTax(this.steHandle,location,ptTax.toInt()));
	}

	/**
	 * Separate native run from calculateTaxes, with the same status handling.
	 */
	public void calculateEmployerTaxes() throws STEException{
	if (this.calculateEmployerTaxes(this.steHandle)!=STE_NOERROR)
	  throw new STEException();
	}
 
    /**
     * Reads the library's error number without a handle. The two-argument constructor pairs it
     * with getStringError to build its message.
     */
    public int getErrorNo(){ return getErrno();}
    
    /**
     * Converts an error number to native message text.
     */
    public String getStringError(int errNo){ return getStrError(errNo); }
    
	/**
	 * Cached by loadBenefits; false before the first call.
	 */
	public boolean isBenefitCatchUp(){
	return this.benefitCatchUp;
	}

	/**
	 * Value from the last loadBenefits call; null before any call.
	 */
	public Money getBenefitCTD(){
	return this.benefitCTD;
	}
	
	/**
	 * Slot 6 from the last loadBenefits call.
	 */
	public Money getBenefitPercent(){
		return this.benefitPercent;
	}

	/**
	 * Decoded from slot 0 by matchEnumVal during loadBenefits.
	 */
	public BenefitType getBenefitType(){
	return this.benefitType;
	}

	/**
	 * Decoded from slot 1 during loadBenefits.
	 */
	public WageType getBenefitWageType(){
	return this.benefitWageType;
	}

	/**
	 * Slot 3 of the last loadBenefits read.
	 */
	public Money getBenefitYTD(){
	return this.benefitYTD;
	}

	/**
	 * Slot 4 of the last loadBenefits read.
	 */
	public Money getBenefitLimit(){
	return this.benefitLimit;
	}

	/**
	 * Slot 5 of the last loadBenefits read.
	 */
	public Money getBenefitAmt(){
	return this.benefitAmt;
	}

	/**
	 * Slot 8 of the last loadBenefits read.
	 */
	public Money getBenefitEmployerContribution(){
	return this.benefitEmployerContribution;
	}

	/**
	 * Slot 9 of the last loadBenefits read.
	 */
	public Money getBenefitEmployerContributionYTD(){
	return this.benefitEmployerContributionYTD;
	}
	
	/**
	 * Slot 10 of the last loadBenefits read.
	 */
	public Money getBenefitEmployerAmt(){
		return this.benefitEmployerAmt;
	}

	/**
	 * Slot 1 from the last loadWages call; null before any call.
	 */
	public Money getWageCTD(){
	return this.wageCTD;
	}

	/**
	 * Slot 0 from loadWages, wrapped as Hours.
	 */
	public Hours getWageHours(){
	return this.wageHours;
	}

	/**
	 * Slot 2 from the last loadWages call.
	 */
	public Money getWageMTD(){
	return this.wageMTD;
	}

	/**
	 * Slot 3 from the last loadWages call.
	 */
	public Money getWageQTD(){
	return this.wageQTD;
	}

	/**
	 * Slot 4 from the last loadWages call.
	 */
	public Money getWageYTD(){
	return this.wageYTD;
	}
	
  	/**
  	 * Native calculation run for the Canada settings on this handle. A non-success status throws.
  	 */
  	public void canadaCalculateTaxes() throws STEException{
  		if (this.canadaCalculateTaxes(this.steHandle) != STE_NOERROR){
  			throw new STEException();
  		}
  	}  
  	
  	/**
  	 * Native double wrapped in Money. The declared exception is not raised here.
  	 */
  	public Money canadaGetCPPCalc() throws STEException{
  		return new Money(this.canadaGetCPPCalc(this.steHandle));
  	}
  	
  	/**
  	 * Bonus-related amount, read by a native call separate from canadaGetCPPCalc.
  	 */
  	public Money canadaGetBonusCPPCalc() throws STEException{
  		return new Money(this.canadaGetBonusCPPCalc(this.steHandle));
  	}
  	
  	/**
  	 * Bonus counterpart of canadaGetQPPCalc, read directly as a double.
  	 */
  	public Money canadaGetBonusQPPCalc() throws STEException{
  		return new Money(this.canadaGetBonusQPPCalc(this.steHandle));
  	}

  	/**
  	 * Bonus counterpart of canadaGetEICalc.
  	 */
  	public Money canadaGetBonusEICalc() throws STEException{
  		return new Money(this.canadaGetBonusEICalc(this.steHandle));
  	}  	
  	
  	/**
  	 * Native double wrapped in Money, with no status check.
  	 */
  	public Money canadaGetQPPCalc() throws STEException{
  		return new Money(this.canadaGetQPPCalc(this.steHandle));
  	}
  	
  	/**
  	 * Employer amount, read directly as a double.
  	 */
  	public Money canadaGetQPPEmployerCalc() throws STEException{
  		return new Money(this.canadaGetQPPEmployerCalc(this.steHandle));	
  	}
  	
  	/**
  	 * Native double wrapped in Money.
  	 */
  	public Money canadaGetFederalCalc() throws STEException{
  		return new Money(this.canadaGetFederalCalc(this.steHandle));
  	}
  	
  	/**
  	 * Forwards to the native method named canadaGetQSP and, unlike its neighbours, declares no
  	 * exception.
  	 */
  	public Money canadaGetQuebecSinglePaymentTax(){
  		return new Money(this.canadaGetQSP(this.steHandle));
  	}
  	
  	/**
  	 * Native double wrapped in Money.
  	 */
  	public Money canadaGetEICalc() throws STEException{
  		return new Money(this.canadaGetEICalc(this.steHandle));
  	}
  	
  	/**
  	 * Employer counterpart of canadaGetEICalc.
  	 */
  	public Money canadaGetEIEmployerCalc() throws STEException{
  		return new Money(this.canadaGetEIEmployerCalc(this.steHandle));
  	}
  	
  	/**
  	 * The null check guards location, and the native double is then returned as Money.
  	 */
  	public Money canadaGetProvincialTax(String location) throws STEException{
  		if(location==null)
  			throw new STEException("null location code");
  		return new Money(this.canadaGetProvincialTax(this.steHandle,location));
  	}
  	
  	/**
  	 * Same null guard, then the native bonus tax for the location.
  	 */
  	public Money canadaGetCalculatedBonusTax(String location) throws STEException{
  		if(location==null)
  			throw new STEException("null location code");
  		return new Money(this.canadaGetCalculatedBonusTax(this.steHandle,location));
  	}
  	
  	/**
  	 * Same null guard, then the native lump-sum tax for the location.
  	 */
  	public Money canadaGetCalculatedLumpSumTax(String location) throws STEException{
  		if(location==null)
  			throw new STEException("null location code");
  		return new Money(this.canadaGetCalculatedLumpSumTax(this.steHandle,location));
  	}
  	
  	/**
  	 * All four Money values must be non-null, and they are sent as doubles in the listed order.
  	 */
  	public void canadaSetFederalParameters(Money basicExemption,Money taxExempt,Money cppExempt,Money yearsOfOverpayRR3) throws STEException{
  		if (this.canadaSetFederalParameters(this.steHandle,basicExemption.doubleValue(),
  				taxExempt.doubleValue(),cppExempt.doubleValue(),yearsOfOverpayRR3.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Adds the insurable flag ahead of the amounts, using the overloaded native method with the
  	 * boolean.
  	 */
  	public void canadaSetFederalParameters(boolean canCPPInsurable,Money basicExemption,Money taxExempt,Money cppExempt,Money yearsOfOverpayRR3) throws STEException{
  		if (this.canadaSetFederalParameters(this.steHandle,canCPPInsurable,basicExemption.doubleValue(),
  				taxExempt.doubleValue(),cppExempt.doubleValue(),yearsOfOverpayRR3.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Six Money values must be non-null. otherRate fills the native slot named ytdQPIP.
  	 */
  	public void canadaSetProvincialParameters(String location,Money taxEx,Money fedReduction,Money yearsOfOverpayRR3,Money yearsOfOverpayTD1,Money leave,Money otherRate) throws STEException{
  		if (location == null)
  			  throw new STEException("null location code");
  		if (this.canadaSetProvincialParameters(this.steHandle,location,taxEx.doubleValue(),fedReduction.doubleValue(),yearsOfOverpayRR3.doubleValue(),
  				yearsOfOverpayTD1.doubleValue(),leave.doubleValue(),otherRate.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}

  	/**
  	 * Same as the seven-argument form, with the insurable flag sent before the location.
  	 */
  	public void canadaSetProvincialParameters(boolean canEIInsurable,String location,Money taxEx,Money fedReduction,Money yearsOfOverpayRR3,Money yearsOfOverpayTD1,Money leave,Money otherRate) throws STEException{
  		if (location == null)
  			  throw new STEException("null location code");
  		if (this.canadaSetProvincialParameters(this.steHandle,canEIInsurable,location,taxEx.doubleValue(),fedReduction.doubleValue(),yearsOfOverpayRR3.doubleValue(),
  				yearsOfOverpayTD1.doubleValue(),leave.doubleValue(),otherRate.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Five Money values are sent in the listed order, and none may be null.
  	 */
  	public void canadaSetReductions(Money cppEIExempt,Money fedSupplementalReduc, Money provSupplReductions, Money liabFedReductions, Money liabProvReductions) throws STEException{	
  		if (this.canadaSetReductions(this.steHandle,cppEIExempt.doubleValue(),fedSupplementalReduc.doubleValue(),
  				provSupplReductions.doubleValue(), liabFedReductions.doubleValue(), liabProvReductions.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
	
  	/**
  	 * All six values are forwarded, including the sixth credit amount.
  	 */
  	public void canadaSetFederalReductions(Money tax261, Money tax262, Money tax263, Money cont266, Money incom267, Money covidTaxCredit) throws STEException
  	{
  		if (this.canadaSetFederalReductions(this.steHandle, tax261.doubleValue(), tax262.doubleValue(), tax263.doubleValue(), cont266.doubleValue(), incom267.doubleValue(), covidTaxCredit.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}

  	/**
  	 * Sends 0 for the sixth native amount, which the six-argument overload fills.
  	 */
  	public void canadaSetFederalReductions(Money tax261, Money tax262, Money tax263, Money cont266, Money incom267) throws STEException{	
  		if (this.canadaSetFederalReductions(this.steHandle, tax261.doubleValue(),tax262.doubleValue(), tax263.doubleValue(),
  				cont266.doubleValue(),incom267.doubleValue(), 0) != STE_NOERROR)
  			throw new STEException();
  	}
	
 	/**
 	 * The location is null-checked, while both Money values must be non-null.
 	 */
 	public void canadaSetProvincialReductions(String location, Money contr, Money tax) throws STEException{	
  		if (location == null)
  			  throw new STEException("null location code");
  		if (this.canadaSetProvincialReductions(this.steHandle,location,contr.doubleValue(),tax.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
 		
  		
  	/**
  	 * Three flags are forwarded in the listed order.
  	 */
  	public void canadaSetExemptFlags(boolean cppRecipient,boolean qppRecipient,boolean qpipRecipient) throws STEException{
  		if (this.canadaSetExemptFlags(this.steHandle, cppRecipient, qppRecipient, qpipRecipient) != STE_NOERROR)
  			throw new STEException();
  	}  

  	/**
  	 * ytdCPP must be non-null and is sent as a double.
  	 */
  	public void canadaSetCPPParameters(boolean exemptCPP, Money ytdCPP) throws STEException{
  		if (this.canadaSetCPPParameters(this.steHandle,exemptCPP,ytdCPP.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Same shape as canadaSetCPPParameters, using the QPP native setter.
  	 */
  	public void canadaSetQPPParameters(boolean exemptQPP, Money ytdQPP) throws STEException{
  		if (this.canadaSetQPPParameters(this.steHandle,exemptQPP, ytdQPP.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}  	
  	
  	/**
  	 * Same shape as canadaSetCPPParameters, using the EI native setter.
  	 */
  	public void canadaSetEIParameters(boolean exemptEI, Money ytdEI) throws STEException{
  		if (this.canadaSetEIParameters(this.steHandle,exemptEI, ytdEI.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}  	
  	
  	/**
  	 * The method code string is forwarded without a null check.
  	 */
  	public void canadaSetBonusTax(Money bonusAmount, String calcMethodCode) throws STEException{
  		if (this.canadaSetBonusTax(this.steHandle,bonusAmount.doubleValue(),calcMethodCode) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * province is not null-checked and fills the native parameter named code.
  	 */
  	public void canadaCalculateTotalClaimAmount(String province) throws STEException{
  		if (this.canadaCalculateTotalClaimAmount(this.steHandle,province) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Five values are forwarded positionally to the native call; childIncome must be non-null.
  	 */
  	public void canadaAddDependentChild(boolean uniqueIdentifier, int age, boolean fullTime, boolean impairedAllYear,
  			Money childIncome) throws STEException{
  		if (this.canadaAddDependentChild(this.steHandle, uniqueIdentifier, age, fullTime, impairedAllYear, childIncome.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Native reset with no arguments beyond the handle; a non-success status throws.
  	 */
  	public void canadaResetDependentChildren() throws STEException{
  		if (this.canadaResetDependentChildren(this.steHandle) != STE_NOERROR)
  			throw new STEException();
  	}  
  	
  	/**
  	 * Three Money values are sent in the listed order, and none may be null.
  	 */
  	public void canadaSetQuebecSpouse(Money qHealthIns, Money qchildCareExp, Money qIncome) throws STEException{
  		if(this.canadaSetQuebecSpouse(this.steHandle, qHealthIns.doubleValue(), qchildCareExp.doubleValue(), qIncome.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Two Money values are forwarded as doubles.
  	 */
  	public void canadaSetQuebecOtherIncomes(Money DSTCReductions, Money deductSpouse) throws STEException{
  		if(this.canadaSetQuebecOtherIncomes(this.steHandle, DSTCReductions.doubleValue(), deductSpouse.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}  

  	/**
  	 * Age is passed as a plain int.
  	 */
  	public void canadaSetQuebecAgeRespect(int age) throws STEException{ 
  		if(this.canadaSetQuebecAgeRespect(this.steHandle, age) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * months is passed as a plain int.
  	 */
  	public void canadaSetQuebecLivingAlone(int months) throws STEException{
  		if(this.canadaSetQuebecLivingAlone(this.steHandle, months) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * count is passed as a plain int.
  	 */
  	public void canadaSetQuebecImpairmentPersons(int count) throws STEException{
  		if(this.canadaSetQuebecImpairmentPersons(this.steHandle, count) != STE_NOERROR)
  		throw new STEException();
  	}
  	
  	/**
  	 * Forwards one flag.
  	 */
  	public void canadaSetQuebecHealthExemption(boolean stateHealth) throws STEException{
  		if(this.canadaSetQuebecHealthExemption(this.steHandle, stateHealth) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  	/**
  	 * Flag and income are forwarded; otherIncome must be non-null.
  	 */
  	public void canadaAddOtherDependent(boolean uniqueIdentifier, Money otherIncome) throws STEException{
  		if(this.canadaAddOtherDependent(this.steHandle, uniqueIdentifier, otherIncome.doubleValue()) != STE_NOERROR)
  			throw new STEException();
  	}  
  	
  	/**
  	 * Native reset with only the handle.
  	 */
  	public void canadaResetOtherDependents() throws STEException{
  		if(this.canadaResetOtherDependents(this.steHandle) != STE_NOERROR)
  			throw new STEException();
  	}  

  	/**
  	 * Runs a native step on this handle; any non-success status throws.
  	 */
  	public void canadaQuebecCalculateCreditAmount() throws STEException{
  		if(this.canadaQuebecCalculateCreditAmount(this.steHandle) != STE_NOERROR)
  			throw new STEException();
  	}
  	
  /**
   * The Money value must be non-null.
   */
  public void canadaTD1SetAnnualNetIncome(Money annualNetIncome) throws STEException{
    if(this.canadaTD1SetAnnualNetIncome(this.steHandle,annualNetIncome.doubleValue())!=STE_NOERROR)
      throw new STEException();
  }
  
  /**
   * Forwards one flag to native code.
   */
  public void canadaTD1SetSeniorSupplementary(boolean seniorSupp) throws STEException{
    if(this.canadaTD1SetSeniorSupplementary(this.steHandle,seniorSupp)!=STE_NOERROR)
      throw new STEException();
  }
  
  /**
   * The Money value must be non-null.
   */
  public void canadaTD1SetPensionIncome(Money pensionIncome) throws STEException{
    if(this.canadaTD1SetPensionIncome(this.steHandle,pensionIncome.doubleValue())!=STE_NOERROR)
      throw new STEException();
  }
  
  
  /**
   * Money values become doubles and the counts stay ints, all in the listed order.
   */
  public void canadaTD1SetTuition(Money tuition, int schoolYearsU16, int schoolYearsO16,
                Money rrspTransferCY, int rrspPeriodsCY, 
                 int rrspPeriodsNY) throws STEException{
    if(this.canadaTD1SetTuition(this.steHandle,tuition.doubleValue(),schoolYearsU16,schoolYearsO16,
                rrspTransferCY.doubleValue(),rrspPeriodsCY,rrspPeriodsNY)!=STE_NOERROR)
      throw new STEException();
  }
  
  /**
   * Forwards one flag.
   */
  public void canadaTD1SetDisability(boolean disabled) throws STEException{
    if(this.canadaTD1SetDisability(this.steHandle,disabled)!=STE_NOERROR)
      throw new STEException();
  }
  
  /**
   * Both Money values must be non-null.
   */
  public void canadaTD1SetSpouseAmounts(Money spouseIncome,Money spouseTuition) throws STEException{
    if(this.canadaTD1SetSpouseAmounts(this.steHandle,spouseIncome.doubleValue(),spouseTuition.doubleValue())!=STE_NOERROR)
      throw new STEException();
  }
  
  /**
   * Counts and amounts are interleaved exactly as the native signature expects.
   */
  public void canadaTD1SetDependentValues(int eligibleDependents, Money dependentInc,int numEligibleOnline,int numChildOfPerson,
  		Money dependentNotEligible) throws STEException{
    if(this.canadaTD1SetDependentValues(this.steHandle,eligibleDependents,dependentInc.doubleValue(),numEligibleOnline,
    		numChildOfPerson, dependentNotEligible.doubleValue())!=STE_NOERROR)
      throw new STEException();
  } 
  
  /**
   * location is not null-checked, and the native double is returned as Money.
   */
  public Money canadaTD1GetProvincialTaxCredit(String location) throws STEException{
    return new Money(this.canadaTD1GetProvincialTaxCredit(this.steHandle,location));
  }
  
  /**
   * Native double wrapped in Money.
   */
  public Money canadaTD1GetTotalClaimAmount() throws STEException{
    return new Money(this.canadaTD1GetTotalClaimAmount(this.steHandle));
  }
  
  /**
   * Slot 0 of a two-slot native fetch; the native return value is ignored.
   */
  public Money canadaQuebecGetCalculateFederal(){
  	double[] retvals = new double[2];
  	this.canadaQuebecGetCalculateFederal(this.steHandle,retvals);
  	return new Money(retvals[0]);
  }
  
  /**
   * Slot 0 of the QPIP fetch; canadaQuebecGetEmployerQPIP reads slot 1 of the same call.
   */
  public Money canadaQuebecGetQPIP(){
    double[] retvals = new double[2];
    this.canadaQuebecGetQPIP(this.steHandle,retvals);
    return new Money(retvals[0]);
    }
 
  /**
   * Repeats the QPIP fetch and reads slot 1.
   */
  public Money canadaQuebecGetEmployerQPIP(){
  	double[] retvals = new double[2];
    this.canadaQuebecGetQPIP(this.steHandle,retvals);
    return new Money(retvals[1]);
  }
  
  /**
   * Both Money values must be non-null and are sent after the flag.
   */
  public void canadaQuebecSetQPIP(boolean quebecInsurable, Money qpipAnnualContr,Money qpipEmplContrYTD) throws STEException{
    if(this.canadaQuebecSetQPIP(this.steHandle,quebecInsurable, qpipAnnualContr.doubleValue(), qpipEmplContrYTD.doubleValue())!=STE_NOERROR)
   		 throw new STEException();	
  }

  
    /**
     * Returns the new session handle. The two-argument constructor treats 0 as failure.
     */
    private native long initialize(String tablesPath);
    /**
     * Releases the session. Within this class it is called only from close.
     */
    private native void quit(long localSte);
    private native String steVersion(long localSte);

    /**
     * Request and reply cross as plain strings.
     */
    private native String steXML(long localSte,String xml,boolean dtd);

    private native String steLicenseInfo(long localSte);
    
    private native short setWebService(long localSte,int serviceID,String serviceURL,String accountNumber,
  String userID,String pWord,String accessKey);
  
    private native short openGNISdb(long localSte);

    private native short closeGNISdb(long localSte);

    private native short getGNISmatchCount(long localSte,int filterCode);

    /**
     * Each call yields the next match, and getGNISmatchList stops at the first null.
     */
    private native LocationCode getGNISmatchList(long localSte,GNIS theCode,int filterCode);
    
    private native short setGNISfilter(long localSte,String state,String county,String city,
    String zipCode,String areaCode,String elfCode);

    private native boolean isValidLocationCode(long localSte,String state,String county,String city);
    
    private native WebServiceGeocodeInfo webServiceGeoCode(long localSte,int serviceID,String address);

    private native WebServiceLocationCode webServiceGetLocationCode(long localSte,String serviceURL,String zipCode,String taxRefCodes);
    
    private native WebServiceLocationCodeV2 webServiceGetLocationCodeV2(long localSte,String accessKey,String taxItemCodeOrResultDetailLevel,
    String state,String county,String city,String zipCode,String geoCode);
    
    /**
     * Each call yields the next result code, and null ends the drain loop.
     */
    private native WebServiceLCSResultCode webServiceGetLCSResultCodes(long localSte);


    private native short setPayrollRunParameters(long localSte,String payrollDate,int payrollYear,int payrollQuarter);
    
    private native short setOption(long localSte,int optionType,String newValue);

    private native short setFlag(long localSte,int optionType,boolean newValue);

    private native short setLogEntry(long localSte,String logLevel,String jurisdiction);
    
    private native short clearPayrollCalculations(long localSte);

    private native short clearSettings(long localSte);
    
    private native short setWages(long localSte,String cityCode,int wageType,double hoursThisPeriod,
                           double compensationThisPeriod,double compensationThisMonth,double compensationThisQuarter,
                           double compensationThisYear);

    /**
     * Writes five values into thisData, which loadWages then decodes by position.
     */
    private native short loadWages(long localSte,String cityCode,int wageType,double[] thisData);
    
    private native short setBenefits(long localSte,String city,String benefitType,int wageType,
    int benefitCalcType,
    double benefitThisPeriod,double benefitThisYear,double maximumBenefitThisYear,
    double maximumBenefitPerPeriod,boolean fullCatchupDeduction,double employerContributionThisPeriod,
    double employerContributionThisYear,double maximumPercentage,double limitPercentage);
    
    private native short setV2Benefits(long localSte,String city,int wageType,boolean taxable,
    boolean goesInAtWithholding,
    double benefitThisPeriod,double benefitThisYear,double maximumBenefitThisYear,
    double maximumBenefitPerPeriod,boolean fullCatchupDeduction,double employerContributionThisPeriod,
    double employerContributionThisYear,double maximumPercentage,double limitPercentage);

    private native short setImputedIncome(long localSte,String city,
                            String incomeType,int incomeTypeCode,int wageType,double incomeThisPeriod,
                            double incomeThisYear);
                            
    /**
     * Writes eleven values into thisData, which both loadBenefits and getBenefits decode by
     * position.
     */
    private native short loadBenefits(long localSte,String city,String benefitType,double[] thisData);
    
    private native short getImputedIncome(long localSte,String city,String incomeType,double[] thisData);

    private native short getBenefitInfo(long localSte,int benefitType,double[] benefitData);

    private native short getStateRoundingInfo(long localSte,String state,double[] roundingData);

    private native short setCustomBenefit(long localSte, String city,
										  String benefitDescription,int benefitType,
										  boolean nonTaxLessEmp,
										  boolean nonTaxMoreEmp,
										  boolean taxIntoWH,
										  boolean taxNotInWH,
										  boolean valueLessEmp,
										  boolean valueMoreEmp,
										  boolean fullCatchUp);

    private native short setCustomImputedIncome(long localSte, String city,
										  String benefitDescription,int benefitType,
										  boolean nonTaxLessEmp,
										  boolean nonTaxMoreEmp,
										  boolean taxIntoWH,
										  boolean taxNotInWH,
										  boolean valueLessEmp,
										  boolean valueMoreEmp,
										  boolean fullCatchUp);

    private native short setCustomV2Benefit(long localSte, String city,int benefitType,
  boolean anyBenefit,
	boolean taxable,
	boolean goesInAtWithholding,
	boolean wasPreTax,
	boolean valueGoesOut,
	boolean valueGoesIn,
	boolean anyAcceptableBenefit);
	
    /**
     * Writes the assigned code into returnCode[0], and the wrappers build the returned type from
     * it.
     */
    private native short setCustomWageType(long localSte,String description,
											String wageType,int wageTypeCode,short[] returnCode);

    /**
     * Returns one description per call, with null ending the list.
     */
    private native String getCustomWageTypeList(long localSte,String description,int wageTypeCode);
    
    private native short setCustomBenefitType(long localSte,String description,
											String wageType,int wageTypeCode,short[] returnCode);

    private native short setCustomImputedIncomeType(long localSte,String description,
											String wageType,int wageTypeCode,short[] returnCode);

    private native String getCustomBenefitTypeList(long localSte,String description,int wageTypeCode);

    private native String getCustomImputedIncomeTypeList(long localSte,String description,int wageTypeCode);

    private native short setCalculationMethod(long localSte,String cityCode,int percentageMethod,
				  int aggregateMethod);
				  
    private native short setFederalParameters(long localSte,boolean fedSupplemental,
					  int fedFilingStatus,int allowances,
					  boolean additionalWH,double additionalWithholding,
					  double citySupplementalTreatment, double fedSupplementalTreatment);

    private native short setPensionFlag(long localSte,boolean pens);
    
    private native short setMassachusettsPension(long localSte,double mtdPension,double ytdPension);
    
    private native short setFICAParameters(long localSte,boolean supplemental,boolean excludePension,
                           double ytdFICAgross,double ytdFICAtax,boolean ftziExempt);

    private native short setRRTAParameters(long localSte,boolean tier1MedicareExempt,
                           boolean tier2MedicareExempt,double ytdTier1Gross,
						   double tier1YTDEmployer,
						   double tier1Exempt,double ytdTier2Gross,
                           boolean wageExemptFromTier1WEDlimit);

    private native RRTACalculation getRRTACalculation(long localSte);
    
    private native short setMedicareParameters(long localSte,boolean ftziExempt,double ytdMedicareGross);

    private native short setAdditionalMedicareParameters(long localSte,double ytdMedicareExempt);

    private native short setEICParameters(long localSte,int eic,double annualEIC,boolean eligibleChildUnder19);

    private native short setStateEICParameters(long localSte,String cityField,int eicFilingStatus,int eicExemptions);

    private native short setStateParameters(long localSte,String city,
					  boolean stateExemptPension,boolean stateExemptAll,
                      int stateRoundingFrequency,double stateStandardDeductions,
                      double stateSpecialDeductions,double stateExemptionTotal,
                      boolean excludeFringeBenefits);

    private native StateMiscParm getStateMiscellaneousParameters(long localSte,String locationCode);

    private native StateMiscParmExt getStateMiscellaneousParametersExt(long localSte,String locationCode);

    private native SupplementalTypes getSupplementalTypes(long localSte,String locationCode);
    
    /**
     * Returns a boolean instead of a status short; false is treated as failure.
     */
    private native boolean setStateMiscellaneousParameters(long localSte,String cityCode,
                            String steExclusionsID,String steExclusionsText);

    private native short setCountyParameters(long localSte,String city,
					  boolean county2Percent,boolean countyResidency);
		
	private native short setKYCountyParameters(long localSte,String city,
											   int kyCountyTax,boolean kyCountyResidency,
											   boolean kyCountyOver65Exemption,double kyStdDeduction);
												
    private native short setCityParameters(long localSte,String city,
					  boolean cityIgnoreW4,boolean cityResidency,
                      int numberCityExemptions,double stdSpecialCityDeductions);

    private native short setWVOccupationalParameters(long localSte,String city,
					  boolean ignoreW4,boolean residency,
                      int numberExemptions, double stdDeductions);
                    
    private native short setJEDDParameters(long localSte,String city,
					  int jeddType,boolean ignoreW4,boolean occupationalResidency,
                      int numberExemptions, double stdDeductions);

    private native short setDAFParameters(long localSte,String city,
					  int dafType,boolean ignoreW4,boolean residency,
                      int numberExemptions, double stdDeductions);

    private native short setSchoolDistrictParameters(long localSte,String city,
					  String certIss,String schoolDis,
                      boolean ignoreW4,boolean residency);

    private native short setSDI(long localSte, String cityCode, double rate, double wageMax,
    							double ytdSDIbase, double ytdEMPtax, double ytdERtax, boolean exemptSDI_EE);
    
    private native short setWashingtonIndustrialSDI(long localSte,String city,String stateSDIrefCode,double ytdHours,
    							 double wageMax,double ytdSDIbase,
								  double ytdEMPtax,double ytdERtax,boolean exemptSDI_EE);

    private native short setFLI(long localSte, String cityCode,
		  double FLImaxTaxableBase,double ytdFLIbase,double ytdEMPtax,
		  boolean exemptFLI_EE);

	private native short setHealthCareSubsidyFund(long localSte, String cityCode,
			  double sfhMaxTaxableBase, double ytdSFHbase, double ytdEMPtax,
			  boolean exemptSFH_EE);

	private native short setMassachusettsUHI(long localSte,double maxBase, double rate,
  		double ytdBase, double averageAnnualWage, boolean nonprofitClass);

  	private native UnemploymentCalculation getMassachusettsUHI(long localSte);

    private native short setMassachusettsEMAC(long localSte,double maxBase, double rate,
  		double ytdBase, boolean nonprofitClass);

  	private native UnemploymentCalculation getMassachusettsEMAC(long localSte);

	private native short setSDIEmployer(long localSte,String cityCode,
		  int taxType,double rate,double ytdTaxBase,boolean exemptSDI_ER);

	/**
	 * The only native method here that declares STEException, so it can fail by throwing as well
	 * as by status.
	 */
	private native short setSDIEmployerExt(long localSte,String cityCode,
		  int taxType,double rate,double ytdTaxExempt,double ytdTaxBase,boolean exemptSDI_ER) throws STEException;

	private native short setSUI(long localSte,String cityCode,
									double SUIrate,double maxMonetary,double ytdGross,boolean liability);

	private native short setWorkersComp(long localSte,String cityCode,double WCrate,double ytdExempt,
     									double maxAllowedBase,double ytdBase,boolean whole_state_excess);

	private native short setEMST(long localSte,String cityCode,
								  String taxRateReferenceCode,
								  String taxJurisdictionCode,boolean taxAtMaxRate,
								  boolean oneTimeTransaction,int calcMethod,
								  double preSurchargeExempt,boolean excludeCustomCalc);

	private native short setPennsylvaniaEMST(long localSte,String cityCode,
								  String taxRateReferenceCode,
								  String taxJurisdictionCode,boolean taxAtMaxRate,
								  boolean oneTimeTransaction,int calcMethod,
								  double ytdPreSurchargeExempt,double ytdSurchargeExempt,boolean excludeCustomCalc);

	/**
	 * Returns one TaxItem per call; the list wrappers stop at null.
	 */
	private native TaxItem getTaxList(long localSte);

	private native TaxItem getTaxListExt(long localSte);

	private native TaxItem getTaxIDList(long localSte,String jurisdiction);

	private native TaxItem getTaxIDListExt(long localSte,String jurisdiction);

	private native BenefitItem getBenefitStatusList(long localSte,String benefitDesc);

	private native BenefitItem getBenefitStatusListExt(long localSte,String benefitDesc);
	
	private native TaxCalculation getTaxCalcList(long localSte);

	private native short setTaxList(long localSte,String state,boolean newTaxList,
									String SDIcodes,String taxCodes);

	private native String getTaxInfoTable(long localSte,String locationCode,String taxID);

	private native short setNexus(long localSte, String city, boolean nexus);

	private native short calculateTaxes(long localSte);
	
	/**
	 * Returns the gross-up result directly as a double.
	 */
	private native double getGrossUp(long localSte);
	
	private native short setGrossUp(long localSte,double netPay,double calcTaxes,
	int wageType,double netYTDcompensation,double netYTDfica,double netYTDmedicareWages,
	double netYTDsuiExempt,
	double calcYTDcompensation,double calcYTDfica,double calcYTDmedicareWages,
	double calcYTDsui);

	/**
	 * Takes no handle and reports the library's error number.
	 */
	private native int getErrno();
    
    private native String getStrError(int errNo);

	/**
	 * Fills retval with two values and also returns a double that its callers here ignore.
	 */
	private native double getFederalCalc(long localSte,double[] retval);

	private native double getFICACalc(long localSte);

	private native double getEmployerFICACalc(long localSte);

	private native double getMedicareCalc(long localSte);

	private native double getAdditionalMedicareCalc(long localSte);

	private native double getEmployerMedicareCalc(long localSte);
	
	private native double getEICCalc(long localSte);

	private native double getStateEICCalc(long localSte,String city);
	
	/**
	 * Same two-slot convention as getFederalCalc, keyed by location.
	 */
	private native double getStateCalc(long localSte,String city,double[] retval);

	private native double getCountyCalc(long localSte,String city,double[] retval);

	private native double getKYCountyCalc(long localSte,String city,int kyCountyTaxValue,double[] retval);
										  
	private native double getCityCalc(long localSte,String city,double[] retval);
	
    private native double getWVOccupationalCalc(long localSte,String city,double[] retval);

	private native double getJEDDCalc(long localSte,String city,int eddTaxCode,double[] retval);

	private native double getDAFCalc(long localSte,String city,int dafTaxCode,double[] retval);

	private native double getSchoolDistrictCalc(long localSte,String city,double[] retval);

	private native double getPAEITCalc(long localSte,String city,double[] retval);

	private native double getSDICalc(long localSte,String city,double[] retval);

	private native double getWashingtonIndustrialSDI(long localSte,String city,String SDI_RateRefCode,double[] retval);
    
	private native double getFLICalc(long localSte,String city,double[] retval);

	private native double getHealthCareSubsidyFundCalc(long localSte,String city,double[] retval);

	/**
	 * Fills a single slot, matching the one-element array getSDIEmployerCalc passes.
	 */
	private native double getSDIEmployerCalc(long localSte,String city,int taxCode,double[] retval);

	private native double getSUICalc(long localSte,String city,double[] retval);

	private native double getWorkersCompCalc(long localSte,String city,double[] retval);
	
	private native double getMarianaWST(long localSte,double[] retval);

	private native double getPAEMSTCalc(long localSte,String city,double[] retval);

	private native double getEMSTCalc(long localSte,String city,double[] retval);

	private native double getMCTMTCalc(long localSte,double[] retval);

	private native boolean getNexus(long localSte, String city);

	/**
	 * Checks an arbitrary handle; the public overload passes the current one.
	 */
	private native boolean ValidSTEHandle(long localSte);

	private native short setUnemployment(long localSte,
										  String city,
										  double ER_Rate,
                                          boolean credits_exceed_charges);

	private native short setUnemploymentExt(long localSte,
										  String city,
										  double ER_Rate,
										  double UI_Wages,
                                          boolean credits_exceed_charges);

	private native short setRailroadUnemployment(long localSte,
						   double rate,
						    boolean credits_exceed_charges);

	private native RUIACalculation getRailroadUnemployment(long localSte);

    private native short setUnemploymentSurcharge(long localSte,
                                                String city,
                                                int unemploymentSurchargeType,
                                                double ERrate,
                                                boolean cash_data);

	private native UnemploymentCalculation getUnemployment(long localSte,String city);

    private native UnemploymentCalculation getUnemploymentSurcharge(long localSte,
    String city,int unemploymentSurchargeType);

	private native short setTransitTax(long localSte,
										String city,
										int transitCode,boolean excludeWages);
										
	private native double getTransitTaxCalc(long localSte,String city,int transitTaxCode,double[] retval);

	private native short setWyomingWorkersComp(long localSte,double WCrate,
								   boolean credits_exceed_charges,
								   boolean effectiveEMPexempts);

	private native double getWyomingWorkersCompCalc(long localSte,double[] retval);

	private native double getOregonWorkersCompCalc(long localSte,double[] retval);

	private native short setWashingtonIndustrialInsurance(long localSte,String city,
													     double WCrate,
													     boolean effectiveEMPexempts);

	private native short setWashingtonIndustrialInsuranceExt(long localSte,String city,
													     String classificationRef,double hours,
													     double WCrate,boolean effectiveEMPexempts);

	private native double getWashingtonIndustrialInsuranceCalc(long localSte,String city,double[] retval);
	
	private native double getWashingtonIndustrialInsuranceCalcExt(long localSte,String city,String classificationRef,double[] retval);

	private native short setHeadTax(long localSte,String city,int numberEmployees,
									boolean argExclude);

	private native double getHeadTax(long localSte,String city);
	
	private native short setPercentTotalPayrollTax(long localSte,String city,int ptType,
	double grossWages,boolean excludeFromNet);

	private native double getPercentTotalPayrollTax(long localSte,String city,int ptType);

	/**
	 * Employer calculation entry point, separate from calculateTaxes.
	 */
	private native short calculateEmployerTaxes(long localSte);
	
	/**
	 * Returns a status short like the other setters; canadaCalculateTaxes throws on any
	 * non-success value.
	 */
	private native short canadaCalculateTaxes(long localSte);
	
	private native double canadaGetCPPCalc(long localSte);
	
	private native double canadaGetQPPCalc(long localSte);
	
	private native double canadaGetQPPEmployerCalc(long localSte);
	
	private native double canadaGetEICalc(long localSte);
	
	private native double canadaGetEIEmployerCalc(long localSte);
	
	private native double canadaGetFederalCalc(long localSte);
	
	private native double canadaGetQSP(long localSte);
	
	private native double canadaGetProvincialTax(long localSte,String city);
	
	private native double canadaGetCalculatedBonusTax(long localSte,String city);
	
	private native double canadaGetCalculatedLumpSumTax(long localSte,String city);
	
	private native double canadaGetBonusCPPCalc(long localSte);
	
	private native double canadaGetBonusEICalc(long localSte);
	
	private native double canadaGetBonusQPPCalc(long localSte);
	
	/**
	 * Overloaded by the next declaration, which adds a leading boolean; Java picks by argument
	 * types.
	 */
	private native short canadaSetFederalParameters(long localSte,double basicExemption, 
		double taxExempt,
		double cppExempt,
		double yearsOfOverpayRR3);

	private native short canadaSetFederalParameters(long localSte, boolean CanadianCPPInsurable,
		double basicExemption, 
		double taxExempt,
		double cppExempt,
		double yearsOfOverpayRR3);
		
	private native short canadaSetProvincialParameters(long localSte,String city,double taxEx,
		double fedReduction,double yearsOfOverpayRR3,double yearsOfOverpayTD1,
		double leave,double ytdQPIP);

	private native short canadaSetProvincialParameters(long localSte, boolean CanadianEIInsurable, String city,double taxEx,
		double fedReduction,double yearsOfOverpayRR3,double yearsOfOverpayTD1,
		double leave,double ytdQPIP);	

	private native short canadaSetReductions(long localSte, double cppEI,
		double fedSpl,double provSpl,
		double fedLiab, double provLiab);

	private native short canadaSetFederalReductions(long localSte, double tax261, double tax262,
		double tax263,
		double cont266,
		double incom267, double covidTaxCredit);

	private native short canadaSetProvincialReductions (long localSte, String city, double contr,
		double tax);

	private native short canadaSetExemptFlags(long localSte, boolean CPPnotTax,
		boolean QPPnotTax,
		boolean QPIPnotTax);

	private native short canadaSetEIParameters(long localSte, boolean exempt, double ytdEmpException);

	private native short canadaSetQPPParameters(long localSte,boolean cppRecipient,
		double ytdQPPGross);

	private native short canadaSetCPPParameters(long localSte,boolean cppRecipient, 
		double ytdCPPgross);

	private native short canadaSetBonusTax(long localSte,double bonusAmount,String calcMethod);
	
	private native short canadaCalculateTotalClaimAmount(long localSte,String code);
	
	/**
	 * Takes five values after the handle, matching the five the wrapper passes.
	 */
	private native short canadaAddDependentChild(long localSte,boolean childNumber, int childAge, boolean attendsSchool, boolean fullTimeSchool,
		double netIncome);
	
	private native short canadaResetDependentChildren(long localSte);
	
	private native short canadaSetQuebecSpouse(long localSte,double stateHealth, double childCare, double netIncome);
	
	private native short canadaSetQuebecOtherIncomes(long localSte,double DSTCReductions, double deductSpouse);
	
	private native short canadaSetQuebecAgeRespect(long localSte,int age);
	
	private native short canadaSetQuebecLivingAlone(long localSte,int months);
	
	private native short canadaSetQuebecImpairmentPersons(long localSte,int count);
	
	private native short canadaSetQuebecHealthExemption(long localSte,boolean stateHealth);
	
	private native short canadaAddOtherDependent(long localSte,boolean childNumber, double netIncome);
	
	private native short canadaResetOtherDependents(long localSte);
	
	private native short canadaQuebecCalculateCreditAmount(long localSte);

  /**
   * These TD1 setters each return a status short, checked by their wrappers.
   */
  private native short canadaTD1SetAnnualNetIncome(long localSte,double annualNetIncome);
  private native short canadaTD1SetSeniorSupplementary(long localSte,boolean seniorSupplementary);
  private native short canadaTD1SetPensionIncome(long localSte,double pensionIncome);
  private native short canadaTD1SetTuition(long localSte,double tuition, int schoolYearsU16, int schoolYearsO16, 
                             double rrspTransferCY, int rrspPeriodsCY, int rrspPeriodsNY);
  private native short canadaTD1SetDisability(long localSte,boolean disabilityFlag);
  private native short canadaTD1SetSpouseAmounts(long localSte,double spouseAnnualNetIncome, 
  		double spouseTuitionCredit);

  private native short canadaTD1SetDependentValues(long localSte,int eligibleDependents,double dependentIncome,
  		int numEligibleOnline,int numChildOfPerson, double dependentNotEligible);
  /**
   * Returns a double directly; there is no status.
   */
  private native double canadaTD1GetProvincialTaxCredit(long localSte,String code);
  private native double canadaTD1GetTotalClaimAmount(long localSte);
  
	/**
	 * Fills a two-slot array, of which the wrapper reads slot 0.
	 */
	private native double canadaQuebecGetCalculateFederal(long localSte,double[] retval);
	
	/**
	 * Fills two slots, read separately by the employee and employer QPIP getters.
	 */
	private native double canadaQuebecGetQPIP(long localSte,double[] retval);
  
  /**
   * Returns a status short, and canadaQuebecSetQPIP throws on any non-success value.
   */
  private native short canadaQuebecSetQPIP(long localSte,boolean quebecInsurable, 
  		double qpipAnnualContr, double qpipEmplContrYTD);
  

}
