/*
 * Loads one page of comments for a post and passes the result to an ICommentListView.
 * getCommentList sends post_id, order_by, page and page_size through CommentApi.commentsList on
 * the Http.XCOOK client. The enqueued callback calls no view method while hasView() is false, and
 * otherwise routes to the null, success or failure method.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.CommentApi;
import com.hs.biz.answer.bean.CommentsResponse;
import com.hs.biz.answer.view.ICommentListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CommentListPresenter extends Presenter<ICommentListView> {

    /**
     * order_by is passed on as an int, unchanged; this code gives its values no meaning.
     */
    public void getCommentList(String post_id, int order_by, int page, int page_size) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("post_id", post_id);
        jsonObject.put("order_by", order_by);
        jsonObject.put("page", page);
        jsonObject.put("page_size", page_size);

        Http.select(Http.XCOOK).create(CommentApi.class, getIdentifier())
                .commentsList(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<CommentsResponse>() {
                    @Override
                    public void onResponse(Result<CommentsResponse> response) {
                        if (hasView()) {
                            if (response.isOK()) {
                                // Three cases count as empty: no body, a body whose inner
                                // getResult() is null, or an inner list of size 0. Because ||
                                // short-circuits, the inner list is only read after the outer body
                                // is known to be non-null. For example, an OK reply with an empty
                                // list goes to getCommentListNull, unlike the record presenters,
                                // which send an empty list to success.
                                if (response.getResult() == null || response.getResult().getResult() == null || response.getResult().getResult().size() == 0) {
                                    getView().getCommentListNull();
                                }else {
                                    getView().getCommentListSuccess(response.getResult());
                                }
                            } else {
                                // A failed reply passes only its message.
                                getView().getCommentListFail(response.getMessage());
                            }
                        }
                    }
                });
    }
}
