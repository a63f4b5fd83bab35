/*
 * Callbacks delivering a UserAccountResp on success, an error message, or an argument-free null
 * case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.UserAccountResp;
import com.hs.mvp.IView;

public interface IGetAccountView extends IView {
    void onGetAccountSuccess(UserAccountResp response);
    void onGetAccountError(String msg);
    void onGetAccountNull();
}
