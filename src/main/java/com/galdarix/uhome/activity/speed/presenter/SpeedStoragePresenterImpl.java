/*
 * Sends add-food requests through the inherited data manager and reports results to a
 * SpeedStorageView. Both methods follow one pattern. A subscriber is built and added to the
 * inherited composite subscription before the request is subscribed, and it removes itself on
 * completion or error. Successes call showAddResult, and errors, plus non-200 statuses for the
 * body-based add, call onFailure.
 */
package com.galdarix.uhome.activity.speed.presenter;

import android.content.Context;

import com.galdarix.uhome.activity.speed.view.SpeedStorageView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;

import java.util.List;

import rx.Subscriber;

public class SpeedStoragePresenterImpl extends BasePresenter<SpeedStorageView> implements SpeedStoragePresenter{

    /**
     * Used only to read the fridge display string after the body-based add, so it must be non-null
     * for that path.
     */
    Context context;
    SpeedStorageView speedSearchView ;
    public SpeedStoragePresenterImpl(SpeedStorageView speedSearchView ,Context context){

        this.speedSearchView = speedSearchView ;
        this.context = context;
    }



    @Override
    public void loadData(boolean refresh) {


    }

    @Override
    public void addFridgeFood(String userId,String deviceType, String deviceFridgeId, final String deviceName, List<CatalogAddFoodInfo> bodyList) {
        // Added to the composite before subscribing, so the self-removal in the terminal callbacks
        // always finds it registered.
        Subscriber<AddFoodResultBean> subscriber = new Subscriber<AddFoodResultBean>() {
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
                    public void onNext(AddFoodResultBean result) {
                        // The response bean is not inspected, so any emitted result counts as
                        // success and shows the caller's deviceName.
                        speedSearchView.showAddResult(deviceName);
                    }
                };
        mCompositeSubscription.add(subscriber);
        // deviceFridgeId is forwarded in the position the interface calls userName.
        mDataManager.addFridgeFood(userId,deviceType, deviceFridgeId, bodyList).subscribe(subscriber);
    }

    @Override
    public void addFoodToFridge(String userId, BjDataBody bjDataBody) {
        // The request emits a bare status code rather than a response bean.
        Subscriber<Integer> subscriber = new Subscriber<Integer>() {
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
                    public void onNext(Integer result) {
                          // Status 200 reaches the view as a success. Any other code is reported
                          // to the view as a failure.
                          if(result == 200){
                              // Success shows the fixed fridge string resource instead of a device
                              // name supplied by the caller.
                              speedSearchView.showAddResult(context.getString(R.string.haier_fridge));
                          } else {
                              speedSearchView.onFailure(new RuntimeException("Add food to fridge failed with status " + result));
                          }
                    }
                };
        mCompositeSubscription.add(subscriber);
        // Subscribing starts the request, and the data manager method name is used as spelled.
        mDataManager.addFoodToFirdge(userId,bjDataBody).subscribe(subscriber);
    }


}
