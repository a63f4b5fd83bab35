/*
 * Receives a MycourseBean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.MycourseBean;
import com.hs.mvp.IView;

public interface IMyCourseView extends IView {
    void onMyCourseSuccess(MycourseBean mycourseBean, boolean isLoadMore);

    void onMyCourseFailed(String msg);
}
