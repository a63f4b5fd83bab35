/*
 * Callbacks through which the information-flow screen receives category tags and banners; each
 * kind has a list, an empty and a failure callback, and the list and empty calls carry the
 * isMoreData flag.
 */
package com.example.biz_inforflow.view;

import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.bean.InformationFlowTag;
import com.hs.mvp.IView;

import java.util.List;

public interface IInforflowView extends IView {

    void onNewCategoryList(InformationFlowTag result, boolean isMoreData);

    void onNewCategoryEmpty(boolean isMoreData);

    void onNewCategoryFailed(String msg);

    void onNewBannerList(List<InforflowBannerDao.BannerBean> result, boolean isMoreData);

    void onNewBannerEmpty(boolean isMoreData);

    void onNewBannerFailed(String msg);
}
