/*
 * Hosts a MycourseFragment in the container_mycourse view of its layout. setup adds a new fragment
 * instance each time it runs and commits that transaction.
 */
package com.hs.life_main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.hs.base.BaseActivity;
import com.hs.life_main.R;
import com.hs.life_main.fragment.MycourseFragment;

public class MyCourseActivity extends BaseActivity {

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        FragmentTransaction trac = getSupportFragmentManager().beginTransaction();
        trac.add(R.id.container_mycourse, new MycourseFragment());
        trac.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }
}
