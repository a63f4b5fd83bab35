/*
 * Runs the first step of device binding. It shows the Wi-Fi network the phone is on, lets the user
 * pick another network from a scan list and enter a password, and then passes ssid and password,
 * plus the optional "data" extra, to NewBindingSecondSetpActivity. The ssid field is shared state:
 * updateWifi sets it, the popup item click changes it, refreshWifiList uses it to put the selected
 * network first, and btn_next reads it. onResume and onPause report page start and page end to
 * analytics.
 */
package com.galdarix.uhome.activity.binding;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ItemPopWindow;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.domain.binding.WifiDomain;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiAdmin;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBindingFirstStepActivity extends TitleActivity {

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.iv_wifi_signal)
    ImageView iv_wifi_signal;


    @BindView(R.id.iv_show)
    CheckBox iv_show;

    /**
     * Filtered scan entries, one per SSID, sorted by signal from strongest to weakest, with
     * mSelectAp at index 0. It stays null until a refresh finds at least one usable network.
     */
    private ArrayList<WifiDomain> list_wifiDomain;
    /**
     * Scan entry whose SSID equalled ssid during a refresh. It is marked not-other, carries mPwd,
     * and is kept out of the sort.
     */
    private WifiDomain mSelectAp;
    private String selectedWifi;
    private String strpassword;
    /**
     * Name of the network passed to the next step, without surrounding quotes.
     */
    private String ssid;
    private String mPwd;
    private WifiAdmin mWifiAdmin;
    private AlertDialog dialogHandlerState;
    private android.net.wifi.WifiManager wifiManager;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int LOCATION = 111;
    /**
     * Optional "data" extra from the launching intent, forwarded unchanged to the next step when
     * present.
     */
    private DeviceModelData fridgeModelData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.new_binding_first_activity);

        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("data") != null) {
                fridgeModelData = (DeviceModelData) getIntent().getSerializableExtra("data");
            }
        }
        // Binding must follow setContentViewById, because findRequiredView throws if an id is
        // missing from the inflated layout.
        ButterKnife.bind(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiAdmin = WifiAdmin.getInstance(getApplicationContext());
        // initTitle uses the bound views and wifiManager, so it has to run after both are ready.
        initTitle();
    }

    private void initTitle() {

        title.setText("设备连接WIFI");
        leftBtn.setVisibility(View.VISIBLE);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checked shows the password as plain text; unchecked masks it again.
        iv_show.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // When Wi-Fi is not connected, ssid stays null until the user picks from the list, so
        // btn_next shows the empty-name toast.
        if (WifiUtil.isWifiConnected(getApplicationContext())) {
            updateWifi();
        }else{
            tv_wifi_name.setEnabled(true);
        }

        // This runs after updateWifi so that ssid is already known and its entry can be placed
        // first.
        refreshWifiList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计的代码
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("设备绑定");
        MobclickAgent.onResume(this);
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
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_wifi_signal})
    public void onClickEvent(View v) {
        // The network check guards both buttons, so with no network not even the list popup opens.
        if (!NetUtil.isNetworkOk(this)) {
            Toast.makeText(this, "网络连接异常，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                MobEventHelper.onEvent(this, "Fridge_Control_202");
                strpassword = et_password.getText().toString();

                // The password is checked before the name, so an empty password is rejected even
                // when the network is open.
                if (TextUtils.isEmpty(strpassword)) {
                    Toast.makeText(this, R.string.passwd_not_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(this, "WiFi名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // requestPermissions returns at once, and the answer arrives later in
                // onRequestPermissionsResult; the next screen is started without waiting for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION);
                }

                Intent intent = new Intent(this, NewBindingSecondSetpActivity.class);
                if (fridgeModelData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", fridgeModelData);
                    intent.putExtras(bundle);
                }
                intent.putExtra("psw", strpassword);
                intent.putExtra("ssid", ssid);
                startActivity(intent);
                break;
            case R.id.iv_wifi_signal:
                // Rescans first so the popup shows current results. If the list is still null or
                // empty, no popup appears.
                refreshWifiList();

                if (list_wifiDomain != null && list_wifiDomain.size() > 0) {
                    ItemPopWindow.getInstance().init(this).setItemData(list_wifiDomain).setItemClickCallBack(new ItemPopWindow.OnItemClickCallBack() {
                        @Override
                        public void onClick(int position) {

                            WifiDomain domain = list_wifiDomain.get(position);
                            // Choosing a different network clears the typed password. Choosing the
                            // same one keeps it.
                            if (!TextUtils.equals(ssid, domain.ssid)) {
                                tv_wifi_name.setText(domain.ssid);
                                et_password.setText("");
                            }
                            ssid = domain.ssid;
                        }
                    }).showWindow(tv_wifi_name);
                }
                break;
        }
    }

    /**
     * Returns true only for names that start with "U-RFR" or "u-rfr". The match is case-sensitive,
     * so "U-rfr1" gives false, and null or empty names give false.
     */
    public boolean checkHaierAP(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.startsWith("U-RFR") || name.startsWith("u-rfr");
    }


    /**
     * Keeps the results whose SSID fails checkHaierAP. It returns null, not an empty list, for
     * null or empty input, and an empty list when every entry matches.
     */
    public ArrayList<ScanResult> splitHaierAPConfigList(List<ScanResult> scanList) {
        ArrayList<ScanResult> val = null;
        if (scanList != null && scanList.size() != 0) {
            val = new ArrayList<>();
            for (ScanResult result : scanList) {
                String s = result.SSID;
                if (!checkHaierAP(s)) {
                    val.add(result);
                }
            }
        }
        return val;
    }

    /**
     * Complement of splitHaierAPConfigList: keeps the matching results, with the same null rule
     * for null or empty input.
     */
    public ArrayList<ScanResult> getHaierAPConfigList(List<ScanResult> scanList) {
        ArrayList<ScanResult> val = null;
        if (scanList != null && scanList.size() != 0) {

            val = new ArrayList<>();
            for (ScanResult result : scanList) {
                String s = result.SSID;
                if (checkHaierAP(s)) {
                    val.add(result);
                }

            }
        }
        return val;
    }


    /**
     * Returns early when Wi-Fi is off or nothing is left after filtering, which leaves the
     * previous list_wifiDomain in place.
     */
    private void refreshWifiList() {
        if (!wifiManager.isWifiEnabled()) {
            return;
        }

        List<android.net.wifi.ScanResult> scanResults = splitHaierAPConfigList(wifiManager.getScanResults());
        if (scanResults == null || scanResults.size() <= 0) {
            return;
        }
        // The map serves as a set of SSIDs already seen. The first scan result for a name wins,
        // and later duplicates are dropped even if their signal is stronger.
        Map<String, String> s_map = new HashMap<>();
        list_wifiDomain = new ArrayList<WifiDomain>();
        for (android.net.wifi.ScanResult scanResult : scanResults) {
            String capabilities = scanResult.capabilities;
            String ssid = scanResult.SSID;
            // With 4 levels the result lies in 0..3, and this is the value sortSignal compares.
            int signal = android.net.wifi.WifiManager.calculateSignalLevel(scanResult.level, 4);
            if (!TextUtils.isEmpty(ssid) && !s_map.containsKey(ssid)) {
                s_map.put(ssid, "");
                //加密
                boolean isOther = !mWifiAdmin.isOpenNetwork(scanResult);
                WifiDomain domain = new WifiDomain(ssid, signal, scanResult, isOther);
                // The current network is held aside instead of being added, so the sort cannot
                // move it from the front.
                if (TextUtils.equals(ssid, this.ssid)) {
                    domain.isOther = false;
                    domain.passwd = mPwd;
                    mSelectAp = domain;
                } else {
                    list_wifiDomain.add(domain);
                }
            }
        }
        sortSignal(list_wifiDomain);
        // mSelectAp, when set, goes to index 0, ahead of the signal-sorted entries.
        if (mSelectAp != null) {
            list_wifiDomain.add(0, mSelectAp);
        }
    }


    /**
     * Sorts in place by signal, highest first: a pair is swapped whenever the later entry is
     * stronger. For example, signals [1,3,2] become [3,1,2] at i=0 and then [3,2,1] at i=1. Equal
     * signals are never swapped.
     */
    private void sortSignal(List<WifiDomain> mSortList) {
        //将mSortList中的数据按降序排列
        for (int i = 0; i < mSortList.size(); i++) {
            for (int j = i + 1; j < mSortList.size(); j++) {
                WifiDomain temp1 = mSortList.get(i);
                WifiDomain temp2 = mSortList.get(j);
                if (temp2.signal > temp1.signal) {
                    mSortList.set(i, temp2);
                    mSortList.set(j, temp1);
                }
            }
        }
    }


    /**
     * 读取当前连接的Wi-Fi，显示其名称并填入已保存的密码
     */
    private void updateWifi() {

        // Closes the open-Wi-Fi dialog from an earlier call, so repeated refreshes do not stack
        // dialogs.
        if (dialogHandlerState != null) {
            dialogHandlerState.dismiss();    //如果在刷新时 dialog正在显示 则先移除
            dialogHandlerState = null;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ssid = (wifiInfo.getSSID());

        // getSSID wraps names it can decode in double quotes; for example "\"Home\"" becomes Home
        // here.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        if (wifiManager.isWifiEnabled()) {
            List<android.net.wifi.ScanResult> scanResults = null;
            try {
                scanResults = wifiManager.getScanResults();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (scanResults != null) {
                for (android.net.wifi.ScanResult scanResult : scanResults) {
                    String s = scanResult.SSID;
                    // Both names pass through convertToQuotedString before comparison, so quoted
                    // and unquoted forms still match. On a match, ssid takes the raw scan form.
                    String wifiName = WifiAdmin.convertToQuotedString(ssid);
                    s = WifiAdmin.convertToQuotedString(s);
                    if (TextUtils.equals(wifiName, s)) {
                        ssid = scanResult.SSID;

                        boolean openNetwork = mWifiAdmin.isOpenNetwork(scanResult);
                        if (!openNetwork) {

                        }

                        int signal = WifiManager.calculateSignalLevel(scanResult.level, 4);
                        break;
                    }
                }

                // The name, the password and the icon are updated only when scan results were
                // read. If getScanResults threw, the fields keep their earlier contents.
                tv_wifi_name.setText(ssid);

                // Fills in the password cached for this ssid, or clears the field so a password
                // for another network is not carried over.
                String pwd = AppInfoCache.getSSIDPWD(this, ssid);
                if (!TextUtils.isEmpty(pwd)) {
                    et_password.setText(pwd);
                } else {
                    et_password.setText("");
                }
                iv_wifi_signal.setBackgroundResource(R.drawable.ic_binding_down);
            }
        } else {
            // Wi-Fi is off, so the user is offered a route to the system settings instead.
            showOpenWifiDialog();
        }
    }


    /**
     * 系统没有开启wifi，给用户提示，带用户跳到wifi设置页面
     */
    private void showOpenWifiDialog() {
        // Kept in a field so that updateWifi can dismiss it on a later refresh.
        dialogHandlerState = new AlertDialog.Builder(this).create();
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.wifi_open_dailog, null);
        dialog_view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Tries the explicit Wi-Fi picker component first. If it is not installed, the
                // generic Wi-Fi settings action is launched instead.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.wifi.WifiPickerActivity"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(dialog_view, 0, 0, 0, 0);
        dialogHandlerState.show();
    }
}
