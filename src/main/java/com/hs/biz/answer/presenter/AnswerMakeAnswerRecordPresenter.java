/*
 * Fetches one page of the user's own question-making records and routes the reply to an
 * IAnswerRecordView. getMakeAnswerRecordList packs page, page_size and user_id into a JSONObject
 * and sends it through ZhiDaoHomeApi.getMakeAnswerRecord on the Http.XCOOK client. It handles the
 * reply in an enqueued callback, which picks one of three view methods: success, null result, or
 * failure.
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
 * 自己的出题记录列表
 *
 */
public class AnswerMakeAnswerRecordPresenter extends Presenter<IAnswerRecordView> {
    /**
     * 出题记录列表
     * @param page
     * @param page_size
     * @param user_id
     */
    public void getMakeAnswerRecordList(final int page, final int page_size, String user_id) {
        // page and page_size go in as JSON numbers and user_id as a String, under the key names
        // the request expects.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page",page);
        jsonObject.put("page_size",page_size);
        jsonObject.put("user_id",user_id);
        // The AnswerPK and AnswerRecord presenters use this same three-field request and differ
        // only in the ZhiDaoHomeApi method they call.
        Http.select(Http.XCOOK).create(ZhiDaoHomeApi.class, getIdentifier()).getMakeAnswerRecord(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<AnswerRecordList>() {
                    @Override
                    public void onResponse(Result<AnswerRecordList> response) {
                        // When hasView() is false, a reply that arrives calls no view method and
                        // is dropped.
                        if(hasView()){
                            if (response.isOK()) {
                               // Only a null getResult() goes to the empty callback. An empty list still
                               // goes to onRecordListSuccess.
                               if(response.getResult()==null){
                                   getView().onRecordListNull(response.isCache());
                               }else {
                                   getView().onRecordListSuccess(response.getResult(),response.isCache());
                               }
                            } else {
                                // A failed reply forwards only getMessage(). isCache() is not
                                // passed on this path, unlike the other two branches.
                                getView().onRecordListFail(response.getMessage());
                            }
                        }
                    }
                });
    }
}
