package com.galdarix.uhome.bbs.adpter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.community.community.adapter.CommunityAdpter;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;

import java.util.Collections;
import java.util.List;

/**
 * Row adapter of the forum home's category lists: the community category adapter over the old
 * screens' category list. The list is viewed, not copied, so the page's changes show after
 * notifyDataSetChanged.
 */
public class QuanquanMainAdpter extends CommunityAdpter {

	public QuanquanMainAdpter(Context context, List<BBSCategoryDto> list) {
		super(context, Collections.<CommunityCategoryBean>unmodifiableList(list));
	}
}
