/*
 * Implements IFoodManageModel as a process-wide singleton whose methods each forward to the API
 * that RetrofitFactory builds for the given base URL. Token calls pass the token as a separate
 * argument next to a request body. List operations first wrap the user ID and foods in
 * FoodListBody or OperateFoodBody, while the BjDataBody calls pass their body through unchanged.
 * getDeviceDomain instead reads the stored device record for the logged-in user.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.iModel;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.OperateFoodBody;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodListBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.IFoodManageModel;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

import rx.Observable;

public class FoodMangeModelIMPL implements IFoodManageModel {
    /**
     * Holds the single instance; it stays null until getInstance first runs.
     */
    private static FoodMangeModelIMPL INSTANCE = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * synchronized method and the inner null check keep concurrent first callers from creating two
     * instances.
     */
    public static synchronized FoodMangeModelIMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (FoodMangeModelIMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FoodMangeModelIMPL();
                }

            }
        }

        return INSTANCE;
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private  FoodMangeModelIMPL() {

    }


    @Override
    public Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodList(String url, String token, String userId, int pageNum) {
        // Packs userId and pageNum into a FoodListBody; the token travels as its own argument.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFoodList(token,new FoodListBody(userId,pageNum));
    }

    @Override
    public Observable<UnilifeTotalResult<List<FoodInfo>>> synchronizeFridgeFood(String url, String token, String userId, List<FoodInfo> foodInfos) {
        // OperateFoodBody takes four arguments; syncing puts the foods in the second and leaves
        // the third and fourth null.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).synchronizeFridgeFood(token,new OperateFoodBody(userId,foodInfos,null,null));
    }

    @Override
    public Observable<UnilifeTotalResult<List<FoodInfo>>> deleteFridgeFood(String url, String token, String userId, List<FoodInfo> foodInfos) {
       // Deletion uses the same body type but puts the foods in the fourth argument, with the
       // second and third null.
       return  RetrofitFactory.getInstance().getCustomHaierAPi(url).deleteFridgeFood(token,new OperateFoodBody(userId,null,null,foodInfos));
    }
    @Override
    public DeviceBean getDeviceDomain(Context context) {
        // Looks up the stored device by the name that UserLoginConstant.getRealName() returns.
        return DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
    }

    @Override
    public Observable<CookBookResult<FridgeFoodListBean>> getFridgeFood(String url, BjDataBody bjDataBody) {
        // The BjDataBody calls send no separate token argument, only the body.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFridgeFood( bjDataBody);
    }
    @Override
    public Observable<CookBookResult<RecipeListData>> getCookBookByFood(String url, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getCookBookByFood( bjDataBody);
    }

    @Override
    public Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodTopByuser(String url,String token, FoodTopBody foodTopBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFoodTopbyUser( token,foodTopBody);
    }

    @Override
    public Observable<UnilifeTotalResult> bindSimple(String url,String token, FoodPushBean foodPushBean) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).bindSimple(token, foodPushBean);
    }

    @Override
    public Observable<UnilifeTotalResult> foodUnbind(String url,String token, FoodPushUnbindBody foodPushUnbindBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).foodUnbind( token,foodPushUnbindBody);
    }

    @Override
    public Observable<CookBookResult> deleteFridgeFood(String url,BjDataBody bjDataBody) {
        // Token-free overload of deleteFridgeFood; it emits a raw CookBookResult rather than a
        // typed list.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).deleteFridgeFood( bjDataBody);
    }
}
