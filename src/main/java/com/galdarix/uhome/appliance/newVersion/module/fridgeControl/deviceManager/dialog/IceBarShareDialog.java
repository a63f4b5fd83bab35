package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.content.Context;

import com.galdarix.uhome.usdk.api.uSDKDevice;

/**
 * Setting of the ice bar's 私享区, opened with its current setting.
 */
public class IceBarShareDialog extends IceBarSettingDialog {

    public IceBarShareDialog(Context context, int setting, uSDKDevice usdkDevice) {
        super(context, usdkDevice, setting);
    }

    @Override
    protected String getZoneName() {
        return "私享区";
    }
}
