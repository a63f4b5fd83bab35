/*
 * Hosts NewFoodManagerFragment as the whole screen, with no action bar. Before placing the
 * fragment into R.id.fragment, onCreate passes it a back-button flag read from IS_SHOW and a
 * DeviceBean read from "foodDevice", and sets room index 0 and cabin -1. The two static starters
 * differ only in whether IS_SHOW is set to true. Neither supplies a device bean.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

public class DeviceFoodActivity extends BaseTitleActivity{
    public static final String IS_SHOW = "isShow" ;
    private DeviceBean mReceiveDeviceBean;
    @Override
    public boolean isOpenActionBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_device_food;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        NewFoodManagerFragment newFoodManagerFragment = new NewFoodManagerFragment();
        if (getIntent()!=null){
            boolean isShow = getIntent().getBooleanExtra(IS_SHOW, false);
            // If the caller put no "foodDevice" extra, as with both starters below, the fragment
            // receives null.
            mReceiveDeviceBean = getIntent().getParcelableExtra("foodDevice");
            newFoodManagerFragment.setBackShow(isShow);
            newFoodManagerFragment.setReceiveDeviceBean(mReceiveDeviceBean);
            newFoodManagerFragment.setFridgeRoomIndex(0);
            newFoodManagerFragment.setCabin(-1);
        }
        // replace drops any fragment already in the container, and the tag lets the fragment be
        // looked up later.
        transaction.replace(R.id.fragment,newFoodManagerFragment,"NewFoodManagerFragment").commit();
    }
    public static void startNewDeviceFoodActivity(Context context){
        Intent intent = new Intent(context,DeviceFoodActivity.class);
        context.startActivity(intent);
    }

    public static void startWithBackDeviceFoodActivity(Context context){
        Intent intent = new Intent(context,DeviceFoodActivity.class);
        intent.putExtra(IS_SHOW,true);
        context.startActivity(intent);
    }

}
