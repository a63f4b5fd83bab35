/*
 * Receives the remaining-count outcome from PrizeTimesPresenter: an error message, or the bean
 * plus its cache flag.
 */
package com.hs.biz_price.view;

import com.hs.biz_price.bean.PrizeTimesBean;
import com.hs.mvp.IView;

public interface IPrizeTimesView extends IView {
    void onPriceTimesFailed(String err);

    void onPriceTimesSuccess(PrizeTimesBean timesBean, boolean fromCache);
}
