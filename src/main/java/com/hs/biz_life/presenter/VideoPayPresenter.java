/*
 * Requests pay parameters and hands them to a VideoPayView. getPayParameter sends the user id,
 * cid, source and fee in one JSON body to LifeApi.getPayParameter on the XCOOK client. Once the
 * queued call answers and a view is still attached, failure reaches onError with the server
 * message and success reaches onSuccess with the VideoPayBean.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.VideoPayBean;
import com.hs.biz_life.view.VideoPayView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class VideoPayPresenter extends Presenter<VideoPayView> {
    /**
     * org_fee is sent under the camel-case key orgFee, while the other keys keep their argument
     * names.
     */
    public void getPayParameter(long user_id, int cid, int source,int org_fee) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("cid", cid);
        jsonObject.put("source", source);
        jsonObject.put("orgFee", org_fee);
        Http.select(Http.XCOOK).create(LifeApi.class, getIdentifier()).getPayParameter(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<VideoPayBean>() {

                    @Override
                    public void onResponse(Result<VideoPayBean> response) {
                        if(hasView()){
                                // When isOK() is false, getMessage() goes to onError; otherwise getResult() goes to
                                // onSuccess with no null check.
                                if(!response.isOK()){

                                    getView().onError(response.getMessage());
                                }else{
                                    getView().onSuccess(response.getResult());
                                }
                        }
                    }
                });
    }
}
