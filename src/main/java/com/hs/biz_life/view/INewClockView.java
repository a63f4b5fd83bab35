/*
 * Receives a list of NewClockBean items with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.NewClockBean;
import com.hs.mvp.IView;

import java.util.List;

public interface INewClockView extends IView {
    void onNewClockListSuccess(List<NewClockBean> newClockBeans, boolean isLoadMore);

    void onNewClocklistFail(String msg);
}
