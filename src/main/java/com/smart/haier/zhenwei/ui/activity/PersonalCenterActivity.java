/*
 * Shows the personal center screen by placing a MyFragment in the single content frame of the
 * shared layout, reusing any fragment already there.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.fragment.MyFragment;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class PersonalCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_frame_zhenwei);

        // Looking up the frame first means that when the activity is recreated and the fragment
        // manager restores its fragment, no second MyFragment is added on top of it.
        MyFragment mMyFragment = (MyFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // 初始化 个人中心 Fragment
        if (mMyFragment == null) {
            mMyFragment = new MyFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    mMyFragment,
                    R.id.content_frame
            );
        }
    }


}
