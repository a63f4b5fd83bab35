/*
 * Sends a user's record entry for one clock to the server and hands the outcome to an IRecordView.
 * toRecord packs the user id, clock id and text into a JSON body and queues it through LifeApi on
 * the XCOOK client. The callback later picks onRecordFail or onRecordSuccess from the Result.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.RecordResponseBean;
import com.hs.biz_life.view.IRecordView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RecordPreseter extends Presenter<IRecordView> {
    /**
     * allCourseId is sent under the key clock_id; content goes in as given.
     */
    public void toRecord(long userId, long allCourseId,String content) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("clock_id", allCourseId);
        jsonObject.put("content", content);
        // enqueue returns at once, so toRecord ends before any reply arrives.
        Http.select(Http.XCOOK).create(LifeApi.class, getIdentifier()).toRecord(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<RecordResponseBean>() {

                    @Override
                    public void onResponse(Result<RecordResponseBean> response) {
                        // Replies that arrive after the view is gone are dropped here.
                        if(hasView()){
                            // When getResult() is null on a successful response, onRecordSuccess does not run, so
                            // the view gets no reply.
                            if(response.getResult() != null || !response.isOK()){
                                if(!response.isOK()){

                                    getView().onRecordFail(response.getMessage());
                                }else{
                                    getView().onRecordSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
