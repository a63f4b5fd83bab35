/*
 * Reads the user's purse from the server and reports it to an IGetMyPurseView. getMyPurse sends
 * only user_id through IPayApi.getMyPurse, and onResponse picks the null, error or success
 * callback.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IPayApi;
import com.hs.biz.shop.bean.GetMyPurseResp;
import com.hs.biz.shop.view.IGetMyPurseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetMyPursePresenter extends Presenter<IGetMyPurseView>{

    public void getMyPurse(String user_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        Http.select(Http.XCOOK).create(IPayApi.class, getIdentifier()).getMyPurse(ParamsUtils.just(jsonObject)).enqueue(
                new Callback<GetMyPurseResp>() {
                    @Override
                    public void onResponse(Result<GetMyPurseResp> response) {
                        if (hasView()) {
                            if (response == null) {
                                getView().onGetMyPurseNull();
                            } else if (!response.isOK() || response.getCode() != 200) {
                                getView().onGetMyPurseError(response.getMessage());
                            } else {
                                getView().onGetMyPurseSuccess(response.getResult());
                            }
                        }
                    }
                }
        );
    }
}
