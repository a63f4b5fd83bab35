/*
 * Signals a deleted clock, carrying no data, or gives the failure message.
 */
package com.hs.biz_life.view;

import com.hs.mvp.IView;

public interface IDeleteClockView extends IView {

    void onDeleteClockSuccess();

    void onDeleteClockFail(String msg);
}
