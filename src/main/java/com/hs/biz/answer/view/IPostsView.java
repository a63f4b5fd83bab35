/*
 * Receives the current user's posts as a list, a failure message, or an empty result.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.MyPosts;
import com.hs.mvp.IView;

import java.util.List;

/**
 * 我的帖子接口
 */

public interface IPostsView extends IView {
    void onPosts(List<MyPosts> postsList);

    void onPostsFailed(String message);

    void onPostsEmpty();
}
