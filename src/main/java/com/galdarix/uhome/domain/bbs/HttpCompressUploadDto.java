package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Answer of the picture upload: the stored picture in two sizes.
 */
public class HttpCompressUploadDto implements Serializable {

	private static final long serialVersionUID = 1L;

	public String retCode;
	private String retInfo;
	private CompressUploadDto retResult;

	public String getRetCode() {
		return retCode;
	}

	public String getRetInfo() {
		return retInfo;
	}

	public CompressUploadDto getRetResult() {
		return retResult;
	}
}
