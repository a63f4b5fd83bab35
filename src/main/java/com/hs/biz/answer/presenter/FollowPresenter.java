/*
 * Loads one page of a user's follow list and reports to an IFollowView. getFollowList sends type,
 * page, page_size and user_id through RankingApi.getFollow on the Http.XCOOK client. Its enqueued
 * callback routes to a no-data, success or error method, and only while hasView() is true.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.RankingApi;
import com.hs.biz.answer.bean.FollowListInfo;
import com.hs.biz.answer.view.IFollowView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class FollowPresenter extends Presenter<IFollowView> {
    public void getFollowList(int type, int page, int page_size, String user_id) {
        JSONObject jsonObject = new JSONObject();
        // type is passed as an int with no check, and this code gives its values no meaning.
        jsonObject.put("type", type);
        jsonObject.put("page", page);
        jsonObject.put("page_size", page_size);
        jsonObject.put("user_id", user_id);

        // The request is queued asynchronously, so the method returns before the view hears
        // anything.
        Http.select(Http.XCOOK).create(RankingApi.class, getIdentifier())
                .getFollow(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<FollowListInfo>() {
                    @Override
                    public void onResponse(Result<FollowListInfo> response) {
                        if (hasView()) {
                            if (response.isOK()) {
                                // The reply counts as empty when the body is null, when its inner
                                // list is null, or when that list has size 0. Short-circuit ||
                                // keeps the later checks from running on a null body. For example,
                                // an OK reply carrying an empty list reaches onGetFollowNodata.
                                if (response.getResult() == null || response.getResult().getResult() == null || response.getResult().getResult().size() == 0) {
                                    // Passes getMessage(), the same value the error branch passes, so
                                    // onGetFollowNodata and onGetFollowError get the same kind of
                                    // argument.
                                    getView().onGetFollowNodata(response.getMessage());
                                }else {
                                    getView().onGetFollowSuccess(response.getResult());
                                }
                            } else {
                                // A failed request forwards the server message to
                                // onGetFollowError.
                                getView().onGetFollowError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
