package com.hs.biz.answer.api;

import com.hs.biz.answer.bean.CommentsResponse;
import com.hs.biz.answer.bean.PostDetailResponse;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * upOrDown posts to the same URL as AnswerApi.commentUpOrDown. Both are typed Void, so callers get
 * no response data.
 */
public interface CommentApi {


    /**
     * 获取评论列表
     */
    @JSON("https://answer-api.example/v1/comments/page")
    a_2<CommentsResponse> commentsList(String request);

    /**
     * 问题详情
     */
    @JSON("https://answer-api.example/v1/posts/detail")
    a_2<PostDetailResponse> postDetail(String request);

    /**
     * 点赞点踩
     */
    @JSON("https://answer-api.example/v1/posts/upOrDownComment")
    a_2<Void> upOrDown(String request);

}
