package com.galdarix.uhome.activity.loop;

import android.content.Context;

/**
 * Keeps only the context and view; onStart does nothing.
 */
public class AtyLoopListPresenter implements AtyLoopListContract.IPresenter {

    Context mContext ;
    AtyLoopListContract.IView mIView ;

    public AtyLoopListPresenter(Context context, AtyLoopListContract.IView iView) {
        mContext = context ;
        mIView = iView ;
    }


    @Override
    public void onStart() {

    }
}
