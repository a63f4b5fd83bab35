/*
 * Hosts the soup recipe list screen. The static helper only launches this activity. onCreate sets
 * the title, then attaches a YshFragment to R.id.content_frame unless the fragment manager already
 * holds one there.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

/**
 * 养生汤菜谱列表
 */
public class YshCookbookActivity extends ToolbarBaseActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, YshCookbookActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("养生汤");
        YshFragment yshFragment =
                (YshFragment)  getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After a configuration change the restored fragment is found here, so adding a new one
        // would stack a second list.
        if (yshFragment == null) {
            yshFragment = YshFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), yshFragment, R.id.content_frame);
        }
    }
}
