/*
 * Posts a comment reply, with picture, video and audio URLs, to the XCOOK service through
 * AnswerApi and reports the outcome to an IReplyView. The seven arguments map one-to-one onto
 * request keys, and the server's RecommentReplyInfo is passed to the view on success.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.RecommentReplyInfo;
import com.hs.biz.answer.view.IReplyView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ReplyPresenter extends Presenter<IReplyView> {

    public void reply(String postId,
                      String firstParentId,
                      String parentCommentId,
                      String content,
                      String picUrl,
                      String vidioUrl,
                      String audioUrl) {
        JSONObject params = new JSONObject();
        // Each argument is put under its key without checks. The key "vidio_url" is sent exactly
        // as written, so renaming it changes the request the server sees.
        params.put("post_id",postId);
        params.put("first_parent_id",firstParentId);
        params.put("parent_comment_id",parentCommentId);
        params.put("content",content);
        params.put("pic_url",picUrl);
        params.put("vidio_url",vidioUrl);
        params.put("audio_url",audioUrl);

        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                    .reply(ParamsUtils.just(params))
                    .enqueue(new Callback<RecommentReplyInfo>() {
                        @Override
                        public void onResponse(Result<RecommentReplyInfo> response) {
                            if (hasView()) {
                                IReplyView replyView = getView();
                                if (!response.isOK()) {
                                    replyView.onReplyError(response.getMessage());
                                } else {
                                    // Success passes both the RecommentReplyInfo and response.getMessage(),
                                    // so the view receives response.getMessage() on either path.
                                    replyView.onReplySuccess(response.getResult(), response.getMessage());
                                }
                            }
                        }
                    });
    }
}
