/*
 * Screen where the user gives the Wi-Fi name and password that a device should join before
 * binding. onCreate reads the device model, type and entry from the intent, requests location and
 * Wi-Fi permissions, and fills in the connected network and any cached password; onResume
 * refreshes the current network name. Tapping the signal icon lists scanned networks, of which
 * only 2.4G ones can be picked, and the next button checks the input, stops on 5 GHz or WEP
 * networks through checkWifiMode, then opens DeviceBindingActivity with password, name, type and
 * model. ssid, strpassword and list_wifiDomain are shared fields that these paths overwrite.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.WifiHelper;
import com.galdarix.uhome.appliance.newVersion.util.ItemPopWindow;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.binding.WifiDomain;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiAdmin;
import com.galdarix.uhome.wifi.WifiUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;

import rx.functions.Action1;

public class BindingOneStepActivity extends TitleActivity {
    public static final String BINDING_ENTRY = "Binding_Entry";
    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_wifi_signal)
    ImageView iv_wifi_signal;
    @BindView(R.id.iv_show)
    CheckBox iv_show;
    /**
     * Password read from et_password on each next tap and passed on as the "psw" extra.
     */
    private String strpassword;
    /**
     * Network name; written by onResume from wifiHelper, by a pick in the popup list and from
     * tv_wifi_name on the next tap, then read by checkWifiMode and the outgoing intent.
     */
    private String ssid;
    private String mPwd;
    private WifiManager wifiManager;
    private WifiAdmin mWifiAdmin;
    /**
     * Scanned networks, refreshed in initTitle and on every signal-icon tap; checkWifiMode
     * searches it and mobEvent reports its first entry.
     */
    private ArrayList<WifiDomain> list_wifiDomain;
    private DeviceModelData fridgeModelData;
    private String mainType;
    /**
     * Creation time of the screen; the analytics calls report milliseconds elapsed since it.
     */
    private long mCurrentTimeMillis;
    private String binding_Entry;
    private String selectedWifi;
    private static final int WIFI_SCAN_PERMISSION_CODE= 112;
    /**
     * Both permission requests in onResume use this code.
     */
    private static final int LOCATION = 111;
    /**
     * Set when autoConnectWifiInfo starts a connection and cleared by the handler on either
     * result, so only one connect attempt is started at a time.
     */
    private boolean isConnecting;
    private AlertDialog dialogHandlerState;
    private WifiDomain mSelectAp;
    private WifiHelper wifiHelper = WifiHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.binding_one_activity);
        mCurrentTimeMillis = System.currentTimeMillis();
        // Type and entry are read only when the "data" extra exists; otherwise all three stay
        // null, and the analytics below are skipped.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            fridgeModelData = (DeviceModelData) getIntent().getSerializableExtra("data");
            mainType = getIntent().getStringExtra("type");
            binding_Entry = getIntent().getStringExtra("extra_data_string");
        }
        if (fridgeModelData != null) {
            MobEventHelper.onEvent(mContext, MobEventStringUtils.STARTBINDING, new String[]{fridgeModelData.getDeviceType(), fridgeModelData.getDeviceModel(), binding_Entry + ""});
        }


        // Binding has to come before initTitle, which reads and fills the bound views.
        ButterKnife.bind(this);
        initTitle();
        isConnecting=false;
        // requestEach emits one result per permission; a denied one only shows a toast, and the
        // screen stays usable.
        RxPermissions.getInstance(mContext)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
                )
                .subscribe(new  Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        Log.e(TAG, "call: permission.name=" + permission.name
                                + ", permission.granted=" + permission.granted);
                        if (!permission.granted) {
                            ToastUtils.show(mContext, "请检查权限是否打开", Toast.LENGTH_SHORT);
                        }
                    }
                });
        // Hides the soft keyboard so the prefilled password field does not open it on entry.
        hideKeyBoard(et_password);
    }

    /**
     * 关闭输入法界
     */
    public void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the helper singleton when the screen is destroyed.
        if (wifiHelper != null) {
            wifiHelper = null;
        }
    }

    /**
     * Sets up the title bar and the show-password toggle, then fills the name of the connected
     * network and, if one was saved for that name, its cached password; a network with no cached
     * password gets an empty field.
     */
    private void initTitle() {
        title.setText("设备连接WIFI");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
        iv_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e(TAG, "onCheckedChanged: " + isChecked);
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        if (WifiUtil.isWifiConnected(getApplicationContext())) {
            ssid = wifiHelper.updateWifi(mContext);
            tv_wifi_name.setText(ssid);
            tv_wifi_name.requestFocus();
            String ssidpwd = AppInfoCache.getSSIDPWD(this, ssid);
            if (!TextUtils.isEmpty(ssidpwd)) {
                et_password.setText(ssidpwd);
            } else {
                et_password.setText("");
            }
        } else {
            // With no Wi-Fi connection the name field is left enabled and no name is filled in.
            tv_wifi_name.setEnabled(true);
        }
        list_wifiDomain = wifiHelper.getRefreshWifiList(mContext);
    }

    /**
     * The listener given to DialogFactory finishes the activity, so choosing that button abandons
     * the binding.
     */
    private void showFinishDialog() {

        AlertDialog confirmTwoDialog2 = DialogFactory.getConfirmTwoDialog2(mContext, "是否放弃设备绑定", "否", "是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VdsAgent.showDialog(confirmTwoDialog2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("设备绑定");
        MobclickAgent.onResume(this);
        // Runs on every resume, so a network picked from the popup list is replaced by the
        // connected one after the screen comes back.
        ssid = wifiHelper.updateWifi(mContext);
        tv_wifi_name.setText(ssid);

        // Location is checked first; the Wi-Fi state pair is asked for only when location is
        // already granted. Below API 23 nothing is requested.
        if (!PermissionHelper.checkPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) && Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION);
        } else if (!PermissionHelper.checkPermission(mContext, Manifest.permission.ACCESS_WIFI_STATE) && Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE}, LOCATION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("设备绑定");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else {
                }
                break;
            case WIFI_SCAN_PERMISSION_CODE:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else {

                }
                break;
        }

    }


    @OnClick({R.id.iv_wifi_signal, R.id.btn_next})
    public void onClickEvent(View v) {
        // Both buttons are blocked while the phone has no working network; only the toast appears.
        if (!NetUtil.isNetworkOk(this)) {
            Toast.makeText(this, "网络连接异常，请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            switch (v.getId()) {
                case R.id.btn_next: {
                    MobEventHelper.onEvent(mContext, "Fridge_Control_202");
                    ClickEffectiveUtils.onEvent(mContext, "1006000104");
                    strpassword = et_password.getText().toString();
                    ssid = tv_wifi_name.getText().toString();
                    // Emptiness is checked before trimming the name. A password made only of
                    // spaces passes here and is sent as typed.
                    if (TextUtils.isEmpty(strpassword)) {
                        Toast.makeText(this, R.string.passwd_not_null, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(ssid)) {
                        Toast.makeText(this, "WiFi名称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ssid = ssid.trim();
                    // A missing access token stops binding, because the next screen needs a
                    // logged-in user.
                    if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        Toast.makeText(this, "请检查登陆状态", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The following checks only warn; binding continues
                    if (isContainChinese(ssid)) {
                        Toast.makeText(this, "WiFi名称不能包含中文", Toast.LENGTH_SHORT).show();
                    }
                    // Limits count UTF-16 chars, the name after trimming. For example, a 32-char name or a
                    // 7- or 64-char password shows a toast and still proceeds.
                    if (ssid.length() > 31) {
                        Toast.makeText(this, "WiFi名称长度不能超过31个字符", Toast.LENGTH_SHORT).show();
                    }
                    if (isContainChinese(strpassword)) {
                        Toast.makeText(this, "密码不能包含中文", Toast.LENGTH_SHORT).show();
                    }
                    if (strpassword.length() < 8) {
                        Toast.makeText(this, "密码长度不能少于8个字符", Toast.LENGTH_SHORT).show();
                    }
                    if (strpassword.length() > 63) {
                        Toast.makeText(this, "密码长度不能超过63个字符", Toast.LENGTH_SHORT).show();
                    }
                    // A true result means checkWifiMode has shown a prompt for a 5 GHz or WEP
                    // network, and binding stops; if the check throws, the exception is ignored
                    // and binding continues.
                    try {
                        if (checkWifiMode()) {
                            return;
                        }
                    } catch (Exception e) {

                    }
                    // The next screen gets "psw" and "ssid" as plain extras and "type" and "data"
                    // through the bundle.
                    Intent intent = new Intent(this, DeviceBindingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", mainType);
                    bundle.putSerializable("data", fridgeModelData);
                    intent.putExtra("psw", strpassword);
                    intent.putExtra("ssid", ssid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Analytics are sent after the next screen has been started.
                    mobEvent();
                    break;
                }
                case R.id.iv_wifi_signal: {
                    // Rescans on each tap; with an empty or null list no popup is shown.
                    list_wifiDomain = wifiHelper.getRefreshWifiList(mContext);
                    if (list_wifiDomain != null && list_wifiDomain.size() > 0) {
                        ItemPopWindow.getInstance().init(this)
                                .setItemData(list_wifiDomain).setItemClickCallBack(new ItemPopWindow.OnItemClickCallBack() {
                            @Override
                            public void onClick(int pos) {
                                WifiDomain wifiDomain = list_wifiDomain.get(pos);
                                // The band is matched on the exact frequency string "2.4G"; any
                                // other value gives the toast and leaves the chosen name
                                // unchanged.
                                if ("2.4G".equals(wifiDomain.frequency)) {
                                    String capabilities = wifiDomain.capabilities;
                                    if (!TextUtils.isEmpty(capabilities)) {
                                        Log.e(TAG, "onClick: capabilities=" + capabilities);
                                        if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                                            Log.i("river", "wpa");
                                        } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                                            Log.i("river", "wep");
                                        } else {
                                            Log.i("river", "no");
                                        }

                                    }
                                    // Choosing a different network clears the password; choosing
                                    // the current one again keeps what was typed.
                                    if (!BindingOneStepActivity.this.ssid.equals(wifiDomain.ssid)) {
                                        tv_wifi_name.setText(wifiDomain.ssid);
                                        et_password.setText("");
                                    }
                                    BindingOneStepActivity.this.ssid = wifiDomain.ssid;
                                } else {
                                    ToastUtils.show(mContext, "您选择的WiFi不是2.4G,请切换网络!", Toast.LENGTH_SHORT);
                                }

                            }
                        }).showWindow(tv_wifi_name);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stops at the first matching char; an empty string returns false.
     */
    private boolean isContainChinese(String str) {
        boolean flag = false;
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (isChinese(c[i])) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Besides ideographs, this counts general and CJK punctuation and fullwidth forms, so an en
     * dash or a fullwidth 'Ａ' also counts as Chinese. Each UTF-16 char is tested on its own, so
     * ideographs stored as surrogate pairs fall in the surrogate blocks and do not match.
     */
    private boolean isChinese(char c) {
        UnicodeBlock ub = UnicodeBlock.of(c);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * Created with the looper of the thread that constructs the activity; what 0 reports failure
     * and 1 success, and either one ends the connecting state.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isConnecting=false;
                    Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    isConnecting=false;
                    Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Returns true, after showing a prompt, when the network is 5 GHz or a scanned entry with the
     * same name lists WEP. Otherwise it hides the prompt and returns false. Both names go through
     * WifiAdmin.convertToQuotedString so they are compared in the same form.
     */
    private boolean checkWifiMode() {
        if (wifiHelper.is5GHz(mContext, ssid)) {
            tv_prompt.setText("您选择的WiFi不是2.4G,请切换网络!");
            tv_prompt.setVisibility(View.VISIBLE);
            return true;
        }

        tv_prompt.setVisibility(View.INVISIBLE);
        if (list_wifiDomain != null && list_wifiDomain.size() > 0) {
            for (WifiDomain temp : list_wifiDomain) {
                if (temp == null) {
                    continue;
                }
                if (TextUtils.equals(WifiAdmin.convertToQuotedString(temp.ssid),
                        WifiAdmin.convertToQuotedString(ssid))) {
                    if (temp.capabilities != null && (temp.capabilities.contains("WEP") || temp.capabilities.contains("wep"))) {
                        tv_prompt.setText("请将路由器无线加密'WEB'模式,修改成'WPA/WPA2'模式!");
                        tv_prompt.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares the connected network with ssid; when they differ it shows the settings dialog and
     * starts a connection with strpassword unless one is already running, and returns true.
     * Matching names return false without side effects.
     */
    private boolean autoConnectWifiInfo() {
        WifiAdmin wifiAdmin = wifiHelper.getWifiAdmin(mContext);
        WifiInfo connectionInfo = wifiAdmin.getCurrentWifiInfo();
        String currentWifiSsid = connectionInfo.getSSID();
        if (!TextUtils.equals(WifiAdmin.convertToQuotedString(currentWifiSsid),
                WifiAdmin.convertToQuotedString(ssid))) {
            wifiHelper.showSettingDialog(mContext);
            if (isConnecting) {
                ToastUtils.show(mContext, "正在尝试切换网络,请稍等", Toast.LENGTH_LONG);

            } else {
                ToastUtils.show(mContext, "正在尝试切换网络,请稍等", Toast.LENGTH_LONG);

                wifiAdmin.startWificonnect(mContext, ssid, strpassword, handler);
                isConnecting = true;
            }
            return true;
        }
        return false;
    }

    private void mobEvent() {
        // Sends analytics only when the scan list is non-empty and a device model was given; the
        // frequency reported is the first scanned entry's, not necessarily the chosen network's.
        if (list_wifiDomain != null && fridgeModelData != null && list_wifiDomain.size() > 0) {
            MobEventHelper.onEvent(this, MobEventStringUtils.CONNECTION_NETWORK,
                    new String[]{ssid, "输入wifi、密码页", list_wifiDomain.get(0).frequency, list_wifiDomain.get(0).toString(), "成功",
                            String.valueOf((System.currentTimeMillis() - mCurrentTimeMillis)), ""});
            MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGPAGEBROWSE, new String[]{"输入wifi账号、密码页", mContext.getClass().getSimpleName()
                    , DeviceControlUtils.mDeviceMap.get(mainType), fridgeModelData.getDeviceModel(),
                    String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)}
            );
        }
    }

    /**
     * Gets the target intent from DeviceHelper by mainType; type and model are added only when a
     * model exists, while password and name are always added.
     */
    void startConfigActivity() {
        Intent intent = DeviceHelper.getDeviceIntent(this, mainType);
        if (fridgeModelData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", mainType);
            bundle.putSerializable("data", fridgeModelData);
            intent.putExtras(bundle);
        }
        intent.putExtra("psw", strpassword);
        intent.putExtra("ssid", ssid);
        startActivity(intent);
    }
}
