/*
 * Callbacks for a CartNum result, a failure message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.CartNum;
import com.hs.mvp.IView;

public interface ICartNumView extends IView {
    void onGetCartNumSuccess(CartNum response);
    void onGetCartNumFailed(String msg);
    void onGetCartNumNull();

}
