/*
 * Callback contract reporting an unfollow request's success or failure, each with a string.
 */
package com.hs.biz.personal.view;

import com.hs.mvp.IView;

public interface ICancelFollowView extends IView {

    void onCancelFollowSuccess(String s);

    void onCancelFollowFailed(String s);

}
