/*
 * Fetches one page of the user's own challenge records and reports the outcome to an
 * IAnswerRecordView. getPKAnswerRecordList builds a JSONObject from page, page_size and user_id
 * and posts it through ZhiDaoHomeApi.getPKAnswerRecord on the Http.XCOOK client. The enqueued
 * callback then calls exactly one view method, unless the view is no longer attached.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.ZhiDaoHomeApi;
import com.hs.biz.answer.bean.AnswerRecordList;
import com.hs.biz.answer.view.IAnswerRecordView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 功能描述：
 * 自己的挑战记录列表
 *
 */
public class AnswerPKAnswerRecordPresenter extends Presenter<IAnswerRecordView> {
    /**
     * 挑战记录列表
     * @param page
     * @param page_size
     * @param user_id
     */
    public void getPKAnswerRecordList(final int page, final int page_size, String user_id) {
        // The request body has the same three keys as the make-record and answer-record
        // presenters. Only the API method differs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page",page);
        jsonObject.put("page_size",page_size);
        jsonObject.put("user_id",user_id);
        // The request is queued with enqueue, so the method returns before any reply. Results
        // arrive only through the view methods below.
        Http.select(Http.XCOOK).create(ZhiDaoHomeApi.class, getIdentifier()).getPKAnswerRecord(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<AnswerRecordList>() {
                    @Override
                    public void onResponse(Result<AnswerRecordList> response) {
                        // Checking hasView() first means no view method runs for a reply that
                        // arrives after the view has gone.
                        if(hasView()){
                            if (response.isOK()) {
                               // Only null counts as empty here. A non-null but empty list is
                               // passed to onRecordListSuccess together with isCache().
                               if(response.getResult()==null){
                                   getView().onRecordListNull(response.isCache());
                               }else {
                                   getView().onRecordListSuccess(response.getResult(),response.isCache());
                               }
                            } else {
                                // Errors send only getMessage() to the view, without the isCache()
                                // flag the other two branches pass.
                                getView().onRecordListFail(response.getMessage());
                            }
                        }
                    }
                });
    }
}
