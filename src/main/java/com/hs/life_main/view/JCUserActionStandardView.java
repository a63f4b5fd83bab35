/*
 * Player action hook that reports only a play-icon tap to GrowingIO as the "videoClck" event. The
 * event carries the author's id and name and the course's id and name, taken from the
 * CourseInfoBean, and every other action type is ignored.
 */
package com.hs.life_main.view;

import cn.jzvd.JZUserAction;

import com.growingio.android.sdk.collection.GrowingIO;
import com.hs.biz_life.bean.CourseInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class JCUserActionStandardView  implements JZUserAction {

    private CourseInfoBean courseInfoBean;


    public JCUserActionStandardView(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;

    }

    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
        switch (type) {
            case JZUserAction.ON_CLICK_START_ICON:// 点击视频播放
                JSONObject varibale = new JSONObject();
                // courseInfoBean and both nested info objects must be non-null or this throws. A
                // JSONException only stops the filling, and the partly filled object is still
                // tracked.
                try {
                    varibale.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());//作者id
                    varibale.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());//作者名称
                    varibale.put("classID", courseInfoBean.getYcShjCourseInfo().getId());//课程id
                    varibale.put("className", courseInfoBean.getYcShjCourseInfo().getCourseName());//课程名称

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIO.getInstance().track("videoClck",varibale);
                break;



        }
    }


}
