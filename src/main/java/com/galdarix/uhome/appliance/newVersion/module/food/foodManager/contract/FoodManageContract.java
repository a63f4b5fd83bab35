/*
 * Declares, inside an otherwise empty holder class, what a food-management presenter offers:
 * listing, deleting and syncing foods, top foods, recipes by food or ingredient, nutrition
 * indexes, fridge foods and device selection. Every call returns void, so results reach the caller
 * some other way.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.HashMap;
import java.util.List;

public class FoodManageContract {
    public interface IFoodManagePresenter {
        /**
         * Both list calls take the same token, user id, encrypted bar code and bar code version;
         * only the method chosen differs.
         */
        void getFoodList(String accessToken, String userId, String encryptedBarCode, int barCodeVersion);
        void getSingleFoodList(String accessToken, String userId, String encryptedBarCode, int barCodeVersion);
        void deleteFood(String accessToken, String userId, String encryptedBarCode, List<FoodInfo> foodInfoList);
        void synchronizeFood(String accessToken, String userId, String encryptedBarCode, List<FoodInfo> foodInfoList);
        void getFoodTopByuser(String accessToken, String userId, FoodTopBody foodTopBody);

        void getCookBookByFood(String access_token, BjDataBody bjDataBody);
        /**
         * Unlike its neighbours, this takes a plain string map of parameters instead of a body
         * object.
         */
        void getRecipeByIngr(String access_token, HashMap<String,String> paramMap);

        //联网冰箱设备切换
        void setDeviceDomain();
        void setDeviceId(DeviceBean deviceBean);

        void getNutritionIndex(String access_token, NutritionIndexBody nutritionIndex);

        void getFridgeFood(String accessToken, BjDataBody bjDataBody);
        void deleteFridgeFood(String access_token, BjDataBody mBjDataBody);
    }
}
