/*
 * Holds a return code and text, an app id and a nested AppAdapter with id, type, name, uri and
 * callback uri strings.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpGetSDKIpResultDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	public String retCode;

	public String retInfo;

	public String appId;

	public AppAdapter appAdapter;

	@Override
	public String toString() {
		return "HttpGetSDKIpResultDomain [retCode=" + retCode + ", retInfo="
				+ retInfo + ", appId=" + appId + ", appAdapter=" + appAdapter
				+ "]";
	}

	/**
	 * Non-static inner class, so creating one in code needs an enclosing outer instance; toString
	 * prints all five fields.
	 */
	public class AppAdapter implements Serializable {
		public String id;

		public String type;

		public String name;

		public String uri;

		public String m2mCallbackUri;

		@Override
		public String toString() {
			return "AppAdapter [id=" + id + ", type=" + type + ", name=" + name
					+ ", uri=" + uri + ", m2mCallbackUri=" + m2mCallbackUri
					+ "]";
		}

	}

}
