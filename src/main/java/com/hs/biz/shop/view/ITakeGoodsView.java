/*
 * Callbacks reporting success with an int position, or a failure message.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface ITakeGoodsView  extends IView {
    void takeGoodsSuccess(int position);
    void takeGoodsFail(String msg);

}
