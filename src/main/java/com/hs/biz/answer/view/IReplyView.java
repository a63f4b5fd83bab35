/*
 * Receives a reply result together with a session id string, or an error message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.RecommentReplyInfo;
import com.hs.mvp.IView;

public interface IReplyView extends IView{
    void onReplySuccess(RecommentReplyInfo info,String sessionid);
    void onReplyError(String error);
}
