/*
 * Sets the food-detail requests a model must offer. Each method takes the target base URL first
 * and returns an Observable that wraps the reply in a result type: ZhongLResult for the three info
 * lists, UnilifeTotalResult for recipes and item detail, and CookBookResult for food detail.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.GongXiaoInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.MenuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.ShiYingInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.YuansuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.YouyueDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.result.ZhongLResult;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface IFoodDetailModel {

    /**
     * In FoodDetailModelIMPL, param1 to param4 are passed on as corp, language, platform and
     * title, in that order.
     */
    Observable<ZhongLResult<List<GongXiaoInfo>>> getGongXiao(String baseURL, String param1, String param2, String param3, String param4);

    /**
     * Uses the same argument order as getGongXiao: param1 to param4 are corp, language, platform
     * and title in the implementation.
     */
    Observable<ZhongLResult<List<YuansuInfo>>> getYuansu(String baseURL, String param1, String param2, String param3, String param4);

    /**
     * The last parameter, p, is the value the implementation passes on as the title.
     */
    Observable<ZhongLResult<List<ShiYingInfo>>> getShiYing(String baseURL, String corp, String language, String platform, String p);

    /**
     * The whole map is handed on as the request's parameters.
     */
    Observable<UnilifeTotalResult<List<MenuInfo>>> getRecipeByIngr(String url, HashMap<String,String> map);

    Observable<CookBookResult<FoodDetailData>> getFoodDetail(String baseURL, BjDataBody body);

    Observable<UnilifeTotalResult<FoodInfo>> getYouyueDetail(String baseURL, String authCode, YouyueDetailBody body);
}
