/*
 * Runs food searches through the inherited data manager and shows the results on SpeedSearchView.
 * A keyword search delivers SearchFoodInfo directly. A name lookup instead returns a
 * FridgeFoodListBean, whose foods are converted into SearchFoodInfo in the shared foodList before
 * display. Both register their subscription in the inherited composite and remove it on
 * completion. The name lookup also removes it on error.
 */
package com.galdarix.uhome.activity.speed.presenter;

import com.galdarix.uhome.activity.speed.view.SpeedSearchView;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class SpeedSearchPresenterImpl extends BasePresenter<SpeedSearchView> implements SpeedSearchPresenter {

    SpeedSearchView speedSearchView;
    /**
     * Shared by every name lookup and cleared at the start of each result, so the view receives
     * the same list instance each time and earlier contents are replaced.
     */
    private ArrayList<SearchFoodInfo> foodList = new ArrayList<>();

    public SpeedSearchPresenterImpl(SpeedSearchView speedSearchView) {

        this.speedSearchView = speedSearchView;
    }



    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public void getFoodSearchList(String type, String name, final String keyword, int page) {
        // A one-slot array lets the anonymous subscriber reach the subscription, which is assigned
        // only after subscribe returns. If completion happens inside subscribe itself, the slot is
        // still null and the removal is skipped, while the add below still registers the finished
        // subscription.
        final Subscription[] subscription = new Subscription[1];
        subscription[0] = mDataManager.getFoodSearchList(type, name, keyword, page)
                .subscribe(new Subscriber<List<SearchFoodInfo>>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null && subscription[0] != null) {
                            mCompositeSubscription.remove(subscription[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the subscription is left in the composite, unlike in the name
                        // lookup.
                        speedSearchView.onFailure(e);
                    }

                    @Override
                    public void onNext(List<SearchFoodInfo> result) {
                        Logger.t("result-->").d(result.size() + "");
                        // The keyword, not the name, is passed back to the view as the search
                        // term.
                        speedSearchView.showResultLayout(result, keyword);
                    }
                });
        mCompositeSubscription.add(subscription[0]);
    }

    @Override
    public void getFoodByName(String type, final String name, final BjDataBody bjDataBody) {
        // The subscriber is itself the subscription, so it can remove itself from the composite
        // with this in either terminal callback.
        Subscriber<FridgeFoodListBean> subscriber = new Subscriber<FridgeFoodListBean>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        speedSearchView.onFailure(e);
                    }

                    @Override
                    public void onNext(FridgeFoodListBean result) {
                        // Clearing first means that a lookup with an empty food list shows an
                        // empty result.
                        foodList.clear();
                        for (int i = 0; i < result.getFood_list().size(); i++) {
                            NewFoodInfo foodInfo = result.getFood_list().get(i);
                            SearchFoodInfo info = new SearchFoodInfo();
                            info.setName(foodInfo.getFood_name());
                            info.setImgUrl(foodInfo.getFood_image());
                            // Fields are copied one to one from NewFoodInfo, and the food unit
                            // goes into shelfLife as written.
                            info.setFoodId(foodInfo.getFood_definition_id());
                            info.setShelfLife(foodInfo.getFood_unit());
                            // Integer.parseInt throws NumberFormatException for a null or
                            // non-numeric category id, so one bad entry stops the conversion
                            // partway.
                            info.setCatalogId(Integer.parseInt(foodInfo.getFood_third_category_id()));
                            foodList.add(info);
                        }
                        speedSearchView.showResultLayout(foodList, name);

                    }
                };
        // The subscriber is registered before subscribing, so it is already in the composite if it
        // completes during subscribe and removes itself.
        mCompositeSubscription.add(subscriber);
        mDataManager.getFoodByName(type, bjDataBody).subscribe(subscriber);
    }


}
