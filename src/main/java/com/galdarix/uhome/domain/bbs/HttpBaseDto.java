package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Answer of the forum service: result code ("00000" on success) and message.
 */
public class HttpBaseDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String retCode;
	private String retInfo;

	public String getRetCode() {
		return retCode;
	}

	public String getRetInfo() {
		return retInfo;
	}
}
