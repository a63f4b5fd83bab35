/*
 * Holds a return code, return text and a single address string in agAddr.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpGetSDKIpResultDomainForSSL implements Serializable {
	private static final long serialVersionUID = 1L;

	public String retCode;

	public String retInfo;

	public String agAddr;

	@Override
	public String toString() {
		return "HttpGetSDKIpResultDomain [retCode=" + retCode + ", retInfo="
				+ retInfo + ", agAddr=" + agAddr + "]";
	}


}
