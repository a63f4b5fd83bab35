/*
 * Receives comments along with a prize name and an int levels value, or a failure message, or an
 * empty result.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.UserComments;
import com.hs.mvp.IView;

import java.util.List;

/**
 * 用户评论接口
 */

public interface IUserCommentsView extends IView {
    void onGetCommentsSuccess(String prizeName, int levels, List<UserComments.CommentsBean> comments);

    void onGetCommentsFailed(String message);

    void onGetCommentsEmpty();
}
