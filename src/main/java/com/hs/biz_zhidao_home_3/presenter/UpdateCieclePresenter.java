/*
 * Records a user's circle update on the server and tells the IUpdateCircleView whether the call
 * failed, returned no body, or returned a GetResurgenceState.
 */
package com.hs.biz_zhidao_home_3.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_zhidao_home_3.api.IUpdateCircleApi;
import com.hs.biz_zhidao_home_3.bean.GetResurgenceState;
import com.hs.biz_zhidao_home_3.view.IUpdateCircleView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 更新圈子
 */

public class UpdateCieclePresenter extends Presenter<IUpdateCircleView> {

    public void updateCircle(long user_id, int circle_id){
        JSONObject obj = new JSONObject();
        // A user_id of 0 is omitted, but circle_id is always sent: updateCircle(0, 5) sends
        // {"circle_id":5}, and updateCircle(9, 5) also adds "user_id":9.
        if (user_id != 0)
            obj.put("user_id", user_id);//(integer, optional): 用户ID ,
        obj.put("circle_id", circle_id); //(integer): 圈子ID ,
        Http.select(Http.XCOOK).create(IUpdateCircleApi.class,getIdentifier()).updateCircle(ParamsUtils.just(obj)).enqueue(new Callback<GetResurgenceState>() {
            @Override
            public void onResponse(Result<GetResurgenceState> response) {
                // Results that arrive with no view attached are dropped; otherwise exactly one of
                // the three view methods runs.
                if (hasView()) {
                    if (!response.isOK())
                        getView().updateCircleFiale(response.getMessage());
                    else {
                        if (response.getResult() == null)
                            getView().updataCircleNull();
                        else
                            getView().updateCircleSuccess(response.getResult());
                    }
                }
            }

        });
    }
}
