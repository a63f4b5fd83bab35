/*
 * Pairs the small and original picture URL objects of an upload result. Each is exposed through a
 * getter and setter, and both stay null until set.
 */
package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

public class CompressUploadDto implements Serializable {
	/**
	 * A fixed ID keeps earlier serialized instances readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -5027529780099369741L;
	private SmallPicUrlDto smallPicUrl;
	private OriginalPicUrlDto originalPicUrl;
	
	public SmallPicUrlDto getSmallPicUrl() {
		return smallPicUrl;
	}
	
	public void setSmallPicUrl(SmallPicUrlDto smallPicUrl) {
		this.smallPicUrl = smallPicUrl;
	}
	
	public OriginalPicUrlDto getOriginalPicUrl() {
		return originalPicUrl;
	}
	
	public void setOriginalPicUrl(OriginalPicUrlDto originalPicUrl) {
		this.originalPicUrl = originalPicUrl;
	}

}
