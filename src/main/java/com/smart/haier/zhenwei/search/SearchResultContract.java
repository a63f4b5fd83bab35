/*
 * Pairs a result presenter that loads by sku, count and orderBy or refreshes by sku with a view
 * that receives the result JSON.
 */
package com.smart.haier.zhenwei.search;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public interface SearchResultContract {

    interface Presenter extends BasePresenter {

        void loadData(String sku, int count, String orderBy);

        void refresh(String sku);
    }

    interface View extends BaseView <Presenter> {

        void showData(String json, boolean cleanData, String orderBy);

        boolean isActive();

    }
}
