/*
 * Receives follow list results; both the error and the no-data cases carry a message string.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.FollowListInfo;
import com.hs.mvp.IView;

public interface IFollowView extends IView{
    void onGetFollowSuccess(FollowListInfo followListInfo);
    void onGetFollowError(String error);
    void onGetFollowNodata(String error);
}
