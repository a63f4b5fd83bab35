/*
 * Presenter that turns food card requests into view updates for the smart kitchen screen. Each get
 * method subscribes to the matching stream from the inherited mDataManager and adds the
 * subscription to the inherited mCompositeSubscription. Results and errors go to the view passed
 * to the constructor. Both requests feed the same showFoodCardList callback, so the view cannot
 * tell which call produced a list.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.presenter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.contract.SmartKitchenContract;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.view.ISmartKitchenView;

import java.util.List;

import rx.Subscriber;

public class SmartKitchenPresenter extends
        BasePresenter<ISmartKitchenView> implements SmartKitchenContract.ISmartKitchenPresenter {

    private Context mContext;
    /**
     * Separate reference to the view, used directly by the subscriber callbacks below.
     */
    private ISmartKitchenView  iSmartKitchenView;

    public SmartKitchenPresenter(Context mContext, ISmartKitchenView iSmartKitchenView) {
        this.mContext = mContext;
        this.iSmartKitchenView=iSmartKitchenView;
    }

    /**
     * Left empty: this screen loads data only through the two explicit get calls.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void getTwoFoodCards(String cookbookID) {
        mCompositeSubscription.add(mDataManager.getTwoFoodCards(cookbookID).subscribe(new Subscriber<List<FoodCardDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream and goes to the view's onFailure; onCompleted does
                // nothing, so a finished stream leaves the view unchanged.
                iSmartKitchenView.onFailure(e);
            }

            @Override
            public void onNext(List<FoodCardDetail> foodCardDetails) {
                iSmartKitchenView.showFoodCardList(foodCardDetails);
            }
        }));
    }

    @Override
    public void getFoodCardList(String cookbookID) {
        mCompositeSubscription.add(mDataManager.getFoodCardList(cookbookID).subscribe(new Subscriber<List<FoodCardDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iSmartKitchenView.onFailure(e);
            }

            @Override
            public void onNext(List<FoodCardDetail> foodCardDetails) {
                iSmartKitchenView.showFoodCardList(foodCardDetails);
            }
        }));
    }


}
