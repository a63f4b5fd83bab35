/*
 * Drives a kettle's control screen: a header with the device name and online state, a grid of
 * function modes, and a working panel with a progress circle, pause and finish buttons and
 * temperature or time readouts. onCreate reads the device and its function list from the intent,
 * builds the grid and applies any status KettleHelper already holds. Later status arrives through
 * call as events and is applied on the UI thread by updateDeviceStatus. The last status code sits
 * in the status field, which both picks the offline message in isOnlineStatus and serves as the
 * handler message code. Which grid tile is on is persisted through GlobalSPUtil under the device
 * typeId and mode name.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.api.KettleStatusBean;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.XLineCircle;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

public class DeviceKettleActivity extends BaseTitleActivity{
    /**
     * String flags stored per mode name through GlobalSPUtil; convert treats anything but
     * STATUS_ON as off.
     */
    public static final String STATUS_OFF = "false";
    public static final String STATUS_ON = "true";

    @BindView(R.id.kettle_control_device_name)
    TextView kettle_control_device_name;
    @BindView(R.id.kettle_control_device_status)
    TextView kettle_control_device_status;
    @BindView(R.id.nav_head_right_tv)
    TextView nav_head_right_tv;
    @BindView(R.id.confirm_finish)
    TextView confirm_finish;
    @BindView(R.id.confirm_pause)
    TextView confirm_pause;
    @BindView(R.id.gv_device_kettle)
    HeaderGridView gv_device_kettle;
    @BindView(R.id.pull_to_refresh_kettle)
    PullToRefreshView pull_to_refresh_kettle;
    private DeviceKettle deviceKettle;
    private DeviceKettleAdapter devicePoBiJiAdapter;
    @BindView(R.id.device_head_normal)
    RelativeLayout device_head_normal;
    @BindView(R.id.device_head_working)
    RelativeLayout device_head_working;
    @BindView(R.id.xlc_view)
    XLineCircle xlc_view;

    @BindView(R.id.keepWarmTime)
    TextView keepWarmTime;
    @BindView(R.id.keepWarmTemp)
    TextView keepWarmTemp;
    @BindView(R.id.workTemp)
    TextView workTemp;
    @BindView(R.id.workTempName)
    TextView workTempName;
    @BindView(R.id.workTime)
    TextView workTime;
    @BindView(R.id.workTimeName)
    TextView workTimeName;
    @BindView(R.id.ll_temp)
    View ll_temp;
    @BindView(R.id.ll_time)
    View ll_time;

    /**
     * Pause button state: true means the next tap sends pause, false means it sends continue;
     * updateDeviceStatus resyncs it from status 3 or 5.
     */
    private boolean changeTag = true;
    private String poBiJiName;
    private DeviceBean deviceBean;
    private Context mContext;
    private BindingHelper bindingHelper;
    private String typeId;
    /**
     * Last status code from KettleStatusBean, -1 until the first update arrives.
     */
    private int status = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActionBar.setTitleText("设备管理");
        deviceKettle = IntentHelper.getDeviceKettle(this);
        // deviceBean is dereferenced below without a null check, so the intent must carry it.
        deviceBean = IntentHelper.getDeviceBean(this);
        poBiJiName = IntentHelper.getDeviceName(this);
        bindingHelper = new BindingHelper(this);
        typeId = deviceBean.getTypeId();
        AppHelper.saveDeviceKettleJSON("100", deviceKettle);
        initView();
        // Queues a delayed message whose code is the current status, -1 at this point, which is
        // not the one code receiveMessage acts on.
        handler.sendEmptyMessageDelayed(status,2000);

        // Applies a status the helper already holds so the screen is current before the next
        // status event arrives.
        KettleStatusBean kettleStatusBean = KettleHelper.getInstance().getKettleStatusBean();
        if(kettleStatusBean != null)
            updateStatusOnUiThread(kettleStatusBean);
    }

    @Override
    public void receiveMessage(Message msg) {
        super.receiveMessage(msg);
        switch (msg.what)
        {
            // Reached when updateDeviceStatus sees status 1 and posts code 1 a second later; this
            // then sends the turn-on command.
            case 1:
                Log.e(TAG, "run: 开机");
                KettleHelper.getInstance().setTurnOn();
                break;
        }
    }

    private void initView() {
        kettle_control_device_name.setText(poBiJiName + "");

        // A null online flag on the bean is shown as offline.
        FridgeUtils.initDeviceStatus(this, kettle_control_device_status, deviceBean.getStatus() == null ? false : deviceBean.getStatus());

        // Without a DeviceKettle no adapter is built, which is why every later use of
        // devicePoBiJiAdapter checks for null.
        if(deviceKettle != null)
        {
            List<DeviceKettle.FunctionModelsBean> functionModels = deviceKettle.getFunctionModels();
            devicePoBiJiAdapter = new DeviceKettleAdapter(this, functionModels, R.layout.device_gridview_item,deviceBean.getTypeId());
            gv_device_kettle.setAdapter(devicePoBiJiAdapter);
        }
        // Starts in the idle header and clears any persisted tile flags left for this typeId.
        initViewChange();
        pull_to_refresh_kettle.setEnablePullLoadMoreDataStatus(false);
        pull_to_refresh_kettle.setEnablePullTorefresh(false);
        pull_to_refresh_kettle.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.nav_head_right_tv, R.id.kettle_control_device_edit,R.id.confirm_pause,R.id.confirm_finish}) public void clickEvent(View view)
    {
        // Drops rapid repeat taps, on top of the binder's debouncing listener.
        if(ClickEffectiveUtils.isFastDoubleClick())
            return;
        switch (view.getId())
        {
            case R.id.kettle_control_device_edit:
                bindingHelper.updateNickName(mContext,deviceBean);
                break;
            case R.id.nav_head_right_tv:
                bindingHelper.unbindHandleData(deviceBean);
                break;
            case R.id.confirm_pause://暂停
                // Offline taps only show a toast and leave changeTag and the label unchanged.
                if(isOnlineStatus())
                {
                    if(changeTag)
                    {
                        changeTag = false;
                        confirm_pause.setText("继续");
                        KettleHelper.getInstance().setPauseBoil();
                    }
                    else {
                        changeTag = true;
                        confirm_pause.setText("暂停");
                        KettleHelper.getInstance().setContinueBoil();
                    }
                }
                break;
            case R.id.confirm_finish://完成
                if(isOnlineStatus())
                {
                    // Resets to the idle header right after the stop command, without waiting for
                    // a status event.
                    KettleHelper.getInstance().setStopBoil();
                    initViewChange();
                }
                break;
        }
    }

    /**
     * Returns to idle: normal header shown, persisted tile flags for typeId cleared, and mSpkey
     * emptied so the next doNotifyDataSetChanged call with any mode name rewrites the flags.
     */
    void initViewChange(){
        device_head_normal.setVisibility(View.VISIBLE);
        device_head_working.setVisibility(View.INVISIBLE);
        GlobalSPUtil.clear(mContext,typeId);
        if(devicePoBiJiAdapter != null)
        {
            devicePoBiJiAdapter.setViewChanged(false);
            devicePoBiJiAdapter.mSpkey = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(deviceBean != null)
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        if(handler.hasMessages(status))
        {
            handler.removeMessages(status);
            handler = null;
        }
    }

    /**
     * Online means the bean's flag is TRUE. Otherwise it shows a toast chosen by status (0, 1, or
     * any other code) and returns false, so callers simply skip the command.
     */
    boolean isOnlineStatus()
    {
        if(deviceBean == null || deviceBean.getStatus() == null || !deviceBean.getStatus()){
            if(status == 0)
                ToastUtils.show(mContext,"养生壶没有在底座上",Toast.LENGTH_SHORT);
            else if(status == 1)
                ToastUtils.show(mContext,"请确认养生壶处于开机状态",Toast.LENGTH_SHORT);
            else
                ToastUtils.show(mContext,"设备未就绪",Toast.LENGTH_SHORT);

            return false;
        }
        else
            return true;
    }

    @Override
    public synchronized void call(final BaseEvent baseEvent) {
        super.call(baseEvent);
        if(baseEvent.getType() == BaseEvent.DEVICE_KETTLE_BEAN)
        {
            updateStatusOnUiThread((KettleStatusBean) baseEvent.getObject());
        }
        // Result of starting a mode: the literal success string switches to the working header and
        // marks the grid changed, while any other payload restores the idle header.
        if(baseEvent.getType() == BaseEvent.DEVICE_KETTLE_MODE_TAG_MODE_BACK)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String err = (String) baseEvent.getObject();
                    if("成功".equals(err)) {
                        device_head_normal.setVisibility(View.INVISIBLE);
                        device_head_working.setVisibility(View.VISIBLE);
                        if(devicePoBiJiAdapter != null)
                            devicePoBiJiAdapter.setViewChanged(true);
                    } else {
                        device_head_normal.setVisibility(View.VISIBLE);
                        device_head_working.setVisibility(View.INVISIBLE);
                        if(devicePoBiJiAdapter != null)
                            devicePoBiJiAdapter.setViewChanged(false);
                    }
                }
            });
        }
        // A rename updates the label, the bean and the stored device record in one step.
        if(baseEvent.getType() == BaseEvent.DEVICE_KETTLE_NAME)
        {
            String name = (String) baseEvent.getObject();
            kettle_control_device_name.setText(name);
            deviceBean.setName(name);
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        }

        // After an unbind the helper is torn down and the screen finishes after a delay.
        if(baseEvent.getType() == BaseEvent.DEVICE_KETTLE_UNBIND)
        {
            KettleHelper.getInstance().onDestroy();
            DeviceManagerHelper.getInstance().postDelayFinsh(this);
        }
    }

    /**
     * Null beans are ignored. runOnUiThread runs the update at once on the main thread or posts it
     * otherwise, so events from any thread end up touching views on the main thread.
     */
    synchronized void updateStatusOnUiThread(final KettleStatusBean kettleStatusBean)
    {
        if(kettleStatusBean == null)
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDeviceStatus(kettleStatusBean);
            }
        });
    }

    void updateDeviceStatus(KettleStatusBean kettleStatusBean)
    {
        // Stored before branching so isOnlineStatus and the handler message below use the new
        // code.
        status = kettleStatusBean.getKettleStatus();
        // Codes 0 and 1 count as offline; the flag flips to false and persisted tile state is
        // cleared only on the change from TRUE.
        if(status == 0||status == 1)
        {
            if(Boolean.TRUE.equals(deviceBean.getStatus()))
            {
                deviceBean.setStatus(false);
                GlobalSPUtil.clear(mContext,typeId);
                if(devicePoBiJiAdapter != null)
                {
                    devicePoBiJiAdapter.setViewChanged(false);
                    devicePoBiJiAdapter.mSpkey = "";
                }
            }
            FridgeUtils.initDeviceStatus(mContext, kettle_control_device_status, deviceBean.getStatus() == null ? false : deviceBean.getStatus());
            device_head_normal.setVisibility(View.VISIBLE);
            device_head_working.setVisibility(View.INVISIBLE);
            if(status == 1) //在底座上， 开机
            {
                // Posts code 1 so receiveMessage sends turn-on; this repeats for each status-1
                // update received.
                handler.sendEmptyMessageDelayed(status,1000);
            }
        }
        else
        {
            // Any other code counts as online; the status label is redrawn only when the flag
            // actually changes.
            if(!Boolean.TRUE.equals(deviceBean.getStatus()))
            {
                deviceBean.setStatus(true);
                FridgeUtils.initDeviceStatus(mContext, kettle_control_device_status, deviceBean.getStatus() == null ? false : deviceBean.getStatus());
            }

            // Status 6 returns the screen to its idle state.
            if(status == 6)
                initViewChange();
            if(status == 3||status == 5) //3加热中/ 5.暂停加热中
            {
                device_head_normal.setVisibility(View.INVISIBLE);
                device_head_working.setVisibility(View.VISIBLE);
                // Status 5 shows the paused title and sets the button to send continue; status 3
                // shows the heating title and sets it to send pause.
                if(status == 5)
                {
                    xlc_view.setTitleText("暂停中");
                    changeTag = false;
                    confirm_pause.setText("继续");
                }
                else
                {
                    xlc_view.setTitleText("加热中");
                    changeTag = true;
                    confirm_pause.setText("暂停");
                }
                // Marks the running mode's tile on; doNotifyDataSetChanged ignores a name equal to
                // mSpkey, so repeated updates don't rewrite the flags.
                String name = getKettleModeName(kettleStatusBean);
                if(devicePoBiJiAdapter != null)
                    devicePoBiJiAdapter.doNotifyDataSetChanged(name);
            }
        }

        int currentTemperature = kettleStatusBean.getCurrentWaterTemperature();
        // Only 1 to 99 move the circle; 0 or 100 leave the last progress shown.
        if(currentTemperature > 0 && currentTemperature < 100)
            xlc_view.setProgress(currentTemperature);
        // Completion is checked after the branches above, on either 100 degrees or status 4. For
        // example, status 3 at 100 shows the working header but still toasts completion and titles
        // the circle keep-warm.
        if(currentTemperature == 100 || status == 4) //加热完成
        {
            String name = getKettleModeName(kettleStatusBean);
            ToastUtils.showOnce(mContext, name + "模式已完成",Toast.LENGTH_LONG);
            xlc_view.setTitleText("保温中");
            GlobalSPUtil.clear(mContext,typeId);
            // Clears the helper's mStatus and resets tile tracking so no mode stays marked.
            KettleHelper.getInstance().mStatus = null;
            if(devicePoBiJiAdapter != null)
            {
                devicePoBiJiAdapter.setViewChanged(false);
                devicePoBiJiAdapter.mSpkey = "";
            }
        }

        int keepWarmTimeScends = kettleStatusBean.getKeepWarmTime();
        // Seconds become whole minutes by integer division: 150 shows 2.
        keepWarmTime.setText(keepWarmTimeScends/60 + "分钟");
        int keepWarmTemperatrue = kettleStatusBean.getKeepWarmTemp();
        keepWarmTemp.setText(keepWarmTemperatrue + "℃");

        int boilMode = kettleStatusBean.getBoilMode();
        String retName = AppHelper.getKettleBoilModes(boilMode);

        // Both rows are hidden first, then at most one is shown, chosen by the first AppHelper
        // check that matches boilMode; with no match both stay hidden.
        ll_time.setVisibility(View.GONE);
        ll_temp.setVisibility(View.GONE);
        if(AppHelper.getTargTemp(boilMode))//目标温度
        {
            ll_temp.setVisibility(View.VISIBLE);
            workTemp.setText(kettleStatusBean.getTargetTemperature() + "℃");
            workTempName.setText(retName);
        }
        else if(AppHelper.getBoilTime(boilMode))//加热时间
        {
            ll_time.setVisibility(View.VISIBLE);
            workTime.setText(kettleStatusBean.getBoilTotalTime()/60 + "分钟");
            workTimeName.setText(retName);
        }
        else if(AppHelper.getBrewTime(boilMode))//泡制时间
        {
            ll_time.setVisibility(View.VISIBLE);
            workTime.setText(kettleStatusBean.getBrewTime()/60 + "分钟");
            workTimeName.setText(retName);
        }
        else if(AppHelper.getBrewTemp(boilMode))//泡制温度
        {
            ll_temp.setVisibility(View.VISIBLE);
            workTemp.setText(kettleStatusBean.getBrewTemp() + "℃");
            workTempName.setText(retName);
        }
    }

    private String getKettleModeName(KettleStatusBean kettleStatusBean) {
        // Falls back to the name derived from boilMode when the bean's name is null or empty.
        String name = kettleStatusBean.getName();
        if(TextUtils.isEmpty(name))
            name = AppHelper.getKettleModesName(kettleStatusBean.getBoilMode());
        return name;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_device_kettle;
    }

    /**
     * Grid of function modes. Each tile's on/off state is read from and written back to
     * GlobalSPUtil under typeId and the mode name, and clicks go through the outer activity's
     * isOnlineStatus and start methods.
     */
    private class DeviceKettleAdapter extends XBaseAdapter<DeviceKettle.FunctionModelsBean>
    {
        private final String typeId;
        /**
         * Last mode name marked on; empty means none, and initViewChange and updateDeviceStatus
         * reset it to empty.
         */
        private String mSpkey = "";

        public DeviceKettleAdapter(Context mContext, List<DeviceKettle.FunctionModelsBean> mDatas, int mLayoutResId,String typeId)
        {
            super(mContext,mDatas,mLayoutResId);
            this.typeId = typeId;
        }

        @Override
        public void convert(XViewHolder holder, DeviceKettle.FunctionModelsBean data) {
            holder.setText(R.id.gridview_item_tv,data.getModelName());
            TextView gridview_item_tv_state = (TextView) holder.getView(R.id.gridview_item_tv_state);
            ImageView gridview_item_iv = (ImageView) holder.getView(R.id.gridview_item_iv);
            gridview_item_iv.setEnabled(false);
            String sp_key = data.getModelName();
            // An unset key reads as the empty default and is then written as STATUS_OFF in the
            // else branch, so each rendered tile leaves an explicit flag.
            String global = (String) GlobalSPUtil.get(mContext, typeId, sp_key,"");
            if(global != null && global.equals(STATUS_ON))
            {
                GlobalSPUtil.put(mContext, typeId, sp_key, STATUS_ON);
                gridview_item_tv_state.setVisibility(View.VISIBLE);
                gridview_item_tv_state.setText("开启");
                gridview_item_iv.setSelected(true);
                gridview_item_iv.setEnabled(true);

                holder.setImageUrl(R.id.gridview_item_iv, data.getInSelectImage());
                LogUtil.e("AYDss",""+data.getInSelectImage());
                // An on tile also calls doNotifyDataSetChanged with its own name; if that differs
                // from mSpkey, every other mode is written off so only this one stays on.
                doNotifyDataSetChanged(sp_key);
                setClickEvents(holder,data,sp_key,true);
            }
            else
            {
                GlobalSPUtil.put(mContext, typeId, sp_key, STATUS_OFF);
                gridview_item_tv_state.setVisibility(View.INVISIBLE);
                gridview_item_iv.setSelected(false);
                gridview_item_iv.setEnabled(false);
                holder.setImageUrl(R.id.gridview_item_iv, data.getInNormalImage());
                setClickEvents(holder,data,sp_key,false);
            }
        }

        /**
         * b records whether the tile was drawn as on when the listener was attached.
         */
        void setClickEvents(XViewHolder holder, final DeviceKettle.FunctionModelsBean data, final String sp_key, final boolean b) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Log.e("AYDss", isChange + ",  b = " + b);
                    if(isOnlineStatus())
                    {
                        Log.e(TAG, "onClick: isChange=" + isChange + ",  b = " + b);
                        // When the inherited isChange flag is false any tile opens its screen;
                        // when true only a tile drawn as on opens, and the rest show a busy toast.
                        if(!isChange)
                            startIntent(sp_key,data);
                        else {
                            if (b)
                                startIntent(sp_key, data);
                            else
                                ToastUtils.show(mContext, "正在运行中...", Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }

        void startIntent(String sp_key, DeviceKettle.FunctionModelsBean data)
        {
            FunctionClickUtil.umengKettleFunctionAgent(mContext,sp_key);
            // The booking mode, matched by the literal compared here, opens KettleOrderActivity
            // with no extras; any other mode opens KettleModeActivity with the name and the bean
            // as extras.
            if("预约".equals(sp_key))
                startActivity(KettleOrderActivity.class);
            else {
                startBuilder(KettleModeActivity.class).buildExtra(sp_key).buildExtra(data).build();
            }
        }

        /**
         * Example: with mSpkey empty and modes [A, B], a call with A writes A on and B off, sets
         * mSpkey to A and marks the view changed; a second call with A does nothing.
         */
        public void doNotifyDataSetChanged(String sp_key) {
            if(!mSpkey.equals(sp_key)){
                Log.e(TAG, "doNotifyDataSetChanged: mSpkey=" + mSpkey + ", sp_key=" + sp_key);
                mSpkey = sp_key;
                for(DeviceKettle.FunctionModelsBean data : mDatas)
                {
                    if(data.getModelName().equals(sp_key))
                        GlobalSPUtil.put(mContext, typeId, data.getModelName(),STATUS_ON);
                    else
                        GlobalSPUtil.put(mContext, typeId, data.getModelName(),STATUS_OFF);
                }
                devicePoBiJiAdapter.setViewChanged(true);
            }
        }
    }
}
