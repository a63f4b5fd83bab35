/*
 * Sends an int action for a comment and user to the XCOOK service through CommentApi and tells an
 * IUpOrDownCommentView whether it succeeded. The commentId, userId and action come from the caller
 * as given, and no body is returned.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.CommentApi;
import com.hs.biz.answer.view.IUpOrDownCommentView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UpOrDownCommentPresenter extends Presenter<IUpOrDownCommentView> {

    public void upOrDownComment(String commentId, String userId, int action) {
        JSONObject params = new JSONObject();
        params.put("comment_id", commentId);
        params.put("user_id", userId);
        // action goes into the request unchecked, and this class defines no constants for it,
        // unlike RaisePresenter with ACT_RAISE and ACT_UNRAISE.
        params.put("action", action);

        Http.select(Http.XCOOK)
                .create(CommentApi.class, getIdentifier())
                .upOrDown(ParamsUtils.just(params))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Result<Void> response) {
                        // Nothing is reported when hasView() is false.
                        if (hasView()) {
                            IUpOrDownCommentView upOrDownCommentView = getView();
                            if (!response.isOK()) {
                                upOrDownCommentView.onUpOrDownError(response.getMessage());
                            } else {
                                // The response type is Void, so both callbacks get only
                                // response.getMessage() and never a body.
                                upOrDownCommentView.onUpOrDownSuccess(response.getMessage());
                            }
                        }
                    }
                });
    }
}
