/*
 * Callbacks delivering an OperateCartResp on success, an error message, or an argument-free null
 * case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.mvp.IView;

public interface IShopOpreateCartView extends IView {
    void onOperateCartSuccess(OperateCartResp response);
    void onOpreateCartError(String msg);
    void onOperateCartNull();
}
