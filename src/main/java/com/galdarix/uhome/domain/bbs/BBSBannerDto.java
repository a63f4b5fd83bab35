package com.galdarix.uhome.domain.bbs;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;

import java.io.Serializable;

/**
 * A banner of the forum home: the old screens' name for the community banner bean, so that the
 * banner cache (BbsDBDAO) and the old forum home share one type.
 */
public class BBSBannerDto extends AdvertiseBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
