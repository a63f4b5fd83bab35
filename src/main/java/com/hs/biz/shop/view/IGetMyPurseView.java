/*
 * Callbacks delivering a GetMyPurseResp on success, an error message, or an argument-free null
 * case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.GetMyPurseResp;
import com.hs.mvp.IView;

public interface IGetMyPurseView extends IView {
    //成功返回我的钱包数据
    void onGetMyPurseSuccess(GetMyPurseResp response);
    void onGetMyPurseError(String msg);
   void onGetMyPurseNull();
}
