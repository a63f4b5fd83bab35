/*
 * Receives a list of banner entries with a load-more flag, or a failure message on error.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.InforflowBannerDao;
import com.hs.mvp.IView;

import java.util.List;

public interface IBannerView extends IView {
    void onNewBannerList(List<InforflowBannerDao.BannerBean> banner_list, boolean isLoadMore);

    void onNewBannerFailed(String msg);
}
