/*
 * Declares the three activity endpoints behind the prize presenters. Each method takes one String
 * of request parameters and returns a glin Call whose JSON reply is read into the matching bean.
 */
package com.hs.biz_price.api;

import com.hs.biz_price.bean.PrizeChanceBean;
import com.hs.biz_price.bean.PrizeResultBean;
import com.hs.biz_price.bean.PrizeTimesBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * The presenters obtain instances through Http.select(Http.XCOOK).create, passing their own
 * identifier.
 */
public interface PrizeApi {
    // 轮次剩余次数
    @JSON("https://api.vendor.example/v1/activity/get.remainder.times")
    Call<PrizeTimesBean> getPriceTimes(String params);

    // 获取中奖结果
    @JSON("https://api.vendor.example/v1/activity/get.award.level")
    Call<PrizeResultBean> getPriceResult(String params);

    // 用户获取中奖机会
    @JSON("https://api.vendor.example/v1/activity/add.binding.activity")
    Call<PrizeChanceBean> getPriceChance(String params);
}
