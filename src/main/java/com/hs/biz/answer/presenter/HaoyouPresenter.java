/*
 * Fetches the friends linked to one topic_id through AnswerApi.huoquhaoyou and hands the list to
 * an IHaoyouView. The enqueued callback calls onHaoyouSuccess or onHaoyouError, and only while
 * hasView() is true.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.Huoquhaoyou;
import com.hs.biz.answer.view.IHaoyouView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class HaoyouPresenter extends Presenter<IHaoyouView> {
    public void huoquhaoyou(String topic_id) {
        JSONObject jsonObject = new JSONObject();
        // topic_id is the only request field, passed as a String without any check.
        jsonObject.put("topic_id", topic_id);

        // The reply is typed as a bare List of Huoquhaoyou rather than a wrapper bean, so
        // getResult() is the list itself.
        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .huoquhaoyou(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<List<Huoquhaoyou>>() {
                    @Override
                    public void onResponse(Result<List<Huoquhaoyou>> response) {
                        // Replies arriving with no view attached are dropped.
                        if (hasView()) {
                            if (response.isOK()) {

                                // There is no null or empty check here. Whatever getResult() holds,
                                // including null or an empty list, goes straight to
                                // onHaoyouSuccess.
                                getView().onHaoyouSuccess(response.getResult());
                            } else {
                                // Only the server message is passed on when the request is not OK.
                                getView().onHaoyouError(response.getMessage());
                            }
                        }
                    }
                });
    }

}
