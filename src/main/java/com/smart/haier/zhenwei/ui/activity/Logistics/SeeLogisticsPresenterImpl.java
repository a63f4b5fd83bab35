/*
 * Fetches the logistics record of one order from the server and reports the outcome to the
 * attached SeeLogisticsView. The order id must be set through setPara before requestData, because
 * the request body is built from it together with the current user id. requestData returns without
 * sending a request when the stored wid is 0, so no view callback fires in that case.
 */
package com.smart.haier.zhenwei.ui.activity.Logistics;

import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.LogistcsModel;
import com.smart.haier.zhenwei.model.RequestLogisticsInfoBody;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.fragment.home.NewHomeContract;
import com.smart.haier.zhenwei.ui.new_mvp.MBasePresenter;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import okhttp3.Call;

public class SeeLogisticsPresenterImpl extends MBasePresenter<NewHomeContract.SeeLogisticsView>
    implements NewHomeContract.SeeLogisticsPresenter {
    private final String TAG = "SeeLogisticsPresenter";
    private String order_id;

    public SeeLogisticsPresenterImpl() {
    }

    @Override
    public void start() {

    }

    /***
     *  获取新的物流接口
     */
    @Override
    public void requestData() {
        if (AppZhenWei.storageMode.getWid() == 0) {
            return;
        }


        // The body pairs the user id, turned into a string, with the order id given to setPara.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new RequestLogisticsInfoBody(AppZhenWei.getNewUserId() + "", order_id), true);
        new Gson().toJson(bjDataBody);


        HttpUtils.uploadJson1("https://ecommerce.example/v2/" + MethodId.NEW_MALL_ORDER_LOGISTICS,
                bjDataBody, new OkHttpResultCallback<LogistcsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are logged under TAG and then forwarded to the view through
                        // onFailure.
                        super.onError(call, e, id);
                        Log.e(TAG, e.toString());
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onResponse(final LogistcsModel response, int id) {
                        // A null body, or any response whose code is not 200 or whose ok field is
                        // not "ok", is dropped here. In that case the view hears neither onSuccess
                        // nor onFailure.
                        if (null == response) return;
                        if (200 == response.getCode() && "ok".equals(response.getOk())) {
                            getBaseView().onSuccess(response);
                        }
                    }
                }, this);
    }

    /**
     * Must be called before requestData. The activity passes the oid extra, which is null if the
     * launcher omitted it.
     */
    public void setPara(String order_id) {
        this.order_id = order_id;
    }
}
