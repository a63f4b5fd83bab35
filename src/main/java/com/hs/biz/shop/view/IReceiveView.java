/*
 * Callbacks for a success that carries no payload, or an error message.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface IReceiveView extends IView {
    void onReceiveSuccess();
    void onReceiveError(String msg);
}
