/*
 * Pairs the message list view with its presenter: the presenter loads pages per card id, clears
 * all messages and marks one read, and the view renders JSON pages, empties the list and updates
 * one message's read state.
 */
package com.smart.haier.zhenwei.message;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public interface MessageContract {
    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showData(String message, boolean isRefresh, String cardId);

        void removeAllMessageList();

        void isReadMessage(int msgId);
    }

    interface Presenter extends BasePresenter {
        void requestMessage(int page, @NonNull String cardId);

        void requestRemoveAllMessageList(Activity activity);

        void requestChangeMessageReadSate(int msgId);
    }
}
