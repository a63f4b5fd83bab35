/*
 * Requests cookbook category data through the data manager and forwards it to the bound view. Each
 * emitted item goes to showCate, and an error goes to the view's onFailure. The subscription is
 * added to the presenter's composite subscription, so it can be unsubscribed together with the
 * others.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.constract.CategoryContract;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CategoryPresenter extends BasePresenter<CategoryContract.ICategoryView> implements CategoryContract.CategoryPresenter {
    @Override
    public void loadData(boolean forceUpdate) {

    }

    @Override
    public void getCate(String customName, BjDataBody bjDataBody) {
        // The data manager's Observable emits CateData itself, not the CookBookResult wrapper the
        // model returns, as the subscriber's type shows.
        mCompositeSubscription.add(mDataManager.getCate(customName, bjDataBody).subscribe(new Subscriber<CateData>() {
            @Override
            public void onCompleted() {
                Logger.d("====getCate====onCompleted=");
            }

            @Override
            public void onError(Throwable throwable) {
                getBaseView().onFailure(throwable);
            }

            @Override
            public void onNext(CateData cateData) {
                Logger.d("====getCate====onNext=");
                getBaseView().showCate(cateData);
            }
        }));
    }
}
