/*
 * Implements the food-adding network calls as one shared instance that keeps no per-call state.
 * Each method asks RetrofitFactory for the API client bound to baseUrl and forwards to the
 * matching endpoint. Its result is exactly the Observable that client returns. Only
 * getCatalogFoodList and addFridgeFood build a request body here; every other method passes the
 * caller's url and body through unchanged. The order of calls therefore matters only to the
 * server, not to this class.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.Model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogNameNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodAddFridgeFoodInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.NewBatchFoodControlBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FoodAddFridgeModelImpl implements FoodAddFridgeModel {

    /**
     * Lazily created shared instance; getInstance is the only place it is assigned.
     */
    private static FoodAddFridgeModelImpl instance;


    /**
     * The static synchronized method holds the class lock for the whole null check and creation,
     * so at most one instance is created; the inner block takes that same lock again.
     */
    public static synchronized FoodAddFridgeModelImpl getInstance() {
        if (instance == null) {
            synchronized (FoodAddFridgeModelImpl.class) {
                instance = new FoodAddFridgeModelImpl();
            }
        }
        return instance;
    }

    //获取一级目录
    @Override
    public Observable<UnilifeTotalResult<List<FoodCatalogName>>> getFoodCatalogNameList(String baseUrl, String url) {
        // Only the endpoint path identifies this request; no body is attached.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getFoodCatalogNameList(url);
    }

    @Override
    public Observable<UnilifeTotalResult<List<FoodCatalogNameNew>>> getFoodCatalogNameListNew(String baseUrl, String url, FoodRequestBodyEntity entity) {
        // The client is looked up by baseUrl on every call rather than kept in a field, so each
        // call may target a different host.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getFoodCatalogNameListNew(url,entity);
    }

    //获取二级目录
    @Override
    public Observable<UnilifeTotalResult<List<CataLogFoodInfoNew>>> getCatalogFoodListNew(String baseUrl, String url, FoodRequestBodyEntity body) {
        // The caller's body goes through unchanged; the parameter name differs from the
        // interface's entity, which has no effect.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getCatalogFoodListNew(url,body);

    }

    //获取三级目录
    @Override
    public Observable<UnilifeTotalResult<List<CatalogFoodInfo>>> getCatalogFoodList(String baseUrl, String url, int foodcatalog) {
        // Turns the int catalog into a FoodAddFridgeFoodInfoBody; for example, catalog 3 is sent
        // as a body built from 3.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getCatalogFoodList(url, new FoodAddFridgeFoodInfoBody(foodcatalog));

    }

    //添加食材
    @Override
    public Observable<AddFoodResultBean> addFridgeFood(String baseUrl, String url, String mUUid, List<CatalogAddFoodInfo> list) {
        // The user id is read from UserLoginConstant when this method runs, so it reflects whoever
        // is logged in at that moment. The body also gets the food list, null for its fourth
        // argument and a new empty list.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).addFridgeFood(url, new NewBatchFoodControlBody
                (mUUid, UserLoginConstant.getUserID(), list, null, new ArrayList()));
    }

    // 获取食材目录
    @Override
    public Observable<CookBookResult<FoodCatalogBean>> getAllFood(String baseUrl,BjDataBody body) {
        // Passes the caller's BjDataBody through unchanged to the client's getAllFood.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getAllFood(body);
    }

    // 获取食材目录列表
    @Override
    public Observable<CookBookResult<FridgeFoodListBean>> getFoodByCatagory(String baseUrl,BjDataBody body) {
        // The interface name getFoodByCatagory maps to the client method getFoodByCatalog.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getFoodByCatalog(body);
    }

    @Override
    public Observable<CookBookResult> addFoodToFridge(String baseUrl,BjDataBody body) {
        // The response is returned untyped as CookBookResult, matching the interface.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).addFoodToFridge(body);
    }

    @Override
    public Observable<FoodDiyBean> getDiyFoodlist(String baseUrl, String url, AddFoodDiyBody body) {
        // Both the endpoint path and the DIY body are supplied by the caller.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getDiyFoodlist(url, body);
    }

    @Override
    public Observable<HomeResult> getOneKeyLogin(String baseUrl, BjDataBody body) {
        // Forwards the body as given; this class adds no login state of its own.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getOneKeyLogin(body);
    }
}
