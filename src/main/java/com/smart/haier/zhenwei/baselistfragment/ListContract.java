/*
 * Pairs a list view that renders JSON card data with a presenter that refreshes or loads a page
 * for a card id.
 */
package com.smart.haier.zhenwei.baselistfragment;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public interface ListContract {
    interface Presenter extends BasePresenter {

        void refresh();

        void loadData(int page, String cardId);

    }

    interface View extends BaseView<Presenter> {
        void showData(String response, boolean isRefresh, String cardId);

        void responseOnBackgroundThread(String response, boolean isRefresh);
    }
}
