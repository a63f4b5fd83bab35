/*
 * Declares home-page endpoints on a host separate from the answer APIs: the topic list, three
 * answer-history feeds and coupon retrieval. Each takes a request string sent as JSON.
 */
package com.hs.biz.answer.api;

import com.hs.biz.answer.bean.AnswerRecordList;
import com.hs.biz.answer.bean.PrizeCouponModel;
import helper.ZhiDaoHomeModel;

import java.util.List;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * The three record methods share the AnswerRecordList bean, so one parser can serve answering,
 * question-making and PK history. Question-making and PK history use the v3 path, while the other
 * endpoints use v1.
 */
public interface ZhiDaoHomeApi {

    /**
     * 问答首页Api
     */
    @JSON("https://home-api.example/v1/index/getMotifInfoList")
    Call<List<ZhiDaoHomeModel>> getZhidaoHome(String request);

    /**
     * 答题记录
     */
    @JSON("https://home-api.example/v1/user/get.user.fration.logs")
    Call<AnswerRecordList> getAnswerRecord(String request);

    /**
     * 出题记录
     */
    @JSON("https://home-api.example/v3/user/get.make.questions.logs")
    Call<AnswerRecordList> getMakeAnswerRecord(String request);

    /**
     * PK答题记录
     */
    @JSON("https://home-api.example/v3/user/get.pk.questions.logs")
    Call<AnswerRecordList> getPKAnswerRecord(String request);

    /**
     * 获取页面抵用券
     */
    @JSON("https://home-api.example/v1/index/receive/coupons")
    Call<PrizeCouponModel> getPrizeCoupons(String request);

}
