/*
 * Receives the PinglunRelpyReponse of a reply request, or an error message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.PinglunRelpyReponse;
import com.hs.mvp.IView;

public interface IPinglunReplyView extends IView{
    void onPinglunReplySuccess(PinglunRelpyReponse reponse);
    void onPinglunReplyError(String error);
}
