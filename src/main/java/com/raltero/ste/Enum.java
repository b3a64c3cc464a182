package com.raltero.ste;

/**
 * Instances compare by identity. toString gives name and toInt gives enumVal.
 */
public abstract class Enum {

	private int enumVal;
	private String name;
	
	public String toString() {
		return name;
	}
	
	/**
	 * Returns the integer value associated with the object
	 * @return the integer value
	 */
	public int toInt() {
		return enumVal;
	}
	
	public Enum(String name, int enumVal) {
		this.enumVal = enumVal;
		this.name = name;
	}
}
