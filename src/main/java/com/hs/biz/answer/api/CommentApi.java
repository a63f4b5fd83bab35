/*
 * Holds the endpoints a post's comment screen uses: the paged comment list, the post detail, and a
 * vote call. The vote call's Void result carries no body, and its URL matches
 * AnswerApi.commentUpOrDown.
 */
package com.hs.biz.answer.api;

import com.hs.biz.answer.bean.CommentsResponse;
import com.hs.biz.answer.bean.PostDetailResponse;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface CommentApi {


    /**
     * 获取评论列表
     */
    @JSON("https://answer-api.example/v1/comments/page")
    Call<CommentsResponse> commentsList(String request);

    /**
     * 问题详情
     */
    @JSON("https://answer-api.example/v1/posts/detail")
    Call<PostDetailResponse> postDetail(String request);

    /**
     * 点赞点踩
     */
    @JSON("https://answer-api.example/v1/posts/upOrDownComment")
    Call<Void> upOrDown(String request);

}
