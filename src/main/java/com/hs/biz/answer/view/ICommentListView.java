/*
 * Receives a comment list load result: the response, an empty result, or a failure message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.CommentsResponse;
import com.hs.mvp.IView;

public interface ICommentListView extends IView{
    void getCommentListSuccess(CommentsResponse response);

    void getCommentListNull();

    void getCommentListFail(String message);
}
