/*
 * Receives a titled post list, a failure message, or an empty result; UserPostsPresenter passes a
 * null title.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.UserPosts;
import com.hs.mvp.IView;

import java.util.List;

/**
 * 帖子列表接口
 */

public interface IRecommendPostsView extends IView {
    void onPosts(String postsTitle, List<UserPosts.Posts> postsList);

    void onPostsFailed(String message);

    void onPostsEmpty();
}
