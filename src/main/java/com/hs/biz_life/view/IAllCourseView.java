/*
 * Receives an AllCourseBean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.AllCourseBean;
import com.hs.mvp.IView;

public interface IAllCourseView extends IView {
    void onAllCourseSuccess(AllCourseBean allCourseBean, boolean isLoadMore);

    void onAllCourseFailed(String msg);
}
