/*
 * Callback contract reporting a follow request's success or failure, each with a string.
 */
package com.hs.biz.personal.view;

import com.hs.mvp.IView;

public interface IAddFollowView extends IView {

    void onAddFollowSuccess(String s);

    void onAddFollowFailed(String s);

}
