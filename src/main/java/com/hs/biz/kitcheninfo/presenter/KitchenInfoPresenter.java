/*
 * Loads a user's kitchen info by sending a one-field JSON body to the kitchen endpoint, then
 * forwards the parsed KitchenInfo to the IKitchenInfoView. A not-OK result passes the server
 * message on. Responses that arrive after the view is gone are ignored.
 */
package com.hs.biz.kitcheninfo.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.kitcheninfo.api.KitchenApi;
import com.hs.biz.kitcheninfo.bean.KitchenInfo;
import com.hs.biz.kitcheninfo.view.IKitchenInfoView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class KitchenInfoPresenter extends Presenter<IKitchenInfoView> {

    public void kitchenInfo(String userId) {
        JSONObject jsonObject = new JSONObject();
        // For userId "42" the body sent is {"userId":"42"}.
        jsonObject.put("userId", userId);

        Http.select(Http.XCOOK)
                .create(KitchenApi.class, getIdentifier())
                .kitchen(jsonObject.toJSONString())
                .enqueue(new Callback<KitchenInfo>() {
                    @Override
                    public void onResponse(Result<KitchenInfo> result) {
                        if (!hasView()) return;
                        if (!result.isOK()) {
                            getView().onKitchenInfoFailed(result.getMessage());
                            return;
                        }
                        KitchenInfo kitchenInfo = result.getResult();
                        // A null result counts as failure, with an empty message instead of
                        // result.getMessage().
                        if (kitchenInfo == null) {
                            getView().onKitchenInfoFailed("");
                            return;
                        }
                        // Only a non-null KitchenInfo reaches onKitchenInfo, so implementers need
                        // no null check here.
                        getView().onKitchenInfo(kitchenInfo);
                    }
                });
    }

}
