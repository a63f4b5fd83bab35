/*
 * View contract with one callback for a FarmDetailBean result and one for an error message.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.FarmDetailBean;
import com.hs.mvp.IView;

public interface FarmDetailView extends IView {
    void onSuccess(FarmDetailBean response);
    void onError(String msg);
}
