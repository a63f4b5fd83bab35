/*
 * Callbacks of UserLevelNotificationPresenter: a non-empty notification list, the server's failure
 * message, or onNotificationEmpty for a null or empty list.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.UserLevelNotification;
import com.hs.mvp.IView;

import java.util.List;

public interface IUserLevelNotificationView extends IView {
    void onNotification(List<UserLevelNotification> notificationList);

    void onNotificationFailed(String message);

    void onNotificationEmpty();

}
