/*
 * StatisticsPresenter feeds this view: a ClockStatisticsBean on success, the server message on
 * failure.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.ClockStatisticsBean;
import com.hs.mvp.IView;

public interface IClockStaticsView extends IView {
    void onStatisticsSuccess(ClockStatisticsBean clockStatisticsBean);

    void onStatisticsFail(String msg);
}
