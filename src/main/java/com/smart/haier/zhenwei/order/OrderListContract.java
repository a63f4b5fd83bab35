/*
 * Declares the view and presenter contract shared by the order list and order detail screens.
 */
package com.smart.haier.zhenwei.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public interface OrderListContract {

    interface View extends BaseView<Presenter> {

        /**
         * The detail view only reads result and isRefresh; its last argument is not used there.
         */
        void showData(String result, boolean isRefresh, String url);

        boolean isActive();
    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadData(int page, String url);

        void handleMessage(Message msg);

        /**
         * pay takes a Handler so that results can return as messages, which the detail view passes
         * back through handleMessage.
         */
        void pay(String oid, int payType, Handler handler, Activity activity);
    }
}
