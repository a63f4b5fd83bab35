/*
 * Serializable holder of six string fields that match the JSON sample below. The constructor sets
 * the code, login name and transaction id, and the other three keep their defaults of "1", "0" and
 * "1".
 */
package com.galdarix.fridge.comm.http;

import java.io.Serializable;

public class HttpCheckMsgCodeDomain implements Serializable {
    private static final long serialVersionUID = 1L;
//  {
//      "checkSence": "1",
//      "msgCode": "",
//      "loginName": "",
//      "accType": "0",
//      "addrStyle": "1",
//      "transactionId": ""
//  }

	String msgCode;
	String loginName;
	String checkSence = "1";
	String accType = "0";
	String addrStyle = "1";
	String transactionId;
	/**
	 * Fields that have no initializer and are not set here stay null.
	 */
	public HttpCheckMsgCodeDomain(String msgCodeString, String loginNameString, String transactionIdString) {
		msgCode = msgCodeString;
		loginName = loginNameString;
		transactionId = transactionIdString;
	}
}
