/*
 * Activation screen shown before a device is bound. It reads a DeviceModelData and a type string
 * from the launching intent, then shows the model name, a demo image and the model's binding
 * instructions, one TextView per line, with quoted phrases coloured. The confirm button's enabled
 * state follows the checkbox. Pressing it logs two analytics events. If camera permission is held,
 * it starts the QR scan for the type and closes this screen; otherwise it shows a toast. onCreate
 * must set the layout and read the extras before the init methods run, because they use the views
 * and fridgeModelData.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.binding.BaseBindActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.CaptureHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.helper.PermissionHelper;

/**
 * 智能配置Bar
 */
public class DeviceBindingIceBarActivity extends BaseBindActivity {

    private LinearLayout.LayoutParams layoutParams;
    private Button btnSure;

    private DeviceModelData fridgeModelData;
    private CheckBox cb_select;
    private TextView fridgeName;
    private LinearLayout linearLayout;
    private String[] arrayStr;
    /**
     * Set in onCreate so the browse event can report how many milliseconds passed before the user
     * pressed confirm.
     */
    private long mCurrentTimeMillis;
    private String mainType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentTimeMillis = System.currentTimeMillis();
        setContentView(R.layout.device_activation_layout_icebar);
        // The launching intent must carry a DeviceModelData under "data", because initView calls
        // methods on it without a null check.
        fridgeModelData = (DeviceModelData) getIntent().getSerializableExtra("data");
        mainType = getIntent().getStringExtra("type");
        initTitle();
        initView();
        initListener();
    }

    private void initTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_info);
        tvTitle.setText("设备激活");
        View left = findViewById(R.id.btn_left);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initView() {
        fridgeName = (TextView) findViewById(R.id.fridge_name);
        linearLayout = (LinearLayout) findViewById(R.id.lineLayout);
        ImageView ivDesImage = (ImageView) findViewById(R.id.iv_device_des);
        Glide.with(this).load(R.drawable.icon_demo).into(ivDesImage);
        btnSure = (Button) findViewById(R.id.btn_ok);

        cb_select = (CheckBox) findViewById(R.id.cb_select);
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                btnSure.setSelected(isChecked);
                btnSure.setEnabled(isChecked);
                // The same colour goes to the checkbox text and the button text: orange while
                // ticked, grey while not.
                int colorID = isChecked ? R.color.color_orange : R.color.gay_text;
                cb_select.setTextColor(getResources().getColor(colorID));
                btnSure.setTextColor(getResources().getColor(colorID));
            }
        });
        fridgeName.setText(fridgeModelData.getDeviceModel());
        String bindWay = fridgeModelData.getBindWay();
        if (bindWay != null) {
            // Each newline-separated piece of the binding instructions becomes its own TextView
            // row.
            arrayStr = bindWay.split("\\n");

            // All rows share this one LayoutParams object, so the margins set inside the loop are
            // the same 30 above and below for every row.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < arrayStr.length; i++) {
                TextView tv = new TextView(mContext);
                layoutParams.setMargins(0, 30, 0, 30);
                tv.setTextSize(15);
                tv.setTextColor(getResources().getColor(R.color.color_subtitle));
                tv.setText(arrayStr[i]);
                String str = arrayStr[i];
                Log.e(TAG, "initView: " + str);
                if (str != null) {
                    // Curly quotes are turned into straight ones only when both the opening and
                    // the closing form appear, so the split below can find the pairs.
                    if (str.contains("“") && str.contains("”")) {
                        str = str.replaceAll("“", "\"").replaceAll("”", "\"");
                    }
                    if (str.contains("\"")) {
                        // Quoted text lands at the odd indexes. For example, Press "A" then "B"
                        // splits into [Press , A,  then , B]. That has length 4, so carIndex is 2
                        // and indexes 1 and 3 are wrapped in braces before the string goes to
                        // AppHelper.getTextWithColor2. A line such as Tap "A" splits into only two
                        // pieces, so it is left uncoloured.
                        String[] s = str.split("\"");
                        if (s != null && s.length > 2) {
                            //获得特殊字段的位置
                            int carIndex = s.length / 2;
                            for (int m = 0; m < carIndex; m++) {
                                str = str.replace(s[2 * m + 1], "{" + s[2 * m + 1] + "}");
                            }
                            tv.setText(
                                    AppHelper.getTextWithColor2(str, R.color.color_orange, R.color.color_subtitle));
                        }
                    }
                }
                tv.setLayoutParams(layoutParams);
                linearLayout.addView(tv);
            }
        }

    }

    private void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //统计进入绑定页事件

                MobEventHelper.onEvent(mContext, MobEventStringUtils.EQUIPMENT_CONFIGURE, new String[]{fridgeModelData.getDeviceModel(), DeviceControlUtils.mDeviceMap.get(mainType)});
                // The browse event sends the page label, this class's simple name, the device type
                // name, the model and the time spent on the screen.
                MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGPAGEBROWSE, new String[]{"冰箱配置页", DeviceBindingIceBarActivity.this.getClass().getSimpleName(), DeviceControlUtils.mDeviceMap.get(mainType), fridgeModelData.getDeviceModel(), String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)});

                String dw = DeviceHelper.mDeviceNameMap.get(mainType);

                // Without camera permission the user only gets a toast, and this screen stays
                // open.
                if (!PermissionHelper.checkPermission(mContext, "android.permission.CAMERA")) {
                    ToastUtils.showShort(mContext, String.format(mContext.getString(R.string.permission_help_text), mContext.getString(R.string.camera)));
                } else {
                    //扫描二维码
                    CaptureHelper.getInstance().startCaptureActivityNew(true , mainType);
                    // Finishing here means that backing out of the scanner does not return to this
                    // activation page.
                    DeviceBindingIceBarActivity.this.finish();
                }
            }
        });
    }

    /**
     * Builds the per-type intent from DeviceHelper. Type and model data are attached only when
     * fridgeModelData is non-null.
     */
    void startConfigActivity() {
        Intent intent = DeviceHelper.getDeviceIntent(this, mainType);

        if (fridgeModelData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", mainType);
            bundle.putSerializable("data", this.fridgeModelData);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Dialog offering to open Wi-Fi settings. Its button starts the settings screen for a result
     * with request code 100 and then dismisses the dialog.
     */
    private void showHeadDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(this).inflate(R.layout.wifi_open_dailog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent wifiSettingsIntent = new Intent();
                // SDK_INT above 10 means API 11 or later, where the standard Wi-Fi settings action
                // is used. Older versions target the settings app's wireless component directly.
                if (Build.VERSION.SDK_INT > 10) {  // 3.0
                    wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                } else {
                    wifiSettingsIntent = new Intent();
                    ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                    wifiSettingsIntent.setComponent(comp);
                    wifiSettingsIntent.setAction("android.intent.action.VIEW");
                }
                startActivityForResult(wifiSettingsIntent, 100);
                dialog.dismiss();
            }
        });
        // Zero spacing lets the inflated layout fill the dialog edge to edge.
        dialog.setView(view, 0, 0, 0, 0);
        VdsAgent.showDialog(dialog);
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void onNetWorkChange() {

    }
}
