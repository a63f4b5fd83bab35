/*
 * Implements the food card data source as a lazily created singleton. Each call asks
 * RetrofitFactory for the API object built for the given cookbook ID and returns that API's
 * Observable without subscribing, so no request starts until a caller subscribes.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.model;

import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class SmartKitchenModelImpl implements ISmartKitchenModel {

    private static SmartKitchenModelImpl smartKitchenModel=null;

    private SmartKitchenModelImpl(){

    }

    /**
     * The first call creates the one instance while holding the class lock; every later call
     * returns that same object.
     */
    public static synchronized  SmartKitchenModelImpl getInstance() {
        if(smartKitchenModel==null){
            synchronized (SmartKitchenModelImpl.class){
                if(smartKitchenModel==null){
                    smartKitchenModel=new SmartKitchenModelImpl();
                }
            }
        }
        return smartKitchenModel;
    }

    @Override
    public Observable<FoodCardResult<List<FoodCardDetail>>> getTwoFoodCards(String cookbookID) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(cookbookID).getTwoFoodCards();
    }

    @Override
    public Observable<FoodCardResult<List<FoodCardDetail>>> getFoodCardList(String cookbookID) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(cookbookID).getFoodCardList();
    }
}
