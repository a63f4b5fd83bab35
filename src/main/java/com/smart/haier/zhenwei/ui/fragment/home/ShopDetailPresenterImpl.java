/*
 * Fetches one product's detail for a ShopDetailView. The constructor attaches itself to the view
 * and stores the product sku id and storage wid as strings. Calling start sends a request whose
 * JSON body is built by BJServerBodyUtils, and the view receives either onSuccess with the data or
 * onFailed.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.RequestShopDetailBody;
import com.smart.haier.zhenwei.model.ShopDetailModel;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import okhttp3.Call;

public class ShopDetailPresenterImpl implements NewHomeContract.ShopDetailPresenter {

    private NewHomeContract.ShopDetailView mView;
    private String sku_id;
    private String wid;

    public ShopDetailPresenterImpl(int productSkuId, int storageWid, NewHomeContract.ShopDetailView view) {
        mView = view;
        // The view gets its presenter before the ids are stored, so it should not call start from
        // inside setPresenter.
        mView.setPresenter(this);
        // The request body takes strings, so for example 1024 becomes "1024".
        sku_id = productSkuId + "";
        wid = storageWid + "";
    }

    @Override
    public void start() {
        requestShopDetail();
    }

    @Override
    public void requestShopDetail() {
        // When the global storage wid is 0, no request is sent and the view gets neither onSuccess
        // nor onFailed.
        if (AppZhenWei.storageMode.getWid() == 0) {
            return;
        }

        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new RequestShopDetailBody(sku_id, wid), true);
        Log.d("para", new Gson().toJson(bjDataBody));
        HttpUtils.uploadJson1("https://shop.example/v1/" + MethodId.NEW_MALL_SHOP_DETAIL, bjDataBody, new OkHttpResultCallback<ShopDetailModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network errors are passed to the view only while it is still active.
                if (mView.isActive()) {
                    mView.onFailed();
                }
            }

            @Override
            public void onResponse(ShopDetailModel response, int id) {
                // Only a code of 200 together with isOk reaches the view. Any other response is
                // reported as a failure while the view is active.
                if (response != null && response.getCode() == 200 && response.isOk()) {
                    mView.onSuccess(response.getData());
                } else if (mView.isActive()) {
                    mView.onFailed();
                }
            }
        }, "");
    }
}
