/*
 * Receives a CourseInfoBean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.CourseInfoBean;
import com.hs.mvp.IView;

public interface ICourseInfoView extends IView {
    void onCourseInfoSuccess(CourseInfoBean  courseInfoBean, boolean isLoadMore);

    void onCourseInfoFail(String msg);
}
