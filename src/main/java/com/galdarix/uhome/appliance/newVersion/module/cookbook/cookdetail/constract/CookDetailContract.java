/*
 * Groups the view and presenter interfaces for the cookbook detail screen: the presenter side
 * starts four requests, each taking a string and a BjDataBody, and results come back through the
 * view's show methods, while the view also inherits IBaseView.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.constract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;

public class CookDetailContract {
    public interface ICookDetailView extends IBaseView {
        void showCookDetail(CookDetailData cookDetailData);
        void showCollectState(String state);
        void showCollectDelState(String state);
        void showVideoUrl(VideoData videoUrl);
    }

    /**
     * CookDetailPresenter delivers getCookDetail to showCookDetail, addCookCollect to
     * showCollectState, delCookCollect to showCollectDelState and getVideo to showVideoUrl.
     */
    public interface CookDetailPresenter {
        void getCookDetail(String url, BjDataBody body);
        void addCookCollect(String url, BjDataBody body);
        void delCookCollect(String url, BjDataBody body);
        void getVideo(String url, BjDataBody body);
    }
}
