package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Answer of the forum service carrying one subject (the one just written).
 */
public class HttpBBSSubjectDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String retCode;
	private String retInfo;
	private BBSSubjectDto subject;

	public String getRetCode() {
		return retCode;
	}

	public String getRetInfo() {
		return retInfo;
	}

	public BBSSubjectDto getSubject() {
		return subject;
	}
}
