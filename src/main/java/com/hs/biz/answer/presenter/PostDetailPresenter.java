/*
 * Loads one post's detail by id from the XCOOK service through CommentApi and routes the reply to
 * one of three IPostDetailView callbacks: failure, empty or success. The id is the only parameter,
 * and the map is wrapped with ParamsUtils.justJSON, unlike the other presenters here, which use
 * ParamsUtils.just.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.CommentApi;
import com.hs.biz.answer.bean.PostDetailResponse;
import com.hs.biz.answer.view.IPostDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PostDetailPresenter extends Presenter<IPostDetailView> {

    public void getPostDetail(String id) {
        JSONObject params = new JSONObject();
        // The key "id" is the name sent to the server, and the argument is not checked, so a null
        // or empty id still goes into the request.
        params.put("id", id);

        Http.select(Http.XCOOK)
                .create(CommentApi.class, getIdentifier())
                .postDetail(ParamsUtils.justJSON(params))
                .enqueue(new Callback<PostDetailResponse>() {
                    @Override
                    public void onResponse(Result<PostDetailResponse> response) {
                        // Every view call sits behind hasView(), so when it returns false the
                        // response is ignored and no callback fires.
                        if (hasView()) {
                            IPostDetailView postDetailView = getView();
                            if (!response.isOK()) {
                                postDetailView.getPostDetailFail(response.getMessage());
                            } else {
                                // A response that passes response.isOK() but carries no body goes to
                                // getPostDetailNull. This is kept apart from the failure path,
                                // which gets response.getMessage().
                                if (response.getResult() == null) {
                                    postDetailView.getPostDetailNull();
                                } else {
                                    postDetailView.getPostDetailSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
