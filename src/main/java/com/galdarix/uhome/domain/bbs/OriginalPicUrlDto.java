package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Address of an uploaded picture.
 */
public class OriginalPicUrlDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
