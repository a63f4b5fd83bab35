/*
 * Activity that hosts FlowHomeParentFragment in the content_frame container of a plain frame
 * layout.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowHomeParentFragment;
import com.smart.haier.zhenwei.ui.activity.BaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class FlowHomeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame_zhenwei);

        // After recreation the fragment manager restores the earlier fragment into content_frame.
        // A new one is added only on first creation, so no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            FlowHomeParentFragment fragment = new FlowHomeParentFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }
    }
}
