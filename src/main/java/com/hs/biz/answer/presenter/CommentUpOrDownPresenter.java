/*
 * Sends a vote change on one comment, as comment_id, user_id and action, through
 * AnswerApi.commentUpOrDown and tells an ICommnetUpOrDownView whether it worked.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.view.ICommnetUpOrDownView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CommentUpOrDownPresenter extends Presenter<ICommnetUpOrDownView> {
    public void changeCommentStatus(String comment_id, String user_id, int action) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("comment_id", comment_id);
        jsonObject.put("user_id", user_id);
        // action goes in as an int, unchanged; this code does not check its value.
        jsonObject.put("action", action);

        // The body is built with ParamsUtils.justJSON here, where the other presenters in this
        // package use ParamsUtils.just.
        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .commentUpOrDown(ParamsUtils.justJSON(jsonObject))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Result<Void> response) {
                        if (hasView()) {
                            if (response.isOK()) {
                                // The original action argument is echoed back so the view knows
                                // which change succeeded. The anonymous callback can read action
                                // because the parameter is never reassigned.
                                getView().changeSuccess(action);
                            } else {
                                getView().changeFail(response.getMessage());
                            }
                        }
                    }
                });
    }
}
