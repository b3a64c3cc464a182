package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Enumeration of the log levels within STE
 * 
 * 
 */
public class LogLevelType extends Enum {
	/**
	 * List of all readonly values in the enumeration. Sync on VALUES to access.
	 */
	private static List VALUES = new ArrayList();
	
	/**
	 * OFF is registered with value 0, and the others follow 1 to 5 in declaration order.
	 */
	public static final LogLevelType OFF = new LogLevelType("OFF", 0);
	
	public static final LogLevelType DEBUG = new LogLevelType("DEBUG", 1);
	
	public static final LogLevelType INFO = new LogLevelType("INFO", 2);
	
	public static final LogLevelType WARN = new LogLevelType("WARN", 3);
	
	public static final LogLevelType ERROR = new LogLevelType("ERROR", 4);
	
	public static final LogLevelType FATAL = new LogLevelType("FATAL", 5);
	

	/**
	 * Creates a new entry in the enumeration and assigns value. 
	 * 
	 * @param name
	 * @param value
	 */
	private LogLevelType( String name, int value ){
		super(name, value);
		VALUES.add(this);
	}

	/**
	 * This returns the level with the given value, or null for anything outside 0 to 5.
	 */
	public static LogLevelType matchEnumVal(int val){
		// The lock must be held while iterating, as the VALUES comment requires.
		synchronized(VALUES){
			for(Iterator itrVal = VALUES.iterator(); itrVal.hasNext(); ){	
				LogLevelType item = (LogLevelType)itrVal.next();
				if(item.toInt() == val)
					return item;
			}
			return null;
		}
	}
}
