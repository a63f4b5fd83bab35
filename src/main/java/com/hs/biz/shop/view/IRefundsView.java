/*
 * Success passes a RefundsResponse together with an int position; failure gives only a message.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.RefundsResponse;
import com.hs.mvp.IView;

public interface IRefundsView extends IView {
    void refundsSuccess(RefundsResponse response, int position);

    void refundsFail(String msg);
}
