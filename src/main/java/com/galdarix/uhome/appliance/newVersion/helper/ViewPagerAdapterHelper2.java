/*
 * Backs a ViewPager that shows one card per kitchen device in a list, picking the card builder
 * from each device's main type code and sending taps to that device's detail screen. Every card
 * uses one inflated layout, filled from the bean and from two static maps keyed by type id: one
 * holds the logo, the other the status text. The set*Data methods fill those maps and the
 * per-device caches, then call notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, every page is then rebuilt. The PoBiJi, smoker, scale, kettle and freezer
 * builders each write a single bean and name into fields, which the start methods read when a card
 * is tapped. Fridge cards also send control commands through the uSDK device helper, and a handler
 * shows a camera dialog for one message code.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.activity.electronicscale.ElectronicScaleMainActivity;
import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.BreakingActivity;
import com.galdarix.uhome.appliance.kitchen.SmokerActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.module.device.ActivateBean;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettleActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceSmoker;
import com.galdarix.uhome.appliance.newVersion.module.device.NewDeviceFreezerActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.NewDeviceFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFunctionListClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionListUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.hs.libres.ViewHelper;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerAdapterHelper2 extends PagerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener, FridgeFunctionLayout.FridgeFunctionInterface {
    private static final String TAG = ViewPagerAdapterHelper2.class.getSimpleName();
    /**
     * Static, so every instance shares it: status text per device type id, which getView shows
     * only for online devices. setPoBiJiData, setSmokerData and setActivateData fill it.
     */
    private static Map<String, String> mStatusMapping = new HashMap<>();
    /**
     * Static logo source per type id, handed to Glide in getView. setFridgeData replaces the whole
     * map with what FridgeUtils.initDeviceLogo returns, while the other setters add single
     * entries.
     */
    private static Map<String, Object> mLogoMapping = new HashMap<>();
    private Activity activity;
    /**
     * Backing list for the pages. getCount and instantiateItem index it directly, and
     * setDeviceStatusChanged swaps it.
     */
    private List<DeviceBean> currentDeviceList;
    private DeviceBean deviceKettleBean;
    private DeviceBean deviceFreezerBean;
    private String smokerName;
    private DeviceSmoker deviceSmoker;
    private DeviceBean deviceSmokerBean;
    private List<String> modeList;
    private DeviceBean devicePoBiJiBean;
    private DeviceKettle deviceKettle;
    private String pobijiName;
    private String kettleName;
    private String freezerName;
    private List<DeviceCommand.RetResultBean> kettleCommand;
    private DevicePoBiJi devicePoBiJi;
    private XBaseAdapter<DevicePoBiJi.ModelsBean> kettleFunctionAdapter;
    private XBaseAdapter<DevicePoBiJi.ModelsBean> pobijiFunctionAdapter;
    private List<DeviceCommand.RetResultBean> pobijiCommand;
    private List<DeviceCommand.RetResultBean> freezerCommand;
    private DeviceFreezer deviceFreezer;


    private MoreDialog caremaDialog;
    private FridgeFunctionListClickUtil fridgeFunctionListClickUtil;
    /**
     * Describe domains keyed by device id. It starts empty and setFridgeData replaces it as a
     * whole, so a fridge tap before that call passes a null domain.
     */
    private Map<String, FridgeDescribeDomain> domainMap = new HashMap<>();
    /**
     * Per fridge device id, at most three switch functions, built by setFridgeData.
     */
    private Map<String, List<FridgeFunctionDomain>> switchFuncListMap = new HashMap<>();
    /**
     * Stays null unless the list given to the constructor holds a fridge.
     */
    private FridgeControlDataAdapter mControlData;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter. sendCommandBySetting hands it to FridgeUtils.sendControlComond with each fridge
     * command.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Other what codes are ignored. A new dialog is built for each message from the
                // list and the click util's image time. The round progress dialog is cancelled
                // even when no dialog was shown.
                case 1118465: {
                    // the message carries the list to show in the camera dialog
                    List dataResult = (List) msg.obj;
                    if (fridgeFunctionListClickUtil != null && dataResult != null) {
                        Object picturesList = MoreDialog.picturesList;
                        caremaDialog = new MoreDialog(activity, R.style.Dialog, dataResult, fridgeFunctionListClickUtil.getImagetime());
                        if (caremaDialog != null && !caremaDialog.isShowing()) {
                            caremaDialog.show();
                        }
                    }
                    DialogHelper.cancelRoundDialog();
                    break;
                }
                default:
                    break;
            }
        }
    };
    private ActivateBean activateBean;
    private String activateName;
    private DeviceBean deviceActivateBean;

    /**
     * mControlData is fetched for the fridge's type id only when the list contains a fridge; any
     * other list leaves it null.
     */
    public ViewPagerAdapterHelper2(Activity act, List<DeviceBean> deviceList) {
        activity = act;
        currentDeviceList = deviceList;
        if (deviceList != null) {
            DeviceBean fridgeBean = DeviceControlUtils.getDeviceFridge(deviceList);
            if (fridgeBean != null) {
                mControlData = FridgeControlDataAdapter.getInstance(activity, fridgeBean.getTypeId());
            }
        }

    }

    @Override
    public FridgeControlDataAdapter getFridgeControlDataAdapter() {
        if (mControlData == null) {
            Log.e(TAG, "getFridgeControlDataAdapter: is null");
        }
        return mControlData;
    }

    @Override
    public void updateFrigdeFunction(List<FridgeFunctionDomain> mFunctionList) {

    }

    @Override
    public void sendCommandBySetting(FridgeFunctionDomain domain,String deviceId) {
        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceId);
        if (usdkDevice != null) {
            FridgeUtils.sendControlComond(domain, mControlData,usdkDevice, activity,usdkDevice.getUplusId(),handler);
        }
    }


    @Override
    public int getCount() {
        // One page per bean, null beans included; a null bean produces no view.
        return currentDeviceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The type code picks the builder, and 16 and 3A share the freezer card. A code with no
        // branch leaves view null, so nothing is added and null is returned as the key.
        DeviceBean deviceBean = currentDeviceList.get(position);
        View view = null;
        if (deviceBean == null) {
            Log.e(TAG, "instantiateItem: deviceBean is null");
        } else {
            if (deviceBean.getMainType() != null) {
                if (deviceBean.getMainType().equals("01")) {//冰箱
                    view = getFridgeView(deviceBean);
                } else if (deviceBean.getMainType().equals("28")) {//破壁机
                    view = getPoBiJiView(deviceBean);
                } else if (deviceBean.getMainType().equals("100")) {//水壶
                    view = getKettleView(deviceBean);
                } else if (deviceBean.getMainType().equals("16")) {//料理箱
                    view = getFreezerView(deviceBean);
                } else if (deviceBean.getMainType().equals("3A")) {//料理箱
                    view = getFreezerView(deviceBean);
                } else if (deviceBean.getMainType().equals("09")) {//烟机
                    view = getSmokerView(deviceBean);
                } else if (deviceBean.getMainType().equals("AA")) {//电子秤
                    view = geActivateView(deviceBean);
                }
            } else {
                // Beans without a main type are shown as PoBiJi cards.
                view = getPoBiJiView(deviceBean);
            }

            if (view != null) {
                // Index 0 puts the new page first among the container's children.
                container.addView(view, 0);
            }

        }
        return view;
    }

    @NonNull
    private View getFridgeView(DeviceBean deviceBean) {
        View view;
        view = getView(deviceBean);
        // The listener captures its own bean and looks up the describe domain when tapped. Each
        // fridge page therefore opens its own device, using whatever domain is known at that
        // moment.
        view.setOnClickListener(v -> {
            FridgeDescribeDomain describeDomain = null;
            if (domainMap != null) {
                describeDomain = domainMap.get(deviceBean.getDeviceId());
            }
            startToFridgeActivity(describeDomain, deviceBean, deviceBean.getName());
        });
        return view;
    }

    @NonNull
    private View getPoBiJiView(DeviceBean deviceBean) {
        View view;
        // Only one bean and name per kind are held. The click handler sets these fields to its
        // own bean when tapped, so each page opens its own device.
        pobijiName = deviceBean.getName();
        this.devicePoBiJiBean = deviceBean;
        view = getView(deviceBean);
        view.setOnClickListener(v -> {
            pobijiName = deviceBean.getName();
            this.devicePoBiJiBean = deviceBean;
            startToPoBiJiActivity();
        });
        return view;
    }

    @NonNull
    private View getSmokerView(DeviceBean deviceBean) {
        View view;
        // Shared fields that the listener reads when tapped, so any smoker card opens whichever
        // smoker card was built most recently.
        smokerName = deviceBean.getName();
        deviceSmokerBean = deviceBean;
        view = getView(deviceBean);
        view.setOnClickListener(v -> startToSmokerActivity());
        return view;
    }

    @NonNull
    private View geActivateView(DeviceBean deviceBean) {
        View view;
        activateName = deviceBean.getName();
        deviceActivateBean = deviceBean;
        view = getView(deviceBean);
        // The listener opens the scale screen with no extras; the name and bean stored above are
        // not passed.
        view.setOnClickListener(v -> IntentHelper.startActivity(activity, ElectronicScaleMainActivity.class));
        return view;
    }

    @NonNull
    private View getKettleView(DeviceBean deviceBean) {
        View view;
        // Shared fields, read when tapped, so any kettle card opens the kettle bound most
        // recently.
        kettleName = deviceBean.getName();
        deviceKettleBean = deviceBean;
        view = getView(deviceBean);
        //给水壶设置监听
        view.setOnClickListener(v -> startToKettleActivity());
        return view;
    }

    @NonNull
    private View getFreezerView(DeviceBean deviceBean) {
        View view;
        // Shared fields, read when tapped, so any freezer card opens the freezer bound most
        // recently.
        freezerName = deviceBean.getName();
        deviceFreezerBean = deviceBean;
        view = getView(deviceBean);
        //给料理箱设置监听
        view.setOnClickListener(v -> startToFreezerActivity());
        return view;
    }


    /**
     * Inflates the common card layout and fills it from the bean and the static maps. The logo is
     * loaded only when a mapping exists for the type id, and a null status Boolean counts as
     * offline.
     */
    private View getView(DeviceBean deviceBean) {
        //通用
        View view = null;

        view = View.inflate(activity, R.layout.kitchen_devices_item_layout, null);
        ImageView machineLogoIv = (ImageView) ViewHelper.f(view, R.id.iv_machine_logo);
        TextView machineNameTv = (TextView) ViewHelper.f(view, R.id.tv_machine_name);
        TextView machineOnlineTv = (TextView) ViewHelper.f(view, R.id.tv_machine_online);
        TextView machineStatusTv = (TextView) ViewHelper.f(view, R.id.tv_machine_status);

        Object typeLogo = mLogoMapping.get(deviceBean.getTypeId());
        if (typeLogo != null) {
            Glide.with(machineLogoIv).load(typeLogo).into(machineLogoIv);
        }

        boolean onLineStatus = false;
        if (deviceBean.getStatus() == null) {
            onLineStatus = false;
        } else {
            onLineStatus = deviceBean.getStatus();
        }

        String typeStatus = mStatusMapping.get(deviceBean.getTypeId());
        // Example: an online device with mapped text shows that text. An offline one, or one with
        // no mapping, shows an empty string.
        if (!onLineStatus || TextUtils.isEmpty(typeStatus)) {
            typeStatus = "";
        }
        machineStatusTv.setText(typeStatus);

        // Appending an empty string turns a null name into the text null, so setText never gets
        // null.
        machineNameTv.setText(deviceBean.getName()+"");
        if (domainMap != null) {
            FridgeDescribeDomain domain = domainMap.get(deviceBean.getDeviceId());
        }
        // The one type id compared here hides the online label; every other type gets it set.
        if(!deviceBean.getTypeId().equals("dianzichengtypeid2018518")){
            initDeviceStatus(activity,machineOnlineTv, onLineStatus);
        }else{
            machineOnlineTv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Chooses one of two fixed texts and colors from the flag; the context is not used.
     */
    public void initDeviceStatus(Context context, TextView machineOnlineTv, boolean deviceStatus) {
        if (deviceStatus) {
            machineOnlineTv.setTextColor(0xFFFFA205);
            machineOnlineTv.setText("在线");
        } else {
            machineOnlineTv.setTextColor(0xFF999999);
            machineOnlineTv.setText("离线");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }


    /**
     * Does nothing unless both arguments are non-null. A missing domain for the bean's device id
     * only logs, and skips both the list and the refresh.
     */
    public void setFridgeData(Map<String, FridgeDescribeDomain> mAllDescribeDomain, DeviceBean fridgeBean) {
        Log.e(TAG, "setFridgeData: 2");

        if (mAllDescribeDomain != null && fridgeBean != null) {
            domainMap = mAllDescribeDomain;
            mLogoMapping = FridgeUtils.initDeviceLogo(fridgeBean, mLogoMapping);

            // The remote config value for the family_album key goes to FunctionListUtil with the
            // bean before the switch list is read.
            String online = OnlineConfigAgent.getInstance().getConfigParams(activity.getApplicationContext(), "family_album");
            FridgeDescribeDomain fridgeDescribeDomain = mAllDescribeDomain.get(fridgeBean.getDeviceId());
            if (fridgeDescribeDomain == null) {
                Log.e(TAG, "fridgeDescribeDomain: is null ");
            } else {
                FunctionListUtil mFunctionListUtil = FunctionListUtil.getInstance(activity, fridgeDescribeDomain);
                mFunctionListUtil.setSwitchStatus(fridgeBean, online);
                List<FridgeFunctionDomain> switchFunList = mFunctionListUtil.getSwitchFuncList();
                List<FridgeFunctionDomain> switchFuncList3 = new ArrayList<>();
                // Example: five switch functions store the first three under the fridge's device
                // id, two store both, and a null list stores an empty list.
                int size = 3;
                if (switchFunList != null && switchFunList.size() >= size) {
                    for (int i = 0; i < size; i++) {
                        switchFuncList3.add(switchFunList.get(i));
                    }
                } else if (switchFunList != null) {
                    switchFuncList3.addAll(switchFunList);
                }

                switchFuncListMap.put(fridgeBean.getDeviceId(), switchFuncList3);
                notifyDataSetChanged();

            }
        }

    }

    /**
     * Records logo and status for this type id in the static maps so rebuilt cards show them. It
     * then trims the models and rebuilds the grid adapter, which also refreshes the pager.
     * Example: five models pass the first three.
     */
    public void setPoBiJiData(DevicePoBiJi devicePoBiJi, String typeStatus) {
        Log.e(TAG, "setPoBiJiData: ");
        this.devicePoBiJi = devicePoBiJi;
        mLogoMapping.put(devicePoBiJi.getTypeId(), devicePoBiJi.getModelImage());
        mStatusMapping.put(devicePoBiJi.getTypeId(), typeStatus);

        // Keeps up to the first three models.
        List<DevicePoBiJi.ModelsBean> models = devicePoBiJi.getModels();
        List<DevicePoBiJi.ModelsBean> model3 = new ArrayList<>();
        for (int i = 0; i < Math.min(3, models.size()); i++) {
            model3.add(models.get(i));
        }
        setPobijiDataChange(model3);
    }

    /**
     * Stores the device, maps its logo and status by type id, and rebuilds all pages.
     */
    public void setSmokerData(DeviceSmoker deviceSmoker, String typeStatus) {
        Log.e(TAG, "setSmokerData: ");
        this.deviceSmoker = deviceSmoker;
        mLogoMapping.put(deviceSmoker.getTypeId(), deviceSmoker.getModelImage());
        mStatusMapping.put(deviceSmoker.getTypeId(), typeStatus);
        notifyDataSetChanged();
    }

    /**
     * Stores the bean, maps its logo and status by type id, and rebuilds all pages.
     */
    public void setActivateData(ActivateBean activateBean, String typeStatus) {
        Log.e(TAG, "setSmokerData: ");
        this.activateBean = activateBean;
        mLogoMapping.put(activateBean.getTypeId(), activateBean.getModelImage());
        mStatusMapping.put(activateBean.getTypeId(), typeStatus);
        notifyDataSetChanged();
    }

    /**
     * Maps only the logo, with no status text. With a null function list it stops there without a
     * refresh; otherwise at most the first three functions go to setKettleDataChange.
     */
    public void setKettleData(DeviceKettle deviceKettle) {
        this.deviceKettle = deviceKettle;
        mLogoMapping.put(deviceKettle.getTypeId(), deviceKettle.getModelImage());
        List<DeviceKettle.FunctionModelsBean> functionModels = deviceKettle.getFunctionModels();
        if (functionModels != null) {
            List<DeviceKettle.FunctionModelsBean> kettleData = new ArrayList<>();
            if (functionModels.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    kettleData.add(functionModels.get(i));
                }
            } else {
                kettleData.addAll(functionModels);
            }
            setKettleDataChange(kettleData);
        }

    }

    /**
     * Maps only the logo, then rebuilds the pages; no status text is mapped for freezer types.
     */
    public void setFreezerData(DeviceFreezer deviceFreezer) {
        this.deviceFreezer = deviceFreezer;
        mLogoMapping.put(deviceFreezer.getTypeId(), deviceFreezer.getModelImage());
        notifyDataSetChanged();
    }

    /**
     * The type id comes from the PoBiJi device saved for the logged-in user, not from the models
     * passed in. With no saved device the adapter is left as it was and no refresh happens.
     */
    void setPobijiDataChange(List<DevicePoBiJi.ModelsBean> models) {
        DeviceBean poBiJiDeviceInfo = DeviceDaoUtils.getPoBiJiDeviceInfo(UserLoginConstant.getRealName());
        if (poBiJiDeviceInfo != null) {
            final String finalTypeId = poBiJiDeviceInfo.getTypeId();
            pobijiFunctionAdapter = getPoBiJIFunctionAdapter(models, finalTypeId);
            notifyDataSetChanged();
        }
    }

    /**
     * Same flow as setPobijiDataChange, but it looks up the kettle device saved for the user.
     */
    void setKettleDataChange(List<DeviceKettle.FunctionModelsBean> models) {
        DeviceBean poBiJiDeviceInfo = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if (poBiJiDeviceInfo != null) {
            final String finalTypeId = poBiJiDeviceInfo.getTypeId();
            kettleFunctionAdapter = getKettleFunctionAdapter(models, finalTypeId);
            notifyDataSetChanged();
        }
    }

    /**
     * Each grid cell shows the mode name and an image chosen from the flag stored under the type
     * id and mode name. Only the exact string true picks the selected image; anything else,
     * missing values included, is written back as false. Example: a stored yes becomes false and
     * shows the normal image. With an empty type id nothing is read or written.
     */
    private XBaseAdapter getPoBiJIFunctionAdapter(List<DevicePoBiJi.ModelsBean> models, String finalTypeId) {
        return new XBaseAdapter<DevicePoBiJi.ModelsBean>(activity, models, R.layout.device_manager_gv_item) {

            @Override
            public void convert(XViewHolder holder, final DevicePoBiJi.ModelsBean fuctionBean) {
                holder.setText(R.id.gridview_item_tv, fuctionBean.getModeName());
                final String functionName = fuctionBean.getModeName();

                if (!TextUtils.isEmpty(finalTypeId)) {
                    //默认false
                    String status = (String) GlobalSPUtil.get(mContext, finalTypeId, functionName, "");
                    if (status == null || !status.equals("true")) {
                        GlobalSPUtil.put(mContext, finalTypeId, functionName, "false");
                        holder.setImageUrl(R.id.gridview_item_iv, fuctionBean.getOutNormalImage());
                    } else {
                        GlobalSPUtil.put(mContext, finalTypeId, functionName, "true");
                        holder.setImageUrl(R.id.gridview_item_iv, fuctionBean.getOutSelectImage());
                    }
                } else {
                    holder.setImageUrl(R.id.gridview_item_iv, fuctionBean.getOutNormalImage());
                }
            }
        };
    }


    /**
     * Same as the PoBiJi adapter, but keyed by the kettle function's model name.
     */
    private XBaseAdapter getKettleFunctionAdapter(List<DeviceKettle.FunctionModelsBean> models, String finalTypeId) {
        return new XBaseAdapter<DeviceKettle.FunctionModelsBean>(activity, models, R.layout.device_manager_gv_item) {

            @Override
            public void convert(XViewHolder holder, final DeviceKettle.FunctionModelsBean fuctionBean) {
                holder.setText(R.id.gridview_item_tv, fuctionBean.getModelName());
                final String functionName = fuctionBean.getModelName();

                if (!TextUtils.isEmpty(finalTypeId)) {
                    //默认false
                    String status = (String) GlobalSPUtil.get(mContext, finalTypeId, functionName, "");
                    if (status == null || !status.equals("true")) {
                        GlobalSPUtil.put(mContext, finalTypeId, functionName, "false");
                        holder.setImageUrl(R.id.gridview_item_iv, fuctionBean.getOutNormalImage());
                    } else {
                        GlobalSPUtil.put(mContext, finalTypeId, functionName, "true");
                        holder.setImageUrl(R.id.gridview_item_iv, fuctionBean.getOutSelectImage());
                    }
                } else {
                    holder.setImageUrl(R.id.gridview_item_iv, fuctionBean.getOutNormalImage());
                }
            }
        };
    }

    /**
     * The PoBiJi type map is checked first, so a showType among its values goes there even if it
     * equals 4 or -1. Unmatched types store nothing but still trigger a refresh.
     */
    public void setDeviceCommandData(List<DeviceCommand.RetResultBean> command, String showType) {
        if (PoBiJiHelper.mPoBiJiTypeMap.containsValue(showType)) {
            this.pobijiCommand = command;
        } else if ("4".equals(showType)) {
            this.kettleCommand = command;
        } else if ("-1".equals(showType)) {
            this.freezerCommand = command;
        }
        notifyDataSetChanged();
    }

    /**
     * Always records modeList, but picks models only once setPoBiJiData has set devicePoBiJi.
     */
    public void setPoBiJiModeData(List<String> modeList) {
        this.modeList = modeList;
        if (devicePoBiJi != null) {
            List<DevicePoBiJi.ModelsBean> iAdapter = new ArrayList<>();
            List<DevicePoBiJi.ModelsBean> models = devicePoBiJi.getModels();
            // With exactly three names, models are picked in modeList order, taking the first
            // model whose name matches. Names with no match are skipped, so fewer than three may
            // be used. Any other count falls back to up to the first three models.
            if (modeList.size() == 3) {
                for (String mode : modeList) {
                    for (DevicePoBiJi.ModelsBean modelsBean : models) {
                        if (modelsBean.getModeName().equals(mode)) {
                            iAdapter.add(modelsBean);
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < Math.min(3, models.size()); i++) {
                    iAdapter.add(models.get(i));
                }
            }

            // An empty choice keeps the previous grid adapter and skips the refresh. Example:
            // names A, B, Z against models A, B, C pick A and B, then refresh.
            if (iAdapter.size() > 0) {
                setPobijiDataChange(iAdapter);
            }
        }
    }

    /**
     * POSITION_NONE makes each notifyDataSetChanged destroy and rebuild all pages, which is how
     * new logos, status text and lists reach the cards.
     */
    @Override
    public int getItemPosition(Object object) {
        Log.e(TAG, "getItemPosition: ");
        return POSITION_NONE;//多页面
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xfl_func:
                startToFreezerActivity();
                break;
            case R.id.tv_freezer_name:
                startToFreezerActivity();
                break;
            case R.id.tv_pobiji_name:
                startToPoBiJiActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_pobiji_func:
                startToPoBiJiActivity();
                break;
            case R.id.gv_kettle_func:
                startToKettleActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a bean or a name. The domain may be null when setFridgeData has not
     * covered this device.
     */
    private void startToFridgeActivity(FridgeDescribeDomain domain, DeviceBean deviceBean, String fridgeName) {
        if (deviceBean == null || fridgeName == null) {
            return;
        }

        Bundle bundle = IntentHelper.getFridgeBundle(domain, deviceBean, fridgeName);
        IntentHelper.startActivityWithBundle(activity, NewDeviceFridgeActivity.class, bundle);
    }


    /**
     * Returns quietly until a PoBiJi card has been built. The PoBiJi extra is whatever
     * setPoBiJiData stored last, or null before that call.
     */
    private void startToPoBiJiActivity() {
        if (devicePoBiJiBean == null || pobijiName == null) {
            return;
        }

        Intent intent = new Intent(activity, BreakingActivity.class);
        intent.putExtra("poBiJi", devicePoBiJi);
        intent.putExtra("deviceBean", devicePoBiJiBean);
        activity.startActivity(intent);
    }

    /**
     * Returns quietly until a smoker card has been built. The smoker extra is whatever
     * setSmokerData stored last, or null before that call.
     */
    private void startToSmokerActivity() {
        if (deviceSmokerBean == null || smokerName == null) {
            return;
        }

        Intent intent = new Intent(activity, SmokerActivity.class);
        intent.putExtra("yanJi", deviceSmoker);
        intent.putExtra("deviceBean", deviceSmokerBean);
        activity.startActivity(intent);
    }

    /**
     * IntentHelper builds the bundle from the kettle data, the shared bean and the name.
     */
    private void startToKettleActivity() {
        if (deviceKettleBean == null || kettleName == null) {
            return;
        }

        Bundle bundle = IntentHelper.getKettleBundle(deviceKettle, deviceKettleBean, kettleName);
        IntentHelper.startActivityWithBundle(activity, DeviceKettleActivity.class, bundle);
    }

    /**
     * IntentHelper builds the bundle from the freezer data, the shared bean and the name.
     */
    private void startToFreezerActivity() {
        if (deviceFreezerBean == null || freezerName == null) {
            return;
        }

        Bundle bundle = IntentHelper.getFreezerBundle(deviceFreezer, deviceFreezerBean, freezerName);
        IntentHelper.startActivityWithBundle(activity, NewDeviceFreezerActivity.class, bundle);
    }

    /**
     * A null or empty list is ignored, so the pager keeps its old pages rather than dropping to
     * zero. Otherwise the new list replaces the old one and every page is rebuilt.
     */
    public void setDeviceStatusChanged(List<DeviceBean> deviceBeanList) {
        Log.e(TAG, "setDeviceStatusChanged: ");
        if (deviceBeanList != null && deviceBeanList.size() > 0) {
            currentDeviceList = deviceBeanList;
            notifyDataSetChanged();
        }
    }
}
