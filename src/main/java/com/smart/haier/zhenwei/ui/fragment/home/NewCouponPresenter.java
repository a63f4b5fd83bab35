/*
 * Fetches the current user's coupon data and hands it to the home view as a popup. start() simply
 * calls requestCoupon. requestCoupon builds a RequestCouponBody from the user id, the platform
 * constant and type, then wraps it into a BjDataBody. It logs that body as JSON and posts it
 * asynchronously. The callback checks view.isActive() before doing anything, so results that
 * arrive after the fragment is detached are not shown.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.NewCouponModel;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.body.RequestCouponBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import okhttp3.Call;

public class NewCouponPresenter implements NewHomeContract.CouponPresenter {

    private NewHomeContract.View view;
    private final String coupon_key = "coupon_key";
    private final String platform = "Xincook";
    private final String Tag = "NewCouponPresenter";
    /**
     * Sent as the coupon request type; fixed at 1 here.
     */
    private int type = 1;
    private int status = 1;

    public NewCouponPresenter(NewHomeContract.View _view) {
        this.view = _view;
    }

    @Override
    public void start() {
        requestCoupon();
    }

    @Override
    public void requestCoupon() {
        RequestCouponBody requestCouponBody = new RequestCouponBody(AppZhenWei.getNewUserId(), platform, type);
        // BJServerBodyUtils turns the coupon request into the BjDataBody that is actually posted;
        // the JSON form is logged for debugging.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(requestCouponBody, true);
        Gson gson = new Gson();
        Log.d("body", gson.toJson(bjDataBody));

        HttpUtils.uploadJson1("https://api.mall.example/v1/" + MethodId.NEW_MALL_MY_COUPON, bjDataBody, new OkHttpResultCallback<NewCouponModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Failures are only logged, and only while the view is attached; there is no retry
                // and no user-facing error.
                if (view.isActive()) {
                    Log.e(Tag, e.toString());
                }
            }
            @Override
            public void onResponse(NewCouponModel model, int id) {
                // A response is shown only when the view is still attached and both the model and
                // its data are non-null; anything else is silently dropped.
                if (view.isActive() && model != null && model.getData() != null) {
                    ((MallFragment)view).showCouponPop(model);
                }
            }
        }, this);
    }
}
