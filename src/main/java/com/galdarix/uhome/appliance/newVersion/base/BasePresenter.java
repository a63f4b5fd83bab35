package com.galdarix.uhome.appliance.newVersion.base;

import com.galdarix.uhome.appliance.newVersion.data.DataManager;

import rx.subscriptions.CompositeSubscription;

/**
 * presenter基类：持有view，请求的订阅放入 mCompositeSubscription，detachView 时一并取消
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected DataManager mDataManager = DataManager.getInstance();
    private V mBaseView;

    @Override
    public void attachView(V view) {
        this.mBaseView = view;
    }

    @Override
    public void detachView() {
        this.mBaseView = null;
        mCompositeSubscription.clear();
    }

    /** 加载数据，子类按需重写 */
    public void loadData(boolean pullToRefresh) {
    }

    public V getBaseView() {
        return mBaseView;
    }
}
