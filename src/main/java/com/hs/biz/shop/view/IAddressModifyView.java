/*
 * Callbacks delivering a ModifyAddressResp on success, an error message on failure, or an
 * argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.ModifyAddressResp;
import com.hs.mvp.IView;

public interface IAddressModifyView extends IView {
    void onModifyAddressSuccess(ModifyAddressResp response);
    void onMoidifyAddressError(String msg);
    void onModifyAddressNull();
}
