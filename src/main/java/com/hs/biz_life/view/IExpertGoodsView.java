/*
 * Receives an ExpertGoodsBean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.ExpertGoodsBean;
import com.hs.mvp.IView;

public interface IExpertGoodsView extends IView {
    void onExpertGoodsSuccess(ExpertGoodsBean expertGoodsBean, boolean isLoadMore);

    void onExpertGoodsFailed(String msg);
}
