/*
 * Shows a full-screen dialog that lists device models for one device type and sends a tapped model
 * to the matching binding or guide screen. One shared instance holds the views and two lists:
 * deviceModelDatas1 is the full list given to showSuccessLayout, and deviceModelDatas is what the
 * ListView shows, either that full list or a filtered list built as the user types.
 * showModelListDialog must run first, because it creates the views, adapter and dialog that
 * notifyAdapterDataChanged, showSuccessLayout and showFailLayout later update. Row taps read
 * deviceModelDatas by position and branch on the type string, and the header buttons lead to QR
 * scanning, customer chat and Wi-Fi binding.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.binding.NewBindingFirstStepActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.CaptureHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.AnimationActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.BingBjHorizontalActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.BingBjVerticalActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.VerticalAnimationActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.FridgeDeviceDialog;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.wifi.WifiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The private constructor and ourInstance make every caller share the same views, lists and
 * dialog, so opening the dialog again replaces the state left by the previous opening.
 */
public class DeviceModelListDialog {

    private static final DeviceModelListDialog ourInstance = new DeviceModelListDialog();
    private FridgeDeviceDialog dialog;
    private ListView listview;// 声明一个ListView对象.
    private DeviceModelListAdapter mAdapter;
    private ImageView ivEmpty;// 这是当没有数据的时候显示的图片.
    private Context activity;
    /**
     * Rows the ListView currently shows. Row click positions index into this list, so after
     * filtering, position 0 is the first match and not the first model of the full list.
     */
    private List<DeviceModelData> deviceModelDatas = new ArrayList<>();
    /**
     * Full model list from the last showSuccessLayout call. The search box filters this list and
     * never edits it, so clearing the search text brings every model back.
     */
    private List<DeviceModelData> deviceModelDatas1 = new ArrayList<>();
    private LinearLayout layout_no_devices;
    private LinearLayout progress_bar;
    private String TAG = DeviceModelListDialog.class.getSimpleName();
    /**
     * 传递第二级页面所需要的字符串标识符
     */
    public static final String EXTRA_DATA_STRING = "extra_data_string";

    private DeviceModelListDialog() {
    }

    public static DeviceModelListDialog getInstance() {
        return ourInstance;
    }

    /**
     * Builds the dialog for one device type. Rows arrive later through showSuccessLayout or
     * notifyAdapterDataChanged, and showFailLayout reports a failed load; until then the list
     * starts from whatever deviceModelDatas holds.
     */
    public void showModelListDialog(final Context activity, final String type) {
        // Closes any dialog still showing from an earlier call, so the singleton keeps at most one
        // on screen before the view fields are replaced.
        dismissDialog();
        this.activity = activity;
        View view = View.inflate(activity, R.layout.layout_fridge_model_list, null);
        layout_no_devices = (LinearLayout) view.findViewById(R.id.layout_no_devices);
        progress_bar = (LinearLayout) view.findViewById(R.id.progress_bar);
        RelativeLayout tv_kefu = (RelativeLayout) view.findViewById(R.id.tv_kefu);
        tv_kefu.setEnabled(true);
        RelativeLayout tv_other_binding = (RelativeLayout) view.findViewById(R.id.tv_other_binding);
        final EditText edittext = (EditText) view.findViewById(R.id.edittext);
        listview = (ListView) view.findViewById(R.id.bind_list);
        ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tv_sao = (TextView) view.findViewById(R.id.tv_sao);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        mAdapter = new DeviceModelListAdapter(activity, deviceModelDatas);
        listview.setAdapter(mAdapter);

        // The empty image and no-devices layout start hidden; notifyAdapterDataChanged shows the
        // no-devices layout for an empty list, and showFailLayout shows the image.
        ivEmpty.setVisibility(View.GONE);
        layout_no_devices.setVisibility(View.GONE);

        layout_no_devices.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AppHelper.toggleSoftInput(activity);
            }
        });

        ListViewTool.setListViewHeight(listview);
        // The hint falls back to the literal "设备" when the helper returns null.
        String deviceModelList = DeviceHelper.getDeviceModelListString(activity, type, tv_sao, "");
        if (deviceModelList == null) {
            edittext.setHint("设备");
        } else {
            edittext.setHint(deviceModelList);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissDialog();
            }
        });
        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customer();
            }
        });
        tv_other_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //智能配置按钮
                MobEventHelper.onEvent(activity, "Fridge_Control_208");
                // The model list is left open here; only the back button, handleFridgeDevice or a
                // new showModelListDialog call closes it.
                connectWifiDevice();
            }
        });
        //二维码扫描
        tv_sao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //调用系统相机权限
                if (PermissionHelper.checkPermission(activity, Manifest.permission.CAMERA)) {
                    //开启二维码扫描页
                    MobEventHelper.onEvent(activity, "Fridge_Control_101");
                    ClickEffectiveUtils.onEvent(activity, "1006000002");
                    CaptureHelper.getInstance().startCaptureActivityNew(false, type);

                } else {
                    //没有权限
                    ToastUtils.showShort(activity, String.format(activity.getString(R.string.permission_help_text), activity.getString(R.string.camera)));
                }

            }
        });
        // 设置监听事件 跳转到第二级页面
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                VdsAgent.onItemClick(this,adapterView,view,position,id);
                // Logs the chosen model, the name mapped from type in
                // DeviceControlUtils.mDeviceMap, and the current search text, so the event records
                // what the user had typed when picking from a filtered list.
                MobEventHelper.onEvent(activity, MobEventStringUtils.SELECTDEVICEMODEL, deviceModelDatas.get(position).getDeviceModel(), DeviceControlUtils.mDeviceMap.get(type), "列表框", "成功", edittext.getText().toString() + "");
                // Stores the tapped position so getView draws that row in the highlight color;
                // notifyDataSetChanged redraws the visible rows to apply it.
                mAdapter.setPostion(position);
                mAdapter.notifyDataSetChanged();

                // Routing by type: "01" goes to handleFridgeDevice with the tapped model, "AA"
                // opens ActivateDeviceActivity and ignores which row was tapped, and any other
                // type goes to handleDevice.
                if (type.equals("01")) {
                    DeviceModelData mDeviceModelData = deviceModelDatas.get(position);
                    handleFridgeDevice(mDeviceModelData, activity);
                } else {
                    if (type.equals("AA")) {
                        Intent intent = new Intent(activity, ActivateDeviceActivity.class);
                        activity.startActivity(intent);
                    } else {
                        handleDevice(position, activity, type);
                    }
                }
            }
        });

        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new list is built on each change, so deviceModelDatas1 itself is never changed
                // by filtering.
                List<DeviceModelData> finalModelList = new ArrayList<>();
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (deviceModelDatas1 != null && deviceModelDatas1.size() > 0) {
                        for (DeviceModelData mData : deviceModelDatas1) {
                            // Plain substring match that is case-sensitive and matches anywhere in
                            // the model name; for example, with models BCD-100, BCD-200 and XQG-1,
                            // typing "BCD-2" keeps only BCD-200, and typing "bcd" keeps nothing.
                            // Models with a null name never match.
                            if (mData.getDeviceModel() != null && mData.getDeviceModel().contains(editable.toString())) {
                                finalModelList.add(mData);
                            }
                        }
                    }


                    // An empty result still goes through notifyAdapterDataChanged, which then
                    // shows the no-devices layout instead of an empty list.
                    notifyAdapterDataChanged(activity, finalModelList);

                } else {
                    //输入框为空，直接刷新所有数据
                    notifyAdapterDataChanged(activity, deviceModelDatas1);
                }
            }
        });

        dialog = new FridgeDeviceDialog(activity, R.style.dialog_fullscreen);
        dialog.setContentView(view);
        // Touching outside does not close the dialog; the back icon, dismissDialog or the routing
        // in handleFridgeDevice close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.e("清除数据");
                // Clears the list object the rows were showing. When that object is the one passed
                // to showSuccessLayout, deviceModelDatas1 refers to it too and is emptied as well.
                deviceModelDatas.clear();
            }
        });
        if (dialog != null ) {
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                // The show call goes through VdsAgent.showDialog when the dialog is a Dialog,
                // which lets the analytics agent see it.
                VdsAgent.showDialog((Dialog) dialog);
            }
        }

    }

    /**
     * 子项点击处理事件
     *
     * @param position         点击的position 位置
     * @param context          上下文
     * @param type             设备类型
     */
    private void handleDevice(int position, Context context, String type) {
        //如果没有绑定信息
        DeviceModelData mDeviceModelData = deviceModelDatas.get(position);
        // Models with an empty bind way, or with bind way "测试", are not bound; a toast says the
        // model is still being adapted.
        String bindWay = deviceModelDatas.get(position).getBindWay();
        if (mDeviceModelData == null || bindWay.equals("") || bindWay.equals("测试")) {
            Toast toast = Toast.makeText(context, "该机型正在积极适配中", Toast.LENGTH_SHORT);
            if(!(toast instanceof Toast)){
                toast.show();
            }else{
                VdsAgent.showToast(toast);
            }
        } else {
            // Type "3A" opens DeviceBindingIceBarActivity and every other type opens
            // BindingOneStepActivity; both receive the type under "type" and the tapped model
            // under "data".
            if (type.equals("3A")) {
                Intent intent = new Intent(context, DeviceBindingIceBarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putSerializable("data", deviceModelDatas.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, BindingOneStepActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putSerializable("data", deviceModelDatas.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }


    /**
     * Routes a fridge model by its own device type, not by the type the dialog was opened with.
     * Types "1", "2" and "3" open guide screens and close the list dialog; type "4" starts binding
     * only while Wi-Fi is connected and leaves the list dialog open.
     */
    public void handleFridgeDevice(DeviceModelData mDeviceModelData, Context context) {
        String type = mDeviceModelData.getDeviceType();

        // Example: a model with device type "4" and a non-empty bind way, on a phone with Wi-Fi
        // connected, opens BindingOneStepActivity with type "01" and the extra text "添加设备"; with
        // Wi-Fi off, showHeadDialog asks the user to turn Wi-Fi on instead.
        if (type.equals("4")) {
            if (mDeviceModelData == null || mDeviceModelData.getBindWay().equals("")) {
                Toast toast = Toast.makeText(context, "该机型正在积极适配中", Toast.LENGTH_SHORT);
                if(!(toast instanceof Toast)){
                    toast.show();
                }else{
                    VdsAgent.showToast(toast);
                }
            } else {
                if (WifiUtil.isWifiConnected(context.getApplicationContext())) {
                    MobEventHelper.onEvent(context, "Fridge_Control_201");
                    ClickEffectiveUtils.onEvent(context, "1006000103");
                    Intent intent = new Intent(context, BindingOneStepActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "01");
                    bundle.putString(EXTRA_DATA_STRING, "添加设备");
                    bundle.putSerializable("data", mDeviceModelData);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    showHeadDialog(context);
                }
            }
        }

        // One specific typeId, compared ignoring case, opens the vertical animation; every other
        // type "3" model opens the default animation screen.
        if (type.equals("3")) {
            if (mDeviceModelData != null && mDeviceModelData.getTypeId() != null
                    && "201c120024000810012100618005560000000000000061800552000000000040".equalsIgnoreCase(mDeviceModelData.getTypeId())) {
                context.startActivity(new Intent(context, VerticalAnimationActivity.class));
            } else {
                context.startActivity(new Intent(context, AnimationActivity.class));
            }
            dismissDialog();
        }
        if (type.equals("2")) {
            context.startActivity(new Intent(context, BingBjVerticalActivity.class));
            dismissDialog();
        }

        if (type.equals("1")) {
            context.startActivity(new Intent(context, BingBjHorizontalActivity.class));
            dismissDialog();
        }
    }

    /**
     * 显示手机Wifi没有打开的对话框
     *
     * @param activity
     */
    private void showHeadDialog(Context activity) {
        AlertDialog dialogHandlerState = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.wifi_open_dailog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this,view);
                Intent intent = new Intent();
                // On API levels above 10 the public Wi-Fi settings action is used; older levels
                // start the settings app's wireless screen by explicit component name.
                if (Build.VERSION.SDK_INT > 10) {
                    intent = new Intent(
                            Settings.ACTION_WIFI_SETTINGS);
                } else {
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.WirelessSettings"));
                    intent.setAction("android.intent.action.VIEW");

                }
                activity.startActivity(intent);
                // Closes the prompt after starting settings, so returning to the app shows the
                // model list again.
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(view, 0, 0, 0, 0);
        if(!(dialogHandlerState instanceof AlertDialog)){
            dialogHandlerState.show();
        }else{
            VdsAgent.showDialog(dialogHandlerState);
        }
    }

    /**
     * 联系客服
     */
    private void customer() {
        // With no network nothing happens at all, and no message is shown.
        if (WifiUtil.isNetworkAvailable(activity)) {
            // An empty access token means no logged-in user, so the login screen opens instead of
            // the feedback chat.
            if (!UserLoginConstant.getAccessToken().isEmpty()) {
                MobEventHelper.onEvent(activity, "Fridge_Control_209");
                ClickEffectiveUtils.onEvent(activity, "1005000004");
                Intent intent = new Intent();
                intent.setClass(activity, FeedbacksChat.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, LoginMainActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 智能互联操作
     */
    private void connectWifiDevice() {
        LogUtil.d(TAG, "智能互联点击后操作");
        MobEventHelper.onEvent(activity, "Fridge_Control_200");
        ClickEffectiveUtils.onEvent(activity, "1006000003");
        Intent intent = new Intent(activity, NewBindingFirstStepActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Safe to call at any time: it does nothing before the first showModelListDialog or when the
     * dialog is already closed.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Hides the progress bar and either shows the given list or shows the no-devices layout. A new
     * adapter is built each time, so any highlighted row is reset. An empty list also replaces
     * deviceModelDatas and the adapter, so no earlier rows stay on screen. Needs showModelListDialog to have run
     * first, because progress_bar is only set there.
     */
    public void notifyAdapterDataChanged(Context context, List<DeviceModelData> lists) {
        progress_bar.setVisibility(View.GONE);
        layout_no_devices.setVisibility(View.GONE);
        if (lists.size() > 0) {
            // The given list is kept as a reference, not a copy, so later changes to it by the
            // caller show up on the next redraw, and the dismiss listener's clear() empties it.
            deviceModelDatas = lists;
            mAdapter = new DeviceModelListAdapter(context, deviceModelDatas);
            listview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            deviceModelDatas = lists;
            mAdapter = new DeviceModelListAdapter(context, deviceModelDatas);
            listview.setAdapter(mAdapter);
            layout_no_devices.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the spinner and shows the empty image; the current rows and the no-devices layout
     * are left as they are.
     */
    public void showFailLayout() {
        progress_bar.setVisibility(View.GONE);
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void showSuccessLayout(List<DeviceModelData> lists) {
        // Saved before the activity check, so the search filter works on this list even when the
        // rows could not be drawn yet.
        deviceModelDatas1 = lists;
        if (activity != null) {
            notifyAdapterDataChanged(activity, lists);
        }
    }

    /**
     * Draws one model name per row and highlights the row whose position matches pos. A new
     * adapter is made on every data change, so pos starts at -1 again and no row is highlighted.
     */
    public class DeviceModelListAdapter extends BaseAdapter {

        //定义上下文
        private Context mContext;
        //定义集合
        private List<DeviceModelData> mData;
        private LayoutInflater mInflater;

        //定义参并且赋值
        int pos = -1;

        public DeviceModelListAdapter(Context context, List<DeviceModelData> lists) {
            mContext = context;
            mData = lists;
            //获得LayoutInflater对象
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of failing.
            return mData == null ? 0 : mData.size();
        }


        /**
         * 定义position
         *
         * @param possition
         */
        public void setPostion(int possition) {
            pos = possition;
        }

        /**
         * 重写getItem方法，方法名字是getItem（）；
         */
        @Override
        public Object getItem(int position) {
            // Returns null for every position; the row click handler reads deviceModelDatas
            // directly instead of calling getItem.
            return null;
        }

        /**
         * 实现这个接口机可
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.binding_guideline_item, null);
                holder.fridgeName = (TextView) convertView.findViewById(R.id.fridge_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the color marks the chosen row; both branches set the same text size of 16.
            if (pos == position) {
                holder.fridgeName.setTextColor(mContext.getResources().getColor(R.color.btn_time_orange));
                holder.fridgeName.setTextSize(16);
            } else {
                holder.fridgeName.setTextColor(mContext.getResources().getColor(R.color.color_common));
                holder.fridgeName.setTextSize(16);
            }
            DeviceModelData msg = mData.get(position);
            // A null or empty model name is shown as empty text, so a recycled row never keeps the
            // name of the row it showed before.
            if (!TextUtils.isEmpty(msg.getDeviceModel())) {
                holder.fridgeName.setText(msg.getDeviceModel());
            } else {
                holder.fridgeName.setText("");
            }
            return convertView;
        }

        //新建一个内部类方便使用
        class ViewHolder {
            TextView fridgeName;
        }
    }
}
