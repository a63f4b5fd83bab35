/*
 * Requests a user's invitation-code state and routes the result to an IGetResurgenceView. A failed
 * response passes its message to onGetResurgenceFaile, an OK response without a body calls
 * onGetResurgenceNull, and otherwise the GetResurgenceState is delivered.
 */
package com.hs.biz_zhidao_home_3.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_zhidao_home_3.api.IGetResurgenceApi;
import com.hs.biz_zhidao_home_3.bean.GetResurgenceState;
import com.hs.biz_zhidao_home_3.view.IGetResurgenceView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 获取冒泡次数
 */

public class PGetResurgencePresenter extends Presenter<IGetResurgenceView> {

    public void getResurgence(String user_id, String user_code){
        JSONObject obj = new JSONObject();
        // Both ids are sent as given, with no zero or empty check, unlike the other presenters
        // here.
        obj.put("user_id", user_id);
        obj.put("user_code", user_code);
        Http.select(Http.XCOOK).create(IGetResurgenceApi.class,getIdentifier()).getResurgence(ParamsUtils.just(obj)).enqueue(new Callback<GetResurgenceState>() {
            @Override
            public void onResponse(Result<GetResurgenceState> response) {
                // Without an attached view the response is discarded.
                if (hasView()) {
                    if (!response.isOK())
                        getView().onGetResurgenceFaile(response.getMessage());
                    else {
                        if (response.getResult() == null)
                            getView().onGetResurgenceNull();
                        else
                            getView().onGetResurgenceSuccess(response.getResult());
                    }
                }
            }

        });
    }
}
