/*
 * Callbacks for a WarehouseBean result, a failure message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.WarehouseBean;
import com.hs.mvp.IView;

public interface IWarehouseView extends IView {
    void onGetWarehouseSuccess(WarehouseBean response);

    void onGetWarehouseFailed(String msg);

    void onGetWarehouseNull();
}
