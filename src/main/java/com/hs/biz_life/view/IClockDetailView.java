/*
 * Receives one clock's ClockDetailBean, or a message when loading it fails.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.ClockDetailBean;
import com.hs.mvp.IView;

public interface IClockDetailView extends IView {
    void onClockDetailSuccess(ClockDetailBean clockDetailBean);

    void onClockDetailFail(String msg);
}
