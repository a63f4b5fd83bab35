package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.content.Context;

import com.galdarix.uhome.usdk.api.uSDKDevice;

/**
 * Setting of the ice bar's 臻品区, opened with its current setting.
 */
public class IceBarTempDialog extends IceBarSettingDialog {

    public IceBarTempDialog(Context context, uSDKDevice usdkDevice, int setting) {
        super(context, usdkDevice, setting);
    }

    @Override
    protected String getZoneName() {
        return "臻品区";
    }
}
