/*
 * Callbacks for a String result, a failure message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface IWidsView extends IView {
    void onGetWidsSuccess(String response);

    void onGetWidsFailed(String msg);

    void onGetWidsNull();
}
