/*
 * Declares the question-and-answer endpoints as glin calls. Each method takes an
 * already-serialized request string and sends it as JSON to the fixed URL in its annotation. Each
 * returns a Call whose type parameter is the bean the response is parsed into. Nothing here builds
 * requests or keeps state, so callers get an instance of this interface and execute the returned
 * Call themselves.
 */
package com.hs.biz.answer.api;

import com.hs.biz.answer.bean.Huoqubiaoqian;
import com.hs.biz.answer.bean.Huoquhaoyou;
import com.hs.biz.answer.bean.Motif;
import com.hs.biz.answer.bean.MyUserPosts;
import com.hs.biz.answer.bean.PinglunRelpyReponse;
import com.hs.biz.answer.bean.PublishQuestionResponse;
import com.hs.biz.answer.bean.Questions;
import com.hs.biz.answer.bean.RecommentReplyInfo;
import com.hs.biz.answer.bean.SubCriticismInfo;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.biz.answer.bean.UserComments;
import com.hs.biz.answer.bean.UserLevelNotification;
import com.hs.biz.answer.bean.UserPosts;

import java.util.List;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface AnswerApi {

    /**
     * 问答Api
     */
    @JSON("https://answer-api.example/v1/quiz-and-comment/quizlist")
    Call<MyUserPosts> userPosts(String request);

    @JSON("https://answer-api.example/v1/index/getChangeLevelUserList")
    Call<List<UserLevelNotification>> userLevelNotification(String request);

    @JSON("https://answer-api.example/v1/quiz-and-comment/commentlist")
    Call<UserComments> getComments(String request);

    @JSON("https://answer-api.example/v1/index/getMotifInfoList")
    Call<List<Motif>> motifs(String request);

    @JSON("https://answer-api.example/v1/comments/subcomments/page")
    Call<SubCriticismInfo> subCriticism(String request);

    @JSON("https://answer-api.example/v1/index/getMotifFrationQuestionList")
    Call<Questions> questions(String request);

    @JSON("https://answer-api.example/v1/questions/commit")
    Call<UploadResult> uploadAnswer(String request);


    /**
     * The first page comes back wrapped in UserPosts, but later pages from the /more endpoint are
     * a bare list of UserPosts.Posts, so paging code must handle both shapes.
     */
    @JSON("https://answer-api.example/v1/posts/list/recommand")
    Call<UserPosts> newRecommendPosts(String request);

    @JSON("https://answer-api.example/v1/posts/list/recommand/more")
    Call<List<UserPosts.Posts>> moreRecommendPost(String request);



    @JSON("https://answer-api.example/v1/posts/publish")
    Call<PublishQuestionResponse> publishQuestion(String request);

    @JSON("https://answer-api.example/v1/topic/tags")
    Call<List<Huoqubiaoqian>> huoqubiaoqian(String request);

    @JSON("https://answer-api.example/v1/user/invite")
    Call<List<Huoquhaoyou>> huoquhaoyou(String request);

    /**
     * The Void result means callers learn only whether the vote succeeded, with no parsed body.
     */
    @JSON("https://answer-api.example/v1/posts/upOrDownQuiz")
    Call<Void> raise(String request);

    /**
     * This and reply post to the same publish endpoint and differ only in the bean the response is
     * parsed into.
     */
    @JSON("https://answer-api.example/v1/comments/publish")
    Call<PinglunRelpyReponse> pinglunreply(String request);

    @JSON("https://answer-api.example/v1/comments/publish")
    Call<RecommentReplyInfo> reply(String request);

    /**
     * This is the same URL as CommentApi.upOrDown, so both methods send comment votes to the same
     * endpoint.
     */
    @JSON("https://answer-api.example/v1/posts/upOrDownComment")
    Call<Void> commentUpOrDown(String request);

}
