/*
 * Fetches one page of a user's comments through AnswerApi on the XCOOK service and reports
 * failure, empty or the comments to an IUserCommentsView. On success the view receives the user id
 * and comment page taken from the response as well as the list, not the values the caller sent.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.UserComments;
import com.hs.biz.answer.view.IUserCommentsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UserCommentsPresenter extends Presenter<IUserCommentsView> {
    public void getUserComments(String userId, int pageNum, int pageSize) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        // The paging keys here are page_num and page_size, unlike the page and page_size keys in
        // the recommended-posts and sub-list presenters.
        params.put("page_num", pageNum);
        params.put("page_size", pageSize);

        Http.select(Http.XCOOK)
                .create(AnswerApi.class, getIdentifier())
                .getComments(ParamsUtils.just(params))
                .enqueue(new Callback<UserComments>() {
                    @Override
                    public void onResponse(Result<UserComments> response) {
                        if (hasView()) {
                            IUserCommentsView userCommentsView = getView();
                            if (!response.isOK()) {
                                userCommentsView.onGetCommentsFailed(response.getMessage());
                            } else {
                                UserComments userComments = response.getResult();
                                // A null body and a null or empty getComments() both lead to
                                // onGetCommentsEmpty, so onGetCommentsSuccess always gets at least
                                // one comment.
                                if (userComments == null) {
                                    userCommentsView.onGetCommentsEmpty();
                                } else {
                                    List<UserComments.CommentsBean> commentsBeans = userComments.getComments();
                                    if (userComments.getComments() == null || userComments.getComments().isEmpty()) {
                                        userCommentsView.onGetCommentsEmpty();
                                    } else {
                                        userCommentsView.onGetCommentsSuccess(userComments.getUser_id(), userComments.getCommentPage(), commentsBeans);
                                    }

                                }
                            }
                        }
                    }
                });
    }
}
