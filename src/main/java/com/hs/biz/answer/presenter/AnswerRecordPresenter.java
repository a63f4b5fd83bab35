/*
 * Fetches one page of the user's own answer records and hands the result to an IAnswerRecordView.
 * getAnswerRecordList puts page, page_size and user_id into a JSONObject and calls
 * ZhiDaoHomeApi.getAnswerRecord through the Http.XCOOK client. The enqueued callback routes an OK
 * reply to the success or null method and any other reply to the failure method, and it is skipped
 * while no view is attached.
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
 * 自己的答题记录列表
 *
 */
public class AnswerRecordPresenter extends Presenter<IAnswerRecordView> {
    /**
     * 答题记录列表
     * @param page
     * @param page_size
     * @param user_id
     */
    public void getAnswerRecordList(final int page, final int page_size, String user_id) {
        // The keys match the other two record presenters, and page and page_size are serialized as
        // numbers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page",page);
        jsonObject.put("page_size",page_size);
        jsonObject.put("user_id",user_id);
        // getAnswerRecord is the only call that differs from the make and PK record requests.
        Http.select(Http.XCOOK).create(ZhiDaoHomeApi.class, getIdentifier()).getAnswerRecord(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<AnswerRecordList>() {
                    @Override
                    public void onResponse(Result<AnswerRecordList> response) {
                        // hasView() guards every branch, so a reply to a screen that has gone
                        // touches nothing.
                        if(hasView()){
                            if (response.isOK()) {
                               // Only a null getResult() is treated as empty. An empty list is still
                               // passed to onRecordListSuccess.
                               if(response.getResult()==null){
                                   getView().onRecordListNull(response.isCache());
                               }else {
                                   getView().onRecordListSuccess(response.getResult(),response.isCache());
                               }
                            } else {
                                // Only the message reaches onRecordListFail; isCache() is dropped
                                // on failure.
                                getView().onRecordListFail(response.getMessage());
                            }
                        }
                    }
                });
    }
}
