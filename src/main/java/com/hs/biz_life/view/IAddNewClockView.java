/*
 * Receives an added clock's AddClockBean with the future flag and position, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.AddClockBean;
import com.hs.mvp.IView;

public interface IAddNewClockView extends IView {
    void onAddNewClockSuccess(AddClockBean addClockBean,boolean future, int position);

    void onAddNewClockFail(String msg);
}
