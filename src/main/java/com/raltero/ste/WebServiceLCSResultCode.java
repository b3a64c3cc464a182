/*
 * Pairs one result code with its message; the constructor sets both, and neither changes
 * afterwards.
 */
package com.raltero.ste;

public class WebServiceLCSResultCode 
{
	private String resultCode;
	private String resultMessage;
	
	public WebServiceLCSResultCode(String resultCode, String resultMessage) 
	{
		super();
		this.resultCode = resultCode;
		this.resultMessage = resultMessage;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}
}
