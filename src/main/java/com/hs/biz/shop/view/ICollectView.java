/*
 * Success receives a plain String response; errors receive a message string.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface ICollectView extends IView {
    void onCollectSuccess(String response);
    void onCollectError(String msg);
}
