/*
 * Callback that hands a tapped NewNongRenListBean entry to its handler.
 */
package com.hs.shop.commoditylist.listener;

import com.hs.biz.shop.bean.shaoMain.NewNongRenListBean;

public interface ClickItemListener {
    void onClickNewNongren(NewNongRenListBean newNongRenListBean);
}
