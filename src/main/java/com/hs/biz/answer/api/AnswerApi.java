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
import org.loader.glin.b.a_2;

public interface AnswerApi {

    /**
     * 问答Api
     */
    @JSON("https://answer-api.example/v1/quiz-and-comment/quizlist")
    a_2<MyUserPosts> userPosts(String request);

    @JSON("https://answer-api.example/v1/index/getChangeLevelUserList")
    a_2<List<UserLevelNotification>> userLevelNotification(String request);

    @JSON("https://answer-api.example/v1/quiz-and-comment/commentlist")
    a_2<UserComments> getComments(String request);

    @JSON("https://answer-api.example/v1/index/getMotifInfoList")
    a_2<List<Motif>> motifs(String request);

    @JSON("https://answer-api.example/v1/comments/subcomments/page")
    a_2<SubCriticismInfo> subCriticism(String request);

    @JSON("https://answer-api.example/v1/index/getMotifFrationQuestionList")
    a_2<Questions> questions(String request);

    @JSON("https://answer-api.example/v1/questions/commit")
    a_2<UploadResult> uploadAnswer(String request);


    @JSON("https://answer-api.example/v1/posts/list/recommand")
    a_2<UserPosts> newRecommendPosts(String request);

    /**
     * Parsed as a bare list of UserPosts.Posts, not the UserPosts wrapper that newRecommendPosts
     * returns.
     */
    @JSON("https://answer-api.example/v1/posts/list/recommand/more")
    a_2<List<UserPosts.Posts>> moreRecommendPost(String request);



    @JSON("https://answer-api.example/v1/posts/publish")
    a_2<PublishQuestionResponse> publishQuestion(String request);

    @JSON("https://answer-api.example/v1/topic/tags")
    a_2<List<Huoqubiaoqian>> huoqubiaoqian(String request);

    @JSON("https://answer-api.example/v1/user/invite")
    a_2<List<Huoquhaoyou>> huoquhaoyou(String request);

    /**
     * Typed Void, so callers get no response data back.
     */
    @JSON("https://answer-api.example/v1/posts/upOrDownQuiz")
    a_2<Void> raise(String request);

    /**
     * Same URL as reply; the two differ only in the response type, so changing this endpoint
     * affects both.
     */
    @JSON("https://answer-api.example/v1/comments/publish")
    a_2<PinglunRelpyReponse> pinglunreply(String request);

    @JSON("https://answer-api.example/v1/comments/publish")
    a_2<RecommentReplyInfo> reply(String request);

    /**
     * Same URL as CommentApi.upOrDown; keep the two in step.
     */
    @JSON("https://answer-api.example/v1/posts/upOrDownComment")
    a_2<Void> commentUpOrDown(String request);

}
