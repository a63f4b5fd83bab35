/*
 * Fetches DIY food entries through the inherited data manager and hands them to the view.
 * addfooddiy builds a subscriber, registers it in the inherited composite subscription, and then
 * subscribes it to the request. Each emitted result refills the list field with copied entries and
 * passes that list to the view. Errors go to the view's onFailure. The subscriber removes itself
 * from the composite when it completes or fails.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodAddDiyView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;

import java.util.ArrayList;

import rx.Subscriber;

public class FoodAddDiyFoodPresenterImpl extends BasePresenter<FoodAddDiyView> implements FoodAddFridgeFoodPresenter {
    FoodAddDiyView foodAddDiyView;
    /**
     * Reused across responses: each onNext clears and refills it, so the view gets the same list
     * object every time.
     */
    private ArrayList<DataBean> fooddiyList = new ArrayList<>();
    public FoodAddDiyFoodPresenterImpl(FoodAddDiyView view) {
        foodAddDiyView = view;
    }

    @Override
    public void loadData(boolean isLoading) {

    }

    @Override
    public void addfooddiy(String baseurl, String authorization, AddFoodDiyBody addFoodDiyBody) {
        Subscriber<FoodDiyBean> subscriber = new Subscriber<FoodDiyBean>() {
                    @Override
                    public void onCompleted() {
                        // Removing the finished subscriber keeps the composite from holding
                        // subscriptions that are already done.
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx calls no onCompleted after onError, so the subscriber is removed here
                        // too.
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        foodAddDiyView.onFailure(e);
                    }


                    @Override
                    public void onNext(FoodDiyBean foodDiyBean) {
                        // Clearing first keeps entries from an earlier response from piling up
                        // with the new ones.
                        fooddiyList.clear();
                        // Copies eleven fields of each returned item into a new DataBean. Empty
                        // data hands an empty list to the view.
                        for (int i = 0; i < foodDiyBean.getData().size(); i++) {
                            DataBean dataBean = new DataBean();
                            dataBean.setName(foodDiyBean.getData().get(i).getName());
                            dataBean.setShelfLife(foodDiyBean.getData().get(i).getShelfLife());
                            dataBean.setCatalogId(foodDiyBean.getData().get(i).getCatalogId());
                            dataBean.setCatalogName(foodDiyBean.getData().get(i).getCatalogName());
                            dataBean.setImgUrl(foodDiyBean.getData().get(i).getImgUrl());
                            dataBean.setPicUrl_h(foodDiyBean.getData().get(i).getPicUrl_h());
                            dataBean.setPicUrl_m(foodDiyBean.getData().get(i).getPicUrl_m());
                            dataBean.setPicUrl_l(foodDiyBean.getData().get(i).getPicUrl_l());
                            dataBean.setDesc(foodDiyBean.getData().get(i).getDesc());
                            dataBean.setEfficacy(foodDiyBean.getData().get(i).getEfficacy());
                            dataBean.setRecomStoreArea(foodDiyBean.getData().get(i).getRecomStoreArea());
                            fooddiyList.add(dataBean);
                        }
                        foodAddDiyView.showFoodDiyAdd(fooddiyList);
                    }
                };
        // Added before subscribing, so a request that finishes at once is still removed by
        // onCompleted rather than added afterwards and kept.
        mCompositeSubscription.add(subscriber);
        // The request starts only at this subscribe call.
        mDataManager.getDiyFoodlist(baseurl, authorization,addFoodDiyBody ).subscribe(subscriber);
    }
}
