package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.usdk.api.uSDKDevice;

/**
 * Setting of one ice-bar zone: the zone's current setting, stepped down or up (not below 0); on
 * confirm the chosen value is written to the device under the command that the model's control
 * table gives for the zone's name.
 */
abstract class IceBarSettingDialog extends Dialog {

    protected Context mContext;
    protected uSDKDevice usdkDevice;
    protected int setting;

    private TextView mValueText;

    IceBarSettingDialog(Context context, uSDKDevice usdkDevice, int setting) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.usdkDevice = usdkDevice;
        this.setting = setting;
    }

    /** the zone's name, as the device shows it and the control table names it */
    protected abstract String getZoneName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ice_bar_setting);
        ((TextView) findViewById(R.id.ice_bar_title)).setText(getZoneName());
        mValueText = (TextView) findViewById(R.id.ice_bar_value);
        showSetting();
        findViewById(R.id.ice_bar_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setting > 0) {
                    setting--;
                    showSetting();
                }
            }
        });
        findViewById(R.id.ice_bar_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting++;
                showSetting();
            }
        });
        findViewById(R.id.ice_bar_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usdkDevice != null) {
                    FridgeControlDataAdapter.getInstance(mContext, usdkDevice.getTypeIdentifier());
                    String command = FridgeControlDataAdapter.DataInstance.getColdCommandName(getZoneName());
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, command, String.valueOf(setting), "3A");
                }
                dismiss();
            }
        });
    }

    private void showSetting() {
        mValueText.setText(String.valueOf(setting));
    }
}
