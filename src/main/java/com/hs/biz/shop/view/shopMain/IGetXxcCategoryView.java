/*
 * Callbacks a presenter uses to hand the view a CategoryAndBanner result, report an empty result,
 * or pass on an error message.
 */
package com.hs.biz.shop.view.shopMain;

import com.hs.biz.shop.bean.shaoMain.CategoryAndBanner;
import com.hs.mvp.IView;

public interface IGetXxcCategoryView extends IView {
    /**
     * 结果成功
     * @param c
     */
    void onGetXxcCategorysSuccess(CategoryAndBanner c);

    /**
     * 结果为空
     */
    void onGetXxcCategorysNull();

    /**
     * 错误
     * @param msg
     */
    void onGetXxcCategorysError(String msg);
}
