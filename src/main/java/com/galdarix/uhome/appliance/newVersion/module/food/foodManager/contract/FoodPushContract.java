/*
 * Pairs an empty view interface, which only inherits IBaseView, with a presenter interface that
 * binds or unbinds food push for a bar code; both presenter calls return void.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;

public class FoodPushContract {

    public interface IFoodPushView extends IBaseView {

    }

    public interface IFoodPushPresenter{

        void bindSimple(String access_token,String barCode,FoodPushBean foodPushBean);

        void foodUnbind(String accessToken, String barCode, FoodPushUnbindBody bean);

    }
}
