package com.galdarix.uhome.security;

import java.io.Serializable;

/**
 * Answer of the picture service: one page of camera pictures.
 */
public class HttpDownloadFileDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String retCode;
	private String retInfo;
	private PictureResult retResult;

	public String getRetCode() {
		return retCode;
	}

	public String getRetInfo() {
		return retInfo;
	}

	public void setRetInfo(String retInfo) {
		this.retInfo = retInfo;
	}

	public PictureResult getRetResult() {
		return retResult;
	}
}
