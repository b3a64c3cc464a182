package com.raltero.ste;

public class STEException extends Exception
{
	/**
	 * Default constructor for this exception class.
	 */
	public STEException(){}
	
	public STEException(String s)
	{
		super(s);
	}

	/**
	 * A fixed value keeps instances serialized earlier readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 20060515L;
}
