/*
 * Runs the one-key login request for a view. onekeylogin subscribes a Subscriber to the
 * DataManager call and forwards either the HomeResult or the error to the OnkeyLoginView. The
 * subscriber is tracked in the presenter's composite subscription from subscribe until the stream
 * ends.
 */
package com.galdarix.uhome.activity.main.presenter;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.activity.main.view.OnkeyLoginView;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

import rx.Subscriber;

public class OnkeyLoginImpl extends BasePresenter<OnkeyLoginView> implements OnkeyLoginPresenter {
         /**
          * View that receives results; it is set only through the constructor.
          */
         OnkeyLoginView onkeyLoginView;
    Context context;
    public OnkeyLoginImpl(OnkeyLoginView onkeyLoginView) {
        this.onkeyLoginView = onkeyLoginView;
    }

    @Override
    public void onekeylogin(String token, BjDataBody bjDataBody) {
        Subscriber<HomeResult> subscriber = new Subscriber<HomeResult>() {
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
                // The subscription is removed from the composite before the view hears of the
                // failure.
                onkeyLoginView.onFailure(e);
            }

            @Override
            public void onNext(HomeResult homeResult) {
                // Logs each result at error level under the USDK tag before handing it to the
                // view.
                Log.e("USDK", "onNext: "+homeResult.toString() );
                onkeyLoginView.onkeylogin(homeResult);
            }
        };
        // Added to the composite before subscribing so it is tracked for the whole request;
        // onCompleted and onError remove it again.
        mCompositeSubscription.add(subscriber);
        mDataManager.getOnKeyLogin(token,bjDataBody).subscribe(subscriber);
    }

    @Override
    public void loadData(boolean isViewInit) {

    }
}
