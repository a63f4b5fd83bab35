/*
 * Receives an OtherGoodBean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.OtherGoodBean;
import com.hs.mvp.IView;

public interface IOtherGoodView extends IView {
    void onOtherGoodSuccess(OtherGoodBean otherGoodBean, boolean isLoadMore);

    void onOtherGoodFailed(String msg);
}
