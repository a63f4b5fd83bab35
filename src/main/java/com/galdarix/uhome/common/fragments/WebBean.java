package com.galdarix.uhome.common.fragments;

import java.io.Serializable;

/**
 * A message of the web page to the app: its type and data.
 */
public class WebBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private WebData data;

	public String getType() {
		return type;
	}

	public WebData getData() {
		return data;
	}

	public static class WebData implements Serializable {

		private static final long serialVersionUID = 1L;

		private String uid;

		public String getUid() {
			return uid;
		}
	}
}
