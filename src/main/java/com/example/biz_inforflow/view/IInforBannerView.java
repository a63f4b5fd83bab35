/*
 * Callbacks through which a banner screen receives a banner list, an empty result or a failure
 * message.
 */
package com.example.biz_inforflow.view;

import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.hs.mvp.IView;

import java.util.List;

public interface IInforBannerView extends IView {

    void onNewBannerList(List<InforflowBannerDao.BannerBean> result, boolean isMoreData);

    void onNewBannerEmpty(boolean isMoreData);

    void onNewBannerFailed(String msg);
}
