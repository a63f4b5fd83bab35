/*
 * MVP contract for the home lists: the presenter refreshes, loads a numbered page for a card and
 * is destroyed, and the view receives every result through showData.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public interface HomeListContract {
    interface Presenter extends BasePresenter{
        void refresh();

        void loadData(int page,String cardId);

        void destroy();
    }
    interface View extends BaseView<Presenter> {
        void showData(String data, boolean isRefresh, String cardId, int position);

        void responseOnBackgroundThread(String data, boolean isRefresh);
    }

}
