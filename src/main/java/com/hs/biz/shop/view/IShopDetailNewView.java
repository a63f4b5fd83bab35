/*
 * Callbacks for a ShopDetailNewInfo result, an error message, or a no-data case that also carries
 * a message.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.ShopDetailNewInfo;
import com.hs.mvp.IView;

public interface IShopDetailNewView extends IView {
    void onGetDetailNewSuccess(ShopDetailNewInfo response);
    void onGetDetailNewError(String msg);
    void onGetDetailNewNodata(String msg);
}
