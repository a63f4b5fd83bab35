/*
 * Pairs a history presenter that finds, saves and deletes stored queries with a view that takes
 * history JSON and reports whether it is attached.
 */
package com.smart.haier.zhenwei.search;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public interface SearchContract {

    interface Presenter extends BasePresenter {

        void findHistory();

        void saveHistory(String str);

        void deleteSearchHistory();
    }

    interface View extends BaseView<Presenter> {

        void showHistory(String historyJson);

        boolean isActive();
    }
}
