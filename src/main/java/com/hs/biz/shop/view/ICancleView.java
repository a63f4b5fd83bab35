/*
 * Callbacks reporting a successful cancel with an int position, or a failure message.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface ICancleView  extends IView {
    void cancleSuccess(int position);
    void cancleFail(String msg);
}
