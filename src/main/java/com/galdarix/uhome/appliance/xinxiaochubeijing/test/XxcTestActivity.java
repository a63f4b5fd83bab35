/*
 * Toolbar screen that hosts XxcTestFragment in its content frame.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.test;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class XxcTestActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置碎片
        XxcTestFragment xxcTestFragment = (XxcTestFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After the activity is recreated, the fragment manager restores the existing fragment,
        // and this check prevents adding a second copy.
        if (xxcTestFragment == null) {
            xxcTestFragment = new XxcTestFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), xxcTestFragment, R.id.content_frame);
        }
    }
}
