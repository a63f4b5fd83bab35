/*
 * Receives clock records with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.ClockRecordBean;
import com.hs.mvp.IView;

public interface IClockRecordView extends IView {
    void onRecordSuccess(ClockRecordBean clockRecordBean, boolean isLoadMore);

    void onRecordFail(String msg);
}
