/*
 * Callbacks for a MessageUnReadBean result, a failure message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.MessageUnReadBean;
import com.hs.mvp.IView;

public interface IMessageUnReadView extends IView {
     void onGetMessageUnReadSuccess(MessageUnReadBean response);
     void onGetMessageUnReadFailed(String msg);
     void onGetMessageUnReadNull();
}
