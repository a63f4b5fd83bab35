/*
 * Shows the device that the previous screen left in the static usdkDevice field and keeps it only
 * if it is an online fridge. It lists that device with an editable name and binds it when the next
 * button is tapped. deviceBind hands the activity's handler to DeviceControlUtils.bindDevice
 * together with the codes 101 and 102. handleMessage re-posts those codes as the success or
 * failure messages. Success closes the earlier binding step and may trigger a refresh; failure
 * opens NewBindingFailActivity. Either outcome finishes this activity. The caller must set
 * usdkDevice before starting this activity, and onDestroy clears it again.
 */
package com.galdarix.uhome.activity.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceAttribute;
import com.galdarix.uhome.domain.device.DeviceType;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class NewBindingSuccessActivity extends Activity {

    public static final String TAG = NewBindingSuccessActivity.class.getSimpleName();
    public static final int REQUESTCODE_LOCATION_CITY = 10;
    public static final int HANDLER_UPDATE_CITY_LIST = 10;
    private static final int HANDLER_BIND_FAILED = 100;
    private static final int HANDLER_BIND_SUCCESS = 110;
    /**
     * Input passed in from the previous screen through a static field rather than the Intent.
     * onCreate finishes at once when it is null, and onDestroy resets it so a later launch cannot
     * pick up a stale device.
     */
    public static uSDKDevice usdkDevice = null;
    /**
     * Read from the "time" Intent extra, defaulting to 0. It is reported as a string with every
     * bind analytics event.
     */
    private long time;
    private LayoutInflater inflater;
    private CommDBDAO commDBDAO;
    private Context context;
    private RelativeLayout mRlTitleContainer;
    private RelativeLayout mRlContainer;
    private ArrayList<uSDKDevice> list_refrigerator;
    private ArrayList<FridgeDomain> list_fridge;
    private MyRefrigeratorListAdapter adapter;
    private ListView lv_refrigerator;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after finish() has begun are dropped, so no toast, dialog call
            // or activity start happens for a closing screen.
            if (!isFinishing()) {
                String errorMsg = "";
                switch (msg.what) {
                    case HANDLER_BIND_FAILED:
                        // When this case is reached through the 102 relay, the message comes from
                        // sendEmptyMessage, so obj, and therefore errorMsg, is null.
                        errorMsg = (String) msg.obj;
                        Toast toast = Toast.makeText(context, getString(R.string.binding_error), Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                        MobEventHelper.onEvent(NewBindingSuccessActivity.this, "1006000063");
                        ClickEffectiveUtils.onBindEvent(NewBindingSuccessActivity.this, "1006000063", "", String.valueOf(time), "app_api_err");

                        DialogHelper.cancelRoundDialog();

                        Intent intent = new Intent();
                        intent.setClass(context, NewBindingFailActivity.class);
                        startActivity(intent);
                        finish();

                        break;

                    case HANDLER_BIND_SUCCESS:
                        Toast toast2 = Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT);
                        if (!(toast2 instanceof Toast)) {
                            toast2.show();
                        } else {
                            VdsAgent.showToast(toast2);
                        }
                        DialogHelper.cancelRoundDialog();
                        MobEventHelper.onEvent(NewBindingSuccessActivity.this, "1006000053");
                        ClickEffectiveUtils.onBindEvent(NewBindingSuccessActivity.this, "1006000053", "", String.valueOf(time), "");
                        // Closes the first binding step only if AppManager still tracks it, so the
                        // user does not return to the start of the flow after a successful bind.
                        if (AppManager.getAppManager().containsActivity(NewBindingFirstStepActivity.class)) {
                            AppManager.getAppManager().finishActivity(NewBindingFirstStepActivity.class);
                        }

                        //发送数据更新广播
                        if (AppManager.getAppManager().containsActivity(MainActivity.class)) {
                            EventHelper.getInstance().sendRefresh();
                        }

                        finish();
                        break;

                    // 101 and 102 are the codes given to bindDevice in deviceBind. They are
                    // re-posted as HANDLER_BIND_SUCCESS and HANDLER_BIND_FAILED, which the same
                    // handler processes on a later pass through the message loop.
                    case 101:
                        handler.sendEmptyMessage(HANDLER_BIND_SUCCESS);
                        break;

                    case 102:
                        handler.sendEmptyMessage(HANDLER_BIND_FAILED);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_binding_success);
        context = this;
        initTitle();
        // initData must run before the list draws, because getView inflates rows with the inflater
        // it sets. initUI creates the adapter that the else branch below relies on.
        initData();
        initUI();
        time = getIntent().getLongExtra("time", 0);

        LogUtil.d(TAG, "上个页面传递的设备参数：" + usdkDevice);
        if (usdkDevice == null) {
            ShowToast.showToast("参数异常，请稍后重试", this);
            this.finish();
        } else {
            list_refrigerator = new ArrayList<uSDKDevice>();
            list_refrigerator.add(usdkDevice);
            // filterDevice may drop the only device if it is not a fridge or is offline. The list
            // then stays empty, and the next button returns without doing anything.
            list_fridge = filterDevice(list_refrigerator);
            adapter.updateList(list_fridge);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onDestroy() {
        usdkDevice = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("绑定第三步2");
        MobclickAgent.onResume(this);
        // Forces the rows to redraw when the screen comes back to the foreground, using whatever
        // names and selection the adapter currently holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("绑定第三步2");
        MobclickAgent.onPause(this);
    }

    /**
     * 过滤冰箱和离线设备
     */
    protected ArrayList<FridgeDomain> filterDevice(ArrayList<uSDKDevice> list_uSDKDevice) {
        // Builds a display entry for each online fridge. Any other entry is removed from the
        // caller's list through the iterator, so the argument is modified in place.
        ArrayList<FridgeDomain> list = new ArrayList<>();
        if (list_uSDKDevice != null && !list_uSDKDevice.isEmpty()) {
            for (Iterator<uSDKDevice> iterator = list_uSDKDevice.iterator(); iterator.hasNext(); ) {
                uSDKDevice usdkDevice = iterator.next();
                uSDKDeviceStatusConst status = usdkDevice.getStatus();
                uSDKDeviceTypeConst type = usdkDevice.getType();
                if (uSDKDeviceTypeConst.FRIDGE == type && status != uSDKDeviceStatusConst.STATUS_OFFLINE) {
                    String deviceId = usdkDevice.getDeviceId();
                    // Keeps the last four characters of the id as a suffix. For example, an id
                    // ending in "AB12" gives the name haier_fridge + "_AB12". An id shorter than
                    // four characters makes substring throw.
                    String deviceId1 = deviceId.substring(deviceId.length() - 4, deviceId.length());
                    FridgeDomain fridgeDomain = new FridgeDomain(context.getResources().getString(R.string.haier_fridge) + "_" + deviceId1, usdkDevice);
                    list.add(fridgeDomain);
                } else {
                    //这不是一个冰箱或者是离线
                    iterator.remove();
                }
            }
        }

        return list;
    }

    private void initTitle() {
        mRlTitleContainer = (RelativeLayout) findViewById(R.id.rl_title_container);
        TextView title = (TextView) findViewById(R.id.tv_title_info);
        title.setText(R.string.binding_title_name);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only the DAO instance is stored here; nothing else in this activity reads it.
        commDBDAO = CommDBDAO.getInstance(context);
        inflater = LayoutInflater.from(context);
    }

    private void initUI() {
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_progress_dialog_cotainer);
        lv_refrigerator = (ListView) findViewById(R.id.lv_refrigerator);
        list_refrigerator = new ArrayList<uSDKDevice>();
        // The adapter copies these elements into its own list, so only the FridgeDomain objects
        // are shared with list_fridge, not the list itself. That sharing lets name edits show up
        // through list_fridge.get(0).
        list_fridge = new ArrayList<FridgeDomain>();
        adapter = new MyRefrigeratorListAdapter(context, list_fridge);
        lv_refrigerator.setAdapter(adapter);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                View focused = getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                // getSelectedId starts at 0. getItem returns null instead of throwing when that
                // index is out of range. In that case the code falls back to the first fridge, or
                // stops if there is none.
                FridgeDomain fridge = (FridgeDomain) adapter.getItem(adapter.getSelectedId());
                LogUtil.d(TAG, "fridge:" + fridge);
                if (fridge == null) {
                    if (list_fridge.isEmpty()) {
                        return;
                    }
                    fridge = list_fridge.get(0);
                }

                // The status is read again at tap time, since the device may have gone offline
                // after filterDevice accepted it.
                if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE) {
                    LogUtil.d(TAG, "设备离线，不能绑定");
                    Toast toast = Toast.makeText(context, context.getResources().getString(R.string.refrigerator_offline_not_binding), Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else {
                    deviceBind(fridge.device, fridge.name);

                    // Shows the progress container and hides the title while the bind request
                    // runs. The views are never restored, because both result cases finish the
                    // activity.
                    mRlContainer.setVisibility(View.VISIBLE);
                    mRlTitleContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 绑定设备接口
     */
    private void deviceBind(uSDKDevice uSDKDevice, String name) {
        Device device = new Device();
        device.setId(uSDKDevice.getDeviceId());
        device.setName(name);
        // The main type comes from the uSDK type value, the device type is the middle type
        // converted to a string, and the type id is the uplus id.
        DeviceType typeInfo = new DeviceType();
        typeInfo.setMainType(uSDKDevice.getType().getValue());
        typeInfo.setDeviceType(uSDKDevice.getMiddleType() + "");
        typeInfo.setTypeId(uSDKDevice.getUplusId());
        device.setTypeInfo(typeInfo);
        DeviceAttribute attrs = new DeviceAttribute("1", uSDKDevice.getDeviceId());
        device.setAttrs(attrs);
        // The bind record's status is true only for STATUS_CONNECTED. Other online states are sent
        // as false.
        device.setStatus(uSDKDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED);
        LogUtil.d(TAG, "开始绑定当个设备");
        // The access token comes from UserLoginConstant at call time. The result returns only
        // through handler messages, not through a return value.
        DeviceControlUtils.bindDevice(this, handler, UserLoginConstant.getAccessToken(), device,
                101, 102);

    }

    @Override
    public void onBackPressed() {
        showHeadDialog();
    }

    private void showHeadDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(context).inflate(R.layout.connecti_excepti_dialog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        // Zero padding lets the inflated layout fill the dialog window edge to edge.
        dialog.setView(view, 0, 0, 0, 0);
        if (!(dialog instanceof AlertDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Pairs a device with the name shown and sent on binding. name is public and mutable because
     * the row's focus listener writes user edits into it.
     */
    public class FridgeDomain {
        public FridgeDomain(String name, uSDKDevice device) {
            super();
            this.name = name;
            this.device = device;
        }

        public String name;
        public uSDKDevice device;
    }


    /**
     * Keeps its own copy of the entries and the index of the chosen row. The next button reads
     * that index through getSelectedId.
     */
    class MyRefrigeratorListAdapter extends BaseAdapter {

        Context MyContext;
        int selectedId;
        ArrayList<FridgeDomain> list = new ArrayList<>();

        public MyRefrigeratorListAdapter(Context context, ArrayList<FridgeDomain> a_list) {
            list.clear();
            list.addAll(a_list);
            MyContext = context;
            selectedId = 0;
        }

        /**
         * Replaces the contents and resets the selection to the first row. The caller still has to
         * call notifyDataSetChanged to redraw.
         */
        public void updateList(ArrayList<FridgeDomain> array) {
            list.clear();
            list.addAll(array);
            selectedId = 0;
        }

        public int getSelectedId() {
            return selectedId;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position is swallowed and yields null, which the next button handler
            // relies on for its fallback.
            Object ob = null;
            try {
                ob = list.get(position);
            } catch (Exception e) {
            }
            return ob;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 表示convertView从来没有被初始化
            final ViewHolderRefrigerator holderRefrigerator;
            // Rows are recycled. The holder stored in the view's tag avoids looking up the child
            // views again, and every listener is re-set below so it refers to the current
            // position's entry.
            if (convertView == null) {
                // 初始化子视图和得到布局填充对象
                holderRefrigerator = new ViewHolderRefrigerator();
                convertView = inflater.inflate(R.layout.new_list_item_binding_refrigerator, parent, false);
                // 得到每一个子视图
                holderRefrigerator.tv_refrigerator_name = (EditText) convertView.findViewById(R.id.et_refrigerator_name);
                holderRefrigerator.ll_refrigerator = (LinearLayout) convertView.findViewById(R.id.ll_refrigerator);
                holderRefrigerator.rb_choise_location = (CheckBox) convertView.findViewById(R.id.rb_choise_location);
                convertView.setTag(holderRefrigerator);
            } else {
                // 得到已经被存储的视图
                holderRefrigerator = (ViewHolderRefrigerator) convertView.getTag();
            }

            final FridgeDomain fridge = list.get(position);

            // The checkbox only matters when there is a choice. With one row it is made INVISIBLE
            // rather than GONE, so the row keeps its layout space.
            if (list.size() > 1) {
                holderRefrigerator.rb_choise_location.setVisibility(View.VISIBLE);
            } else {
                holderRefrigerator.rb_choise_location.setVisibility(View.INVISIBLE);
            }
            holderRefrigerator.tv_refrigerator_name.setText(fridge.name);
            if (selectedId == position) {
                holderRefrigerator.rb_choise_location.setChecked(true);//选中当前项
                holderRefrigerator.ll_refrigerator.setBackgroundResource(R.drawable.change_textbox_device_check);
            } else {
                holderRefrigerator.rb_choise_location.setChecked(false);//没有选中
                holderRefrigerator.ll_refrigerator.setBackgroundColor(Color.TRANSPARENT);
            }
            holderRefrigerator.ll_refrigerator.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Tapping an already selected row does nothing. Tapping another row moves the
                    // selection, and notifyDataSetChanged redraws so only one row shows as
                    // checked.
                    if (selectedId != position) {
                        selectedId = position;
                        notifyDataSetChanged();
                    }
                }
            });
            holderRefrigerator.tv_refrigerator_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                @Instrumented
                public void onFocusChange(View v, boolean hasFocus) {
                    VdsAgent.onFocusChange(this, v, hasFocus);

                    // The edited name is written back only when the field loses focus. The next
                    // button clears focus before binding, so deviceBind sees the latest edit.
                    if (hasFocus == false) {
                        String name = holderRefrigerator.tv_refrigerator_name.getText().toString();
                        // Writes into the FridgeDomain object captured when this row was bound,
                        // which is the same object the activity's list_fridge holds.
                        fridge.name = name;
                        LogUtil.d(TAG, "onFocusChange:" + fridge.name + "--position");
                    }

                }
            });
            return convertView;
        }
    }

    class ViewHolderRefrigerator {

        // 初始化ListItem里面的UI对象
        EditText tv_refrigerator_name;
        TextView mac;
        TextView softVersion;
        TextView wifiType;
        LinearLayout ll_refrigerator;
        CheckBox rb_choise_location;
    }
}
