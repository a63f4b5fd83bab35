/*
 * Bundles a message code, a login name and a transaction id with three fixed string settings, all
 * package-private, so only this package reads them directly.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpCheckMsgCodeDomain  implements Serializable{
	private static final long serialVersionUID = 1L;

		String msgCode;
		String loginName;
		String transactionId;
		/**
		 * These three defaults are not constructor arguments, so every instance starts with "1",
		 * "1" and "0" unless code in this package overwrites them.
		 */
		String checkSence = "1";
		String addrStyle = "1";
		String accType = "0";
		
		public HttpCheckMsgCodeDomain(String msgCode,String loginName,String transactionId){
			this.msgCode = msgCode;
			this.loginName = loginName;
			this.transactionId = transactionId;
		}
}
