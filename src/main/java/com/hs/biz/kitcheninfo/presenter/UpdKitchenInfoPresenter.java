/*
 * Sends a user's kitchen name and picture to the update endpoint as one JSON body, then reports
 * success or failure to the IUpdKitchenInfoView. It echoes the caller's type so the view can tell
 * which change the result belongs to.
 */
package com.hs.biz.kitcheninfo.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.kitcheninfo.api.KitchenApi;
import com.hs.biz.kitcheninfo.view.IUpdKitchenInfoView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UpdKitchenInfoPresenter extends Presenter<IUpdKitchenInfoView> {

    /**
     * Values for the type argument of upd; the presenter only passes them back and never branches
     * on them.
     */
    public static final int TYPE_UPD_NAME = 0;
    public static final int TYPE_UPD_PIC = 1;

    /**
     * type is final so the anonymous callback can capture it and return it with the result.
     */
    public void upd(String userId, String kitchenName, String kitchenIcon, final int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cookhouseName", kitchenName);
        jsonObject.put("cookhousePic", kitchenIcon);

        Http.select(Http.XCOOK)
                .create(KitchenApi.class, getIdentifier())
                .updKitchenInfo(jsonObject.toJSONString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Result<Void> result) {
                        if (!hasView()) return;
                        if (!result.isOK()) {
                            getView().onUpdKitchenInfoFailed(type, result.getMessage());
                            return;
                        }
                        getView().onUpdKitchenInfoSuccess(type);
                    }
                });
    }

}
