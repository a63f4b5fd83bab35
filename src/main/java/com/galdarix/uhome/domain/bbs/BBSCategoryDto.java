package com.galdarix.uhome.domain.bbs;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;

import java.io.Serializable;

/**
 * A category (circle) of the forum: the old screens' name for the community category bean, so
 * that the category cache (BbsDBDAO) and the old and new screens share one type.
 */
public class BBSCategoryDto extends CommunityCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
