/*
 * Callbacks giving the view a raw fastjson JSONObject on success, an error message, or an
 * argument-free null case.
 */
package com.hs.biz.shop.view;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.IView;

public interface IAddressAddView extends IView {
    void onAddressSuccess(JSONObject response);
    void onAddressError(String msg);
    void onAddressNull();
}
