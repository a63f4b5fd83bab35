/*
 * Contract a community screen implements for its presenter: it hands out the slideshow, its flow
 * indicator, two linear layouts, two list views and the pull-to-refresh container, and receives
 * either a category list to show or a failure callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.prilador.FlowIndicator;
import com.prilador.SlideShowView;

import java.util.List;

public interface CommunityView extends IBaseView {

    SlideShowView getSlideShowView();

    FlowIndicator getFlowIndicator();

    LinearLayout getMyLinearLayout();

    LinearLayout getOtherLinearLayout();

    PullToRefreshView getRefreshView();

    ListView getMyListview();

    ListView getOtherListview();

    void showMyCategiry(List<CommunityCategoryBean> categories);

    void getMyFail();
}
