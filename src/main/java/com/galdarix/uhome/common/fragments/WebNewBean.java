package com.galdarix.uhome.common.fragments;

import java.io.Serializable;

/**
 * A message of the web page to the app in the newer form.
 */
public class WebNewBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private DataBean data;

	public String getType() {
		return type;
	}

	public DataBean getData() {
		return data;
	}

	public static class DataBean implements Serializable {

		private static final long serialVersionUID = 1L;

	}
}
