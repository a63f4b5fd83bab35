/*
 * Serializable holder of the five string fields shown in the JSON sample. accType is fixed at "0"
 * and the other four come from the constructor.
 */
package com.galdarix.fridge.comm.http;

import java.io.Serializable;

public class HttpIndentitycodeDomain implements Serializable {
    private static final long serialVersionUID = 1L;
//	{
//	    "addrStyle": "1",
//	    "addrTo": "",
//	    "checkSence": "0",
//	    "loginName": "",
//	    "accType": "0"
//	}

	String addrTo;
	String loginName;
	String checkSence;
	String addrStyle;
	String accType = "0";
	
	/**
	 * The parameter order (login name, address style, check scene, address) is different from the
	 * field order, so callers must pass the arguments in that order.
	 */
	public HttpIndentitycodeDomain(String loginNameString, String addrStyleString, String checkSenceString, String addrToString) {
		addrTo = addrToString;
		loginName = loginNameString;
		checkSence = checkSenceString;
		addrStyle = addrStyleString;
	}
}
