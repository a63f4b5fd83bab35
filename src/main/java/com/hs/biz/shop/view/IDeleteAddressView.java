/*
 * Callbacks giving the view a raw fastjson JSONObject on success, an error message, or an
 * argument-free null case.
 */
package com.hs.biz.shop.view;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.IView;

public interface IDeleteAddressView extends IView {
    void onDeleteAddressSuccess(JSONObject response);
    void onDeleteAddressError(String msg);
    void onDeleteAddressNull();
}
