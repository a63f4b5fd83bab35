/*
 * Runs the sale-map search and sends the outcome to the attached view. getSaleInfo gets the
 * Observable from mDataManager, subscribes to it, and adds the subscription to the base class's
 * mCompositeSubscription. Each emitted result goes to showSaleInfo, an error goes to the view's
 * onFailure, and completion is only logged.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.module.salemap.contract.SearchMapContract;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

public class SearchMapPresenter extends BasePresenter<SearchMapContract.ISearchMapView> implements SearchMapContract.ISearchMapPresenter {

    @Override
    public void getSaleInfo(String url, SearchMapBody searchMapBody) {
        // Keeping the subscription in the shared composite lets it be unsubscribed along with the
        // presenter's other requests.
        mCompositeSubscription.add(mDataManager.getSaleInfos(url, searchMapBody)
                .subscribe(new Subscriber<SearchMapResult<List<SearchMapBean>>>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getSaleInfo======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===getSaleInfo======onError=" + e.getMessage());
                        // The view is looked up when the error arrives, not when the request was
                        // made.
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(SearchMapResult<List<SearchMapBean>> result) {
                        getBaseView().showSaleInfo(result);
                    }
                })
        );
    }

    /**
     * Left empty, so this presenter loads only through explicit getSaleInfo calls and ignores the
     * connectivity flag.
     */
    @Override
    public void loadData(boolean isNetConnected) {
    }
}
