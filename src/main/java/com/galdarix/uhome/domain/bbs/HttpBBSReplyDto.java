package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Answer of the forum service to a reply request.
 */
public class HttpBBSReplyDto implements Serializable {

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
