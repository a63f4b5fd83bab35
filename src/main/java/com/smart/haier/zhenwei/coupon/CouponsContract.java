/*
 * Pairs the coupon View, which shows coupons for a toId and is told when a code exchange finishes,
 * with a Presenter that runs that exchange for an activity and key.
 */
package com.smart.haier.zhenwei.coupon;

import android.app.Activity;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

/**
 * Description: 优惠券契约类
 * <p>
 */

public interface CouponsContract {
    interface View extends BaseView<Presenter> {

        void showView(String toId);

        void exchangeCouponKeyResult();
    }

    interface Presenter extends BasePresenter {

        void exchangeCouponKey(Activity activity, String key);
    }
}
