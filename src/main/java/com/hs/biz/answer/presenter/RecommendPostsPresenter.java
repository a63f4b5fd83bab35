/*
 * Loads recommended posts for a topic in two ways and reports both through the same
 * IRecommendPostsView callbacks. morePosts pages by page and page_size and gets back a bare list.
 * newPosts sends last_refresh_time and gets back a UserPosts wrapper that also carries a refresh
 * time. Both send failures to onPostsFailed and a null or empty list to onPostsEmpty, so onPosts
 * always receives at least one post.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.UserPosts;
import com.hs.biz.answer.view.IRecommendPostsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RecommendPostsPresenter extends Presenter<IRecommendPostsView> {

    /**
     * page and pageSize are sent unchecked, so the caller must use the numbering and limits the
     * server expects.
     */
    public void morePosts(String topicId, int page, int pageSize) {
        JSONObject params = new JSONObject();
        params.put("topic_id", topicId);
        params.put("page", page);
        params.put("page_size", pageSize);

        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .moreRecommendPost(ParamsUtils.just(params))
                .enqueue(new Callback<List<UserPosts.Posts>>() {
                    @Override
                    public void onResponse(Result<List<UserPosts.Posts>> response) {
                        if (hasView()) {
                            IRecommendPostsView postsView = getView();
                            if (!response.isOK()) {
                                postsView.onPostsFailed(response.getMessage());
                            } else {
                                List<UserPosts.Posts> posts = response.getResult();
                                if (posts == null || posts.isEmpty()) {
                                    postsView.onPostsEmpty();
                                } else {
                                    // A paged list carries no refresh time, so null is passed as
                                    // the first argument, and onPosts must accept null there.
                                    postsView.onPosts(null, posts);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * lastRefreshTime is a String sent as given under last_refresh_time, for example the value an
     * earlier onPosts call received.
     */
    public void newPosts(String topicId, String lastRefreshTime) {
        JSONObject params = new JSONObject();
        params.put("topic_id", topicId);
        params.put("last_refresh_time", lastRefreshTime);

        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .newRecommendPosts(ParamsUtils.just(params))
                .enqueue(new Callback<UserPosts>() {
                    @Override
                    public void onResponse(Result<UserPosts> response) {
                        if (hasView()) {
                            IRecommendPostsView postsView = getView();
                            if (!response.isOK()) {
                                postsView.onPostsFailed(response.getMessage());
                            } else {
                                UserPosts posts = response.getResult();
                                if (posts == null) {
                                    postsView.onPostsEmpty();
                                } else {
                                    List<UserPosts.Posts> postsList = posts.getPosts();
                                    if (postsList == null || postsList.isEmpty()) {
                                        postsView.onPostsEmpty();
                                    } else {
                                        // The server's getLast_refresh_time() is passed along with
                                        // the list, which gives the caller a value to send back on
                                        // the next newPosts call.
                                        postsView.onPosts(posts.getLast_refresh_time(), postsList);
                                    }
                                }

                            }
                        }
                    }
                });
    }
}
