package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * A banner of the forum home.
 */
public class BBSBannerDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bannerImage;
	private String bannerUrl;

	public String getBannerImage() {
		return bannerImage;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}
}
