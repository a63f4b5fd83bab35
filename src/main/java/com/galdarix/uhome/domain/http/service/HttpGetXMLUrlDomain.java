/*
 * Holds a result and message string with a url and versioncode.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpGetXMLUrlDomain implements Serializable{

	private static final long serialVersionUID = 1L;
	public String result;
	public String message;

	public String url;
	public String versioncode;

	@Override
	public String toString() {
		return "HttpGetXMLUrlDomain [result=" + result
				+ ", message=" + message + ", versioncode=" + versioncode
				+ ", url=" + url + "]";
	}

}
