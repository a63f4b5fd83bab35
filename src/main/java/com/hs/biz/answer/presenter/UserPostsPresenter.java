/*
 * Loads one user's posts and hands them to an IRecommendPostsView. userPosts sends user_id to
 * AnswerApi.userPosts on the XCOOK endpoint. The callback does nothing if no view is attached,
 * reports failures with the server message, and otherwise unwraps the MyUserPosts result into its
 * quiz list.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.MyUserPosts;
import com.hs.biz.answer.bean.UserPosts;
import com.hs.biz.answer.view.IRecommendPostsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UserPostsPresenter extends Presenter<IRecommendPostsView> {
    public UserPostsPresenter() {
    }

    public void userPosts(String userId) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("user_id", userId);
        Http.select(Http.XCOOK).create(AnswerApi.class, this.getIdentifier()).userPosts(ParamsUtils.just(paramsJson)).enqueue(new Callback<MyUserPosts>() {
            @Override
            public void onResponse(Result<MyUserPosts> response) {
                if (UserPostsPresenter.this.hasView()) {
                    if (!response.isOK()) {
                        UserPostsPresenter.this.getView().onPostsFailed(response.getMessage());
                    } else {
                        MyUserPosts userPostsList = response.getResult();
                        // A null wrapper here and a null or empty quiz list below both end in
                        // onPostsEmpty, so the view sees a single empty state.
                        if (userPostsList == null) {
                            UserPostsPresenter.this.getView().onPostsEmpty();
                        } else {
                            List<UserPosts.Posts> posts = userPostsList.getQuizs();
                            if (posts != null && !posts.isEmpty()) {
                                // No title is supplied for a user's posts, so implementations of
                                // onPosts must accept a null postsTitle.
                                UserPostsPresenter.this.getView().onPosts(null, posts);
                            } else {
                                UserPostsPresenter.this.getView().onPostsEmpty();
                            }
                        }
                    }
                }
            }
        });
    }
}
