/*
 * Callbacks that give the view an XxcGoodsInfo, or report a failure with a message.
 */
package com.hs.biz.shop.view.shopMain;

import com.hs.biz.shop.bean.shaoMain.XxcGoodsInfo;
import com.hs.mvp.IView;

public interface IXxxGoodsInfoView extends IView{
    /**
     * 成功获取数据
     * @param value
     */
    void onGetXxcGoodsInfoSuccess(XxcGoodsInfo value);

    /**
     * 错误
     * @param msg
     */
    void onGetXxcGoodsInfoError(String msg);

    /**
     * A second failure callback, one that carries no message text.
     */
    void onGetXxcGoodsError();
}
