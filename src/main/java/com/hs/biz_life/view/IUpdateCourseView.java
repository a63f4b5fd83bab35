package com.hs.biz_life.view;

import com.hs.biz_life.bean.UpdateUserCourse;
import com.hs.mvp.IView;

/**
 * UpdateUserCoursePresenter fills isLoadMore from g() and skips both callbacks on a successful response with a null c().
 */
public interface IUpdateCourseView extends IView {
    void onSuccess(UpdateUserCourse updateUserCourse, boolean isLoadMore);

    void onFailed(String msg);
}
