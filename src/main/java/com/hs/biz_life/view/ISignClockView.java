/*
 * SignClockPresenter calls this with the AddClockBean, cache flag and echoed position, or the
 * server message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.AddClockBean;
import com.hs.mvp.IView;

public interface ISignClockView extends IView {
    void onAddClockSuccess(AddClockBean addClockBean,boolean future, int position);

    void onAddClockFail(String msg);

}
