/*
 * Callbacks delivering an AddressList on success, an error message on failure, or an argument-free
 * null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.AddressList;
import com.hs.mvp.IView;

public interface IAddressListView extends IView {
    void onGetAddressListSuccess(AddressList response);
    void onGetAddressListError(String msg);
    void onGetAddressNull();
}
