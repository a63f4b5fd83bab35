/*
 * Hosts AllCourseFragment, which supplies all of the content, by adding it to the container view
 * in setup.
 */
package com.hs.life_main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hs.base.BaseActivity;
import com.hs.life_main.R;
import com.hs.life_main.fragment.AllCourseFragment;

/**
 * 所有课程
 */

public class AllCourseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        AllCourseFragment fragment = new AllCourseFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commit();
    }

}
