/*
 * Receives the single advert AdsPresenter picks, or a failure without details.
 */
package com.hs.biz.kitcheninfo.view;

import com.hs.biz.kitcheninfo.bean.Ad;
import com.hs.mvp.IView;

public interface IAdView extends IView {

    void onAd(Ad ad);

    void onAdFailed();

}
