/*
 * Sends an action for a quiz to the XCOOK service through AnswerApi. The user id comes from
 * UserUtils.userId() rather than from a parameter.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.mvp.IView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.utils.UserUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RaisePresenter extends Presenter<IView> {
    /**
     * These are the values meant for raise's action argument, but raise puts whatever int it is
     * given into the request without checking it against them.
     */
    public final static int ACT_RAISE = 1;
    public final static int ACT_UNRAISE = 2;

    public void raise( String quizId, int action) {
        JSONObject params = new JSONObject();
        params.put("quiz_id", quizId);
        params.put("user_id", UserUtils.userId());
        params.put("action", action);
        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .raise(ParamsUtils.just(params))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Result<Void> response) {}
                });
    }
}
