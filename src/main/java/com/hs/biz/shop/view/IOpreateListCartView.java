/*
 * Callbacks delivering a CartInfo on success, an error message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.CartInfo;
import com.hs.mvp.IView;

public interface IOpreateListCartView extends IView {
    void onOpreateCartListSuccess(CartInfo response);

    void onOpreateCartListError(String msg);

    void onOpreateCartListNull();
}
