package com.hs.biz.shop.view.shopMain;

import com.hs.biz.shop.bean.shaoMain.ShopGoodsDisplays;
import com.hs.mvp.IView;

/**
 * Result callbacks for ShopGoodsDisplays. An empty result goes to onGetGoodsNull, not to
 * onGetGoodsSuccess.
 */
public interface IXxcGoodsView extends IView {
    /**
     * 当获取数据成功时回调
     * @param o
     */
    void onGetGoodsSuccess(ShopGoodsDisplays o);

    /**
     * 当结果为空时回调
     */
    void onGetGoodsNull();

    /**
     * 当错误时回调
     * @param msg 错误消息
     */
    void onGetGoodsError(String msg);
}
