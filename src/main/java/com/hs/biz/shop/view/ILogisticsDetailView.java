/*
 * Success passes a LogistcsInfo; the error and no-data callbacks take no arguments.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.LogistcsInfo;
import com.hs.mvp.IView;

public interface ILogisticsDetailView extends IView {
    void onGetLogisticsSuccess(LogistcsInfo response);
    void onGetLogisticsError();
    void onGetLogisticsNodata();
}
