/*
 * Groups the two sides of the food-detail screen's contract. IFoodDetailView lists the callbacks
 * that display detail data, element and function lists, and a wrapped FoodInfo result.
 * FoodDetailPresenter lists the requests that fetch them. Both are plain interfaces with no shared
 * state.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.GongXiaoInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.YuansuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.YouyueDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import java.util.List;

/**
 * description ：食材详情的接口管理类
 */
public class FoodDetailContract {
    /*食材详情界面FoodDetailActivity：显示、获取食材详情信息界面*/
    public interface IFoodDetailView extends IBaseView {
        void showFoodDetail(FoodDetailData foodDetailDatas);

        void showYuansuText(List<YuansuInfo> yuansuInfoList);

        void showTest(List<GongXiaoInfo> gongXiaoInfoList);

        void showYouyueDetail(UnilifeTotalResult<FoodInfo> foodInfoUnilifeTotalResult);
    }

    /*食材详情界面FoodDetailActivity：显示、获取食材详情信息）内各种接口方法*/
    public interface FoodDetailPresenter {
        /**
         * Takes an access token and a BjDataBody, not the separate ids used by getYuansu and
         * getGongXiao.
         */
        void getFoodDetail(String accessToken, BjDataBody recipeBody);

        /**
         * getYuansu and getGongXiao take the same five ids in the same order, so one set of values
         * can be passed to both.
         */
        void getYuansu(String fridge_id, String user_id, String push_id, String uConfig_id, String food_id);

        void getGongXiao(String fridge_id, String user_id, String push_id, String uConfig_id, String food_id);

        /**
         * The only request that takes a registerId, in addition to the access token and the body.
         */
        void getYouyueDetail(String registerId,String accessToken, YouyueDetailBody petBody);

    }

}
