/*
 * Callbacks through which the view receives a NewNongrenBean, or learns that the result was empty
 * or that an error message came back.
 */
package com.hs.biz.shop.view.shopMain;

import com.hs.biz.shop.bean.shaoMain.NewNongrenBean;
import com.hs.mvp.IView;

public interface IShopNongrenView extends IView {
    /**
     * 当获取数据成功时回调
     * @param  newNongrenBean
     */
    void onGetNongrenSuccess(NewNongrenBean newNongrenBean);

    /**
     * 当结果为空时回调
     */
    void onGetNongrenNull();

    /**
     * 当错误时回调
     * @param msg 错误消息
     */
    void onGetNongrenError(String msg);
}
