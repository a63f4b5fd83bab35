package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Address of the small copy of an uploaded picture.
 */
public class SmallPicUrlDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
