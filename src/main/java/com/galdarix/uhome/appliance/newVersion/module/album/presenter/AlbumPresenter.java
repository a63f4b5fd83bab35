/*
 * Loads the album list for the album screen. getAlbumList subscribes to the data manager's request
 * and keeps the subscription in the presenter's composite with its other subscriptions. It then
 * forwards a result to the view's showAlbum, or an error to onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.album.contract.AlbumContract;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class AlbumPresenter extends BasePresenter<AlbumContract.IAlbumView> implements AlbumContract.IAlbumPresenter {

    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    public void getAlbumList(String url,QueryMsgBody queryMsgBody) {
        mCompositeSubscription.add(mDataManager.getAlbumList(url,queryMsgBody)
                .subscribe(new Subscriber<MsgResult<QueryMsgDataBean>>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getAlbumList======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===getAlbumList======onError=="+e.getMessage());
                       getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(MsgResult<QueryMsgDataBean> resultData) {
                        // Passes the whole wrapped result, leaving the view to check its status
                        // and data.
                        getBaseView().showAlbum(resultData);
                    }
                }));
    }
}
