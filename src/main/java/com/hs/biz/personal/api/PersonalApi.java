/*
 * Declares the personal-center requests as glin calls: each method's annotation gives the endpoint
 * and request style, and its Call type names the bean the response is read into. Most URLs come
 * from Urls; the account and experience-card ones are written inline. Callers obtain an
 * implementation through U.getApi.
 */
package com.hs.biz.personal.api;

import com.hs.biz.Official;
import com.hs.biz.RelayMessage;
import com.hs.biz.personal.Utils.Urls;
import com.hs.biz.personal.bean.AccountDao;
import com.hs.biz.personal.bean.CardActBean;
import com.hs.biz.personal.bean.Count;
import com.hs.biz.personal.bean.ExperienceCardBean;
import com.hs.biz.personal.bean.FollowBean;
import com.hs.biz.personal.bean.FrationsBean;
import com.hs.biz.personal.bean.InformationFlow;
import com.hs.biz.personal.bean.ItemTagBean;
import com.hs.biz.personal.bean.PuppetBean;
import com.hs.biz.user.UserInfoBean;

import java.util.List;

import org.loader.glin.annotation.Arg;
import org.loader.glin.annotation.GET;
import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface PersonalApi {

    /*
     *体验卡激活校验
     */
    @JSON("https://mall.example/v1/userAccount/verification.card.active.check")
    Call<CardActBean> cardAct(String tag);

    /*
     *拉取数量
     */
    @JSON(Urls.PULL_COUNT)
    Call<Count> pullCount(String tag);


    /*
    *拉取用户信息
     */
    @JSON(Urls.PULL_USER_INFO)
    Call<UserInfoBean> pullUserInfo(String tag);


    /*
    *取消关注api
     */
    @JSON(Urls.CANCAL_FOLLOW)
    Call<PuppetBean> cancelFollow(String tag);


    /*
     *获取关注和粉丝信息的接口
     */
    @GET(Urls.PULL_FOLLOW_INFO)
    Call<FollowBean> pullFollowInfo(@Arg("userId") String tag);

    /*
    *拉取用户积分等级
     */
    @JSON(Urls.PULL_LEVEL)
    Call<FrationsBean> pullLevel(String tag);

    /*
     *拉取官方消息
     */
    @JSON(Urls.PULL_OFFICIALDOM_MESSAGE)
    Call<Official> pullOfficialdomMessage(String tag);



    /*
    *添加关注api
     */
    @JSON(Urls.ADD_FOLLOW)
    Call<PuppetBean> addFollow(String tag);

    @GET(Urls.PULL_TAG)
    Call<ItemTagBean> pullTagList(@Arg("userId") String args);

    /**
     * Likes and replies share the RelayMessage response type.
     */
    @JSON(Urls.PULL_SUPPORTS_MESSAGE)
    Call<RelayMessage> pullSupportsMessage(String args);

    @JSON(Urls.PULL_REPLYS_MESSAGE)
    Call<RelayMessage> pullReplysMessage(String args);

    /**
     * Followed-subject feed, read into InformationFlow.
     */
    @JSON(Urls.PULL_MYSUBJECTS)
    Call<InformationFlow> pullMySubjects(String bean);


    /**
     * Account list, requested with the given param string.
     */
    @JSON("https://mall.example/v1/userAccount/list")
    Call<AccountDao> getAccountInfor(String param);

    /**
     * Only request whose response is a list, parsed into ExperienceCardBean items.
     */
    @JSON("https://mall.example/v1/userAccount/list.verification.card")
    Call<List<ExperienceCardBean>> getExperienceCardList(String param);
}
