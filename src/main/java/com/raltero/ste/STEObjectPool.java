package com.raltero.ste;

import java.io.File;

/**
 * Wraps a native pool handle. Each checkOut should be paired with a checkIn on the same pool, and
 * dispose releases the pool itself.
 */
public class STEObjectPool {
	
	/**
	 * Zero means no native pool. The constructor throws rather than leave an instance with a zero
	 * handle.
	 */
	private long gSTEPoolhandle = 0L;
	
	/** Flag used to control whether the JNI is loaded*/
	private static boolean jniLoaded = false;
	
	/** The path to load jni from */
	private String jniPath = null;
	
	
	/**
     * Constructor. Creates new STEObjectPool object.
     * Loads the jni and initializes the shared object pool.
     * @param path the directory to load the jni library from
     * @param inifilename the path to the file ste.ini
     * @throws STEException if the object pool could not be initialized.
     */
	public STEObjectPool(String path, String inifilename, int poolType, long initialWorkerCount, long maxWorkerCount, int messageLevel) throws STEException {
		
		setJniPath(path);
		// The library must be loaded before the first native call. jniLoaded is static, so the
		// path given to the first pool wins for every later pool.
		loadJNI( );
		
		// The native side takes ints, so the long worker counts are narrowed here.
		gSTEPoolhandle = stePoolInit( inifilename, poolType, (int)initialWorkerCount, (int)maxWorkerCount, messageLevel);
		
		if( gSTEPoolhandle == 0L ) {
			throw new STEException("Unable to initialize object pool");
		}
	}
	
    /**
     * Checks out a new ste instance.
     * @return the ste instance
     * @throws STEException if the STE object is not initialized 
     *         or could not be created or if there is a JNI problem.
     */
    public STEPayrollCalculator checkOut() throws STEException {

    	// The calculator is built before the checkout so that its error methods can describe a
    	// failed checkout.
    	STEPayrollCalculator calc = new STEPayrollCalculator (getJniPath());
    	
		long stehdl = stePoolCheckOut( gSTEPoolhandle );
    	
    	if( stehdl == 0L ) {		
			throw new STEException("Unable to checkout ste instance - " + calc.getStringError( calc.getErrorNo()));				
    	}
    	
    	calc.SetSTEHandle( stehdl );
    	
    	return calc;
    }
    
    /**
     * Checks in a ste instance
     */
    public void checkIn( STEPayrollCalculator tp) {

		long stehdl = tp.GetSTEHandle( );
    	
		// Returns the native instance to this pool. The handle must come from this pool's
		// checkOut.
		stePoolCheckIn( gSTEPoolhandle, stehdl );
		
		tp = null;
    	
    }
    
    /**
     * Returns the checked out ste number
     */
    public int checkedOutNumber() {
    	// Mode 2 counts checked-out instances and mode 1 counts checked-in ones.
    	return poolSize( gSTEPoolhandle, 2 );
    }

    /**
     * Returns the checked in ste number
     */
    public int checkedInNumber() {
    	return poolSize( gSTEPoolhandle, 1 );
    }
    
    /**
     * Deletes object pool
     */
    public void dispose() {

    	stePoolQuit(gSTEPoolhandle);
    	
    }
	/**
     * Loads jni 
     * @return whether the jni was loaded by this call
     */
	private boolean loadJNI( ) {
		
		if (!jniLoaded) {
			// An empty path means no directory was given, so System.loadLibrary searches
			// java.library.path.
			if (getJniPath().equals("")) {
	    		System.loadLibrary("ste-java");
	    		jniLoaded = true;
	    		return true;
	    	}
	    	else {
	    		String mapped_name = System.mapLibraryName("ste-java");
	    		// The platform name is appended to the directory, for example "lib" becomes
	    		// "<absolute>/lib/libste-java.so" on Linux.
	    		System.load(getJniPath() + mapped_name);
	    		jniLoaded = true;
	    		return true;
	    	}  		
		}
		else {
			return false;
		}
    	
    }
    
    /**
     * Returns the jni path
     *
     * @return jni path
     */
    private String getJniPath() {
    	return jniPath;
    }
    
    /**
     * Sets path to load jni from
     */
    private void setJniPath(String jni_path) {
    
		// Null or empty becomes "", otherwise an absolute path with a trailing separator, so
		// loadJNI can concatenate the file name directly.
		String path = (jni_path == null || jni_path.equals("")) ? null : new File(jni_path).getAbsolutePath();
		if(path == null) {
			path = "";
		}
		else {
        	path = path + java.io.File.separator;
		}
        jniPath = path;
        	
    }
    
	//  Initialize the pool
	private native long stePoolInit( String inifilePath, int upperPoolSize, int initialWorkerCount, int maxWorkerCount, int messageLevel);

	//  Get an instance from the pool
	private native long stePoolCheckOut(long poolHandle);

	//  Return an instance to the pool
	private native void stePoolCheckIn(long poolHandle, long instanceHandle);

	//  Release the pool
	private native void stePoolQuit( long poolHandle);

	//  Get the current pool size
	private native int poolSize( long poolHandle, int mode);
	
}
