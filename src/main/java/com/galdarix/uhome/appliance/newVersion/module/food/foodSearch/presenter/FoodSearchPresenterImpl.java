/*
 * Runs the two food lookups for a FoodSearchView and turns each response into visibility changes
 * and a result list on that view. Each call builds a Subscriber, registers it with the base
 * presenter's composite subscription, then subscribes it to the data manager's Observable; on
 * completion or error the subscriber removes itself, and errors go to onFailure. Name searches go
 * through the static show method, which also records in resultornm whether a non-empty search
 * found nothing. By-name lookups convert the response's NewFoodInfo items into SearchFoodInfo and
 * reuse one list field for the view.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.presenter;

import android.view.View;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.view.FoodSearchView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class FoodSearchPresenterImpl extends BasePresenter<FoodSearchView> implements FoodSearchPresenter {
    FoodSearchView foodSearchView;
    /**
     * Shared by all instances: set to "1" when show gets a non-empty name with no results and to
     * "0" otherwise; getFoodByName leaves it unchanged.
     */
    public static String resultornm = "0";
    /**
     * Reused across getFoodByName responses: cleared and refilled each time, and the same instance
     * is handed to the view.
     */
    private ArrayList<SearchFoodInfo> foodList = new ArrayList<SearchFoodInfo>();

    public FoodSearchPresenterImpl(FoodSearchView foodSearchView) {
        this.foodSearchView = foodSearchView;
    }

    @Override
    public void getFoodSearchList(String baseUrl, String tmcToken, final String name, int matchMode) {
        Subscriber<List<SearchFoodInfo>> subscriber = new Subscriber<List<SearchFoodInfo>>() {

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
                        foodSearchView.onFailure(e);

                    }

                    @Override
                    public void onNext(List<SearchFoodInfo> foodInfos) {
                        show(name, foodInfos, foodSearchView);

                    }
                };
        // Registering before subscribing means the composite can unsubscribe the request while it
        // is still in flight.
        mCompositeSubscription.add(subscriber);
        mDataManager.getFoodSearchList(baseUrl, tmcToken, name, matchMode).subscribe(subscriber);

    }

    /**
     * Being public and static, it can be called without a presenter instance; name must be
     * non-null. Example: name "egg" with an empty list calls showDiyData; name "" with an empty
     * list shows the result layout with no divider and an empty count; three results show the
     * divider and a count text containing 3.
     */
    public static void show(String name, List<SearchFoodInfo> foodInfos, FoodSearchView foodSearchView) {
        if (!name.equals("") && foodInfos.size() == 0) {
            resultornm = "1";
            foodSearchView.showDiyData();
        } else {
            resultornm = "0";
            foodSearchView.getNullLayout().setVisibility(View.GONE);
            foodSearchView.getResultLayout().setVisibility(View.VISIBLE);
            if (foodInfos.size() == 0) {
                foodSearchView.getResultLineView().setVisibility(View.GONE);
                foodSearchView.getResultNumTextview().setText("");
            } else {
                foodSearchView.getResultLineView().setVisibility(View.VISIBLE);
                foodSearchView.getResultNumTextview().setText("共搜索到" + foodInfos.size() + "种食材，点击加入食材备选");
            }
            foodSearchView.showResultLayout(foodInfos);
        }

    }

    @Override
    public void getFoodByName(String baseUrl, final String name, final BjDataBody bjData) {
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
                        foodSearchView.onFailure(e);

                    }


                    @Override
                    public void onNext(FridgeFoodListBean fridgeFoodListBean) {
                        // Unlike show, a non-empty name with no results reveals the null layout
                        // instead of calling showDiyData, and resultornm is not touched.
                        if (!name.equals("") && fridgeFoodListBean.getFood_list().size() == 0) {
                            foodSearchView.getResultLayout().setVisibility(View.GONE);
                            foodSearchView.getNullLayout().setVisibility(View.VISIBLE);
                        } else {
                            foodSearchView.getNullLayout().setVisibility(View.GONE);
                            foodSearchView.getResultLayout().setVisibility(View.VISIBLE);
                            if (fridgeFoodListBean.getFood_list().size() == 0) {
                                foodSearchView.getResultLineView().setVisibility(View.GONE);
                                foodSearchView.getResultNumTextview().setText("");
                            } else {
                                foodSearchView.getResultLineView().setVisibility(View.VISIBLE);
                                foodSearchView.getResultNumTextview().setText("共搜索到" + fridgeFoodListBean.getFood_list().size() + "种食材，点击加入食材备选");
                            }
                            // Clearing first keeps results from an earlier lookup out of this one.
                            foodList.clear();
                            for (int i = 0; i < fridgeFoodListBean.getFood_list().size(); i++) {
                                NewFoodInfo newFoodInfos = fridgeFoodListBean.getFood_list().get(i);
                                SearchFoodInfo info = new SearchFoodInfo();
                                info.setName(newFoodInfos.getFood_name());
                                info.setImgUrl(newFoodInfos.getFood_image());
                                info.setFoodId(newFoodInfos.getFood_definition_id());
                                info.setShelfLife(newFoodInfos.getFood_unit());
                                // Integer.parseInt throws NumberFormatException for a null or
                                // non-numeric category id, and that exception is raised inside
                                // onNext.
                                info.setCatalogId(Integer.parseInt(newFoodInfos.getFood_third_category_id()));
                                foodList.add(info);
                            }
                            foodSearchView.showResultLayout(foodList);
                        }

                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getFoodByName(baseUrl, bjData).subscribe(subscriber);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


}
