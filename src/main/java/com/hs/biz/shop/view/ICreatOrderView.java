/*
 * Callbacks for a CreatOrderResp result, an error message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.mvp.IView;

public interface ICreatOrderView extends IView {
    void onCreatOrderSuccess(CreatOrderResp response);
    void onCreatOrderError(String msg);
    void onCreatOrderNull();
}
