/*
 * Uploads one answer record made of questions, error questions, level, star and error counts, user
 * nickname, picture and id, a duration and a rank type, through AnswerApi on the XCOOK service. It
 * reports the outcome to an IUploadAnswerView. The short overload fills duration and rank type
 * with zeros and delegates to the full overload, which builds the request.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.biz.answer.view.IUploadAnswerView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UploadAnswerPresenter extends Presenter<IUploadAnswerView> {

    /**
     * Same as the full overload with duration 0L and rankType 0; for example upload(m, q, e, l, 3,
     * 1, n, p, u) sends star_count 3, error_count 1, duration 0 and rank_type 0.
     */
    public void upload(String motifId, String questions, String errorQuestions, String level, int starCount, int errorCount, String userNickName, String userPicUrl, String userId) {
        upload(motifId, questions, errorQuestions, level, starCount, errorCount, userNickName, userPicUrl, userId, 0l, 0);
    }

    public void upload(String motifId, String questions, String errorQuestions, String level, int starCount, int errorCount, String userNickName, String userPicUrl, String userId, long duration, int rankType) {
        JSONObject params = new JSONObject();
        params.put("motif_id", motifId);
        params.put("questions", questions);
        params.put("error_questions", errorQuestions);
        params.put("level", level);
        params.put("star_count", starCount);
        params.put("error_count", errorCount);
        params.put("user_nick_name", userNickName);
        params.put("user_pic_url", userPicUrl);
        params.put("user_id", userId);
        // duration is a long and goes into the request unchanged, and this code does not fix its
        // unit.
        params.put("duration", duration);
        params.put("rank_type", rankType);

        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .uploadAnswer(ParamsUtils.just(params))
                .enqueue(new Callback<UploadResult>() {
                    @Override
                    public void onResponse(Result<UploadResult> response) {
                        if (hasView()) {
                            IUploadAnswerView uploadAnswerView = getView();
                            if (!response.isOK()) {
                                // Unlike the other presenters here, the failure callback gets no
                                // response.getMessage(), so no server message reaches the view.
                                uploadAnswerView.onUploadFailed();
                            } else {
                                // getResult() is passed without a null check, so onUploadSuccess
                                // must accept null.
                                uploadAnswerView.onUploadSuccess(response.getResult());
                            }
                        }
                    }
                });
    }
}
