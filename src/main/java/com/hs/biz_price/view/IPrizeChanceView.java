/*
 * Receives a chance request's outcome from PrizeChancePresenter: an error message, or the bean
 * plus its cache flag.
 */
package com.hs.biz_price.view;

import com.hs.biz_price.bean.PrizeChanceBean;
import com.hs.mvp.IView;

public interface IPrizeChanceView extends IView {
    void onPriceChanceFailed(String err);

    void onPriceChanceSuccess(PrizeChanceBean chanceBean, boolean fromCache);
}
