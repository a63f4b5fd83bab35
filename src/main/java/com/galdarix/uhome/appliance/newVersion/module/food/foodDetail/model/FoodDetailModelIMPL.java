/*
 * Hands each food-detail request to a network service and returns the call as an rx Observable,
 * unchanged. A single shared instance is used through getInstance. Every method first asks
 * RetrofitFactory for a service bound to the given base URL, then calls the matching service
 * method with the remaining arguments. Because the service is fetched again on each call, two
 * calls may target different base URLs. No request is built, cached or checked here.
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
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class FoodDetailModelIMPL implements IFoodDetailModel {
    /**
     * The one shared instance; it stays null until the first getInstance call creates it.
     */
    private static FoodDetailModelIMPL INSTANCE;

    private FoodDetailModelIMPL(){
    }


    /**
     * Because the whole method is static synchronized, it already holds the class lock, and the
     * inner block takes that same lock again. Only the first caller finds null and creates the
     * instance; later callers get that same object back.
     */
    public static synchronized FoodDetailModelIMPL getInstance(){
        if(INSTANCE == null){
            synchronized (FoodDetailModelIMPL.class){
                if(INSTANCE == null){
                    INSTANCE = new FoodDetailModelIMPL();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Observable<ZhongLResult<List<GongXiaoInfo>>> getGongXiao(String baseURL,String corp, String language, String platform, String title) {
        // Arguments go to the service in the order corp, language, platform, title. The interface
        // calls these param1 to param4.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseURL).getGongXiao(corp,language,platform,title);
    }

    @Override
    public Observable<ZhongLResult<List<YuansuInfo>>> getYuansu(String baseURL,String corp, String language, String platform, String title) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseURL).getYuansu(corp,language,platform,title);
    }

    @Override
    public Observable<ZhongLResult<List<ShiYingInfo>>> getShiYing(String baseURL,String corp, String language, String platform, String title) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseURL).getShiYing(corp,language,platform,title);
    }

    @Override
    public Observable<UnilifeTotalResult<List<MenuInfo>>> getRecipeByIngr(String baseURL,HashMap<String, String> map) {
        // The map goes to the service as it is, so its keys and values must already be what the
        // endpoint expects.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseURL).getRecipeByIngr(map);
    }

    @Override
    public Observable<CookBookResult<FoodDetailData>> getFoodDetail(String baseURL, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseURL).getFoodDetail(body);
    }

    @Override
    public Observable<UnilifeTotalResult<FoodInfo>> getYouyueDetail(String baseURL, String authCode, YouyueDetailBody body) {
        // authCode goes to the service before the body, in the same order as the service method's
        // parameters.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseURL).getYouyueDetail(authCode,body);
    }
}
