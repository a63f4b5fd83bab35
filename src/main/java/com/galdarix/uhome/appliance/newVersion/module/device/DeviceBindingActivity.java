/*
 * Shows a device's network-binding instructions before configuration starts. It reads the model
 * data, device type, Wi-Fi password and SSID from the launching intent, renders each line of the
 * model's bind text with quoted words highlighted, and keeps the confirm button disabled until a
 * checkbox is ticked. Confirming logs two analytics events and shows a dialog asking for the
 * device to enter configuration mode. That dialog's button opens the type-specific configuration
 * screen and passes the same extras on.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.activity.binding.BaseBindActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;

/***
 * 设备配网提示及配网页面
 *
 */
public class DeviceBindingActivity extends BaseBindActivity{
    private TextView fridgeName;
    /**
     * One LayoutParams instance is shared by every instruction TextView.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout linearLayout;
    private Button btnSure;
    private DeviceModelData fridgeModelData;
    private String mainType;
    /**
     * Read from the psw extra and forwarded unchanged to the configuration screen.
     */
    private String strpassword = "";
    /**
     * Read from the ssid extra and forwarded unchanged to the configuration screen.
     */
    private String ssid = "";
    private CheckBox cb_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentTimeMillis = System.currentTimeMillis();
        setContentView(R.layout.device_activation_layout);
        // initView reads the type id and model fields from this without a null check, so the
        // caller must supply the data extra.
        fridgeModelData = (DeviceModelData) getIntent().getSerializableExtra("data");
        mainType = getIntent().getStringExtra("type");
        strpassword = getIntent().getStringExtra("psw");
        ssid = getIntent().getStringExtra("ssid");
        initTitle();
        initView();
        initListener();
    }

    private void initTitle() {
        //设置标题
        TextView title_info = (TextView) findViewById(R.id.tv_title_info);
        title_info.setText("设备激活");

        View btn_left = findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    private void initView() {
        fridgeName = (TextView) findViewById(R.id.fridge_name);
        linearLayout = (LinearLayout) findViewById(R.id.lineLayout);
        ImageView iv_device_des = (ImageView) findViewById(R.id.iv_device_des);
        // A result of 0 means there is no icon for this type, and the layout's own image is kept.
        int deviceBindIcon = DeviceHelper.getDeviceBindIcon(mainType, fridgeModelData.getTypeId());
        if(0 != deviceBindIcon){
            iv_device_des.setImageResource(deviceBindIcon);
        }
        btnSure = (Button) findViewById(R.id.btn_ok);
        cb_select = (CheckBox) findViewById(R.id.cb_select);
        // The checkbox gates confirmation. Checking it enables and selects the button and colours
        // both texts orange; unchecking reverses this with grey.
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnSure.setSelected(isChecked);
                btnSure.setEnabled(isChecked);
                int id = isChecked ? R.color.color_orange : R.color.gay_text;
                cb_select.setTextColor(getResources().getColor(id));
                btnSure.setTextColor(getResources().getColor(id));
            }
        });

        // The listener fires only on changes, so the starting unchecked state is applied here by
        // hand.
        if(!cb_select.isChecked()){
            btnSure.setSelected(false);
            btnSure.setEnabled(false);
            btnSure.setTextColor(getResources().getColor(R.color.gay_text));
        }

        fridgeName.setText(fridgeModelData.getDeviceModel());
        // Each newline-separated line of the bind text becomes its own TextView at 15 sp. All
        // share one LayoutParams with 30-pixel top and bottom margins, since setMargins takes
        // pixels.
        String text = fridgeModelData.getBindWay();
        if (text != null) {
            arrayStr = text.split("\\n");
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < arrayStr.length; i++) {
                TextView textView = new TextView(mContext);
                layoutParams.setMargins(0, 30, 0, 30);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.color_subtitle));
                textView.setText(arrayStr[i]);
                String desText = arrayStr[i];
                Log.e(TAG, "initView: " + desText);
                // Full-width quotes are converted only when a line has both an opening and a
                // closing one, so the split below sees ASCII quotes.
                if(null != desText && desText.contains("“") && desText.contains("”")){
                    //全角双引号替换成英文状态的双引号
                    desText = desText.replaceAll("“","\"").replaceAll("”","\"");
                }
                // Quoted parts sit at the odd indexes of the split. Example: Press "WiFi" key
                // splits into 3 parts, 3 / 2 gives 1 pass, and split[1] becomes {WiFi}, giving
                // Press "{WiFi}" key, which is passed to getTextWithColor2 with orange and the
                // subtitle colour. String.replace changes every occurrence of that text in the
                // line. Java's split drops trailing empty strings, so a line ending in its closing
                // quote, such as Tap "OK", yields only 2 parts and stays plain.
                if (null != desText && desText.contains("\"")) {
                    String[] split = desText.split("\"");
                    if (null != split && split.length > 2) {
                        int length = split.length / 2;
                        for (int j = 0; j < length; j++) {
                            desText = desText.replace(split[j * 2 + 1], "{" + split[j * 2 + 1] + "}");
                        }
                        textView.setText(AppHelper.getTextWithColor2(desText, R.color.color_orange, R.color.color_subtitle));
                    }
                }
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView);
            }


        }
    }

    /**
     * Confirming logs the configure event and the page-browse event (model, device category from
     * DeviceControlUtils.mDeviceMap, elapsed milliseconds), then shows the bind dialog; the
     * configuration screen opens only from that dialog's button.
     */
    private void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobEventHelper.onEvent(mContext, MobEventStringUtils.EQUIPMENT_CONFIGURE, new String[]{fridgeModelData.getDeviceModel(), DeviceControlUtils.mDeviceMap.get(mainType)});
                MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGPAGEBROWSE, new String[]{"冰箱配置页", DeviceBindingActivity.this.getClass().getSimpleName(), DeviceControlUtils.mDeviceMap.get(mainType), fridgeModelData.getDeviceModel(),
                        String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)});
                String secondType = DeviceHelper.mDeviceNameMap.get(mainType);
                Dialog dailog = DialogFactory.getBindDialog(mContext, "请确定设备进入配置模式", "(WiFi灯闪烁)", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startConfigActivity();
                    }
                });
                dailog.show();
            }
        });
    }

    /**
     * The target screen comes from DeviceHelper.getDeviceIntent for mainType. Type and model data
     * go in a bundle only when model data exists, while psw and ssid are always added, even when
     * null.
     */
    void startConfigActivity() {
        Intent wifiConfig = DeviceHelper.getDeviceIntent(this, mainType);
        if (fridgeModelData != null) {
            Bundle data = new Bundle();
            data.putString("type", mainType);
            data.putSerializable("data", fridgeModelData);
            wifiConfig.putExtras(data);
        }
        wifiConfig.putExtra("psw", strpassword);
        wifiConfig.putExtra("ssid", ssid);
        this.startActivity(wifiConfig);
    }

    private void showHeadDialog() {         //TODO  没有用上
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(this).inflate(R.layout.wifi_open_dailog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT > 10) {
                    // 大于10，即3.0以上直接打开WiFi设置界面
                    intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                } else { // 小于3.0通过组件打开无线设置界面
                    ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(comp);
                    intent.setAction("android.intent.action.VIEW");
                }
                startActivityForResult(intent, 100);
                dialog.dismiss();
            }
        });
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    @Override
    public void onNetWorkChange() {

    }
    /**
     * Lines of the bind text, filled in initView and used only there.
     */
    private String[] arrayStr;
    /**
     * Set in onCreate; the confirm click reports the current time minus this, in milliseconds, as
     * time spent on the page.
     */
    private long mCurrentTimeMillis;
}
