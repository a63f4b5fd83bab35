/*
 * Shows the router-setup tutorial page opened from the binding failure screen: the title is set
 * after the base class has created the page from activity_config_router.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;

public class BindingFailConfigRouterActivity extends BaseTitleActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("路由器设置教程");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_config_router;
    }
}
