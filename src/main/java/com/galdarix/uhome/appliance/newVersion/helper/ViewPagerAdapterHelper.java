/*
 * Builds one ViewPager page per device in currentDeviceList, picking a fridge, blender, kettle or
 * freezer layout from the device's main type, and opens that device's detail screen when the page
 * is tapped. Device data arrives later through the set...Data methods, which store it in fields
 * and call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, each such call
 * rebuilds every page from the current fields. Blender, kettle and freezer pages write their bean
 * and name into shared per-kind fields while being built, and navigation reads those fields.
 * Fridge commands go to the uSDK device for a device ID, and the shared handler shows a MoreDialog
 * built from a list of strings.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettleActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJiActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.NewDeviceFreezerActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.NewDeviceFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFuncMap;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFunctionListClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionListUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.XFunctionLayout;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click and item-click listener for kettle and freezer pages. It is also the
 * FridgeFunctionInterface that fridge function layouts call back for control data and for sending
 * commands.
 */
public class ViewPagerAdapterHelper extends PagerAdapter implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        FridgeFunctionLayout.FridgeFunctionInterface {
    private static final String TAG = ViewPagerAdapterHelper.class.getSimpleName();
    private Activity activity;
    /**
     * Backing list of the pager: its size is the page count and each position maps to one
     * DeviceBean. getCount needs it to be non-null.
     */
    private List<DeviceBean> currentDeviceList;
    private MoreDialog caremaDialog;
    /**
     * Control data for the first fridge found at construction, chosen by that fridge's typeId. It
     * stays null when the initial list has no fridge, and setDeviceStatusChanged does not
     * recompute it.
     */
    private FridgeControlDataAdapter mControlData;
    /**
     * Fridge description per deviceId, replaced as a whole by setFridgeData. getFridgeView looks
     * each fridge page up here.
     */
    private Map<String, FridgeDescribeDomain> domainMap = new HashMap<>();
    /**
     * Cookbook commands per device kind, filled by setDeviceCommandData. Each page shows at most
     * the first four.
     */
    private List<DeviceCommand.RetResultBean> pobijiCommand;
    private List<DeviceCommand.RetResultBean> kettleCommand;
    private List<DeviceCommand.RetResultBean> freezerCommand;
    /**
     * Up to three switch functions per fridge deviceId, built in setFridgeData and shown in that
     * fridge page's grid.
     */
    private Map<String, List<FridgeFunctionDomain>> switchFuncListMap = new HashMap<>();
    /**
     * One function-grid adapter for all blender pages and one for all kettle pages, rebuilt by
     * setPobijiDataChange and setKettleDataChange.
     */
    private XBaseAdapter<DevicePoBiJi.ModelsBean> pobijiFunctionAdapter;
    private XBaseAdapter<DevicePoBiJi.ModelsBean> kettleFunctionAdapter;
    private DevicePoBiJi devicePoBiJi;
    private DeviceKettle deviceKettle;
    private DeviceFreezer deviceFreezer;
    /**
     * Bean of the kettle page built last. onClick and onItemClick navigate with it, so with
     * several kettles any kettle tap opens the one built most recently.
     */
    private DeviceBean deviceKettleBean;
    private String kettleName;
    private String pobijiName;
    private String freezerName;
    private DeviceBean devicePoBiJiBean;
    private DeviceBean deviceFreezerBean;
    private FridgeFunctionListClickUtil fridgeFunctionListClickUtil;
    private List<String> modeList;

    /**
     * Keeps a reference to the caller's list rather than a copy. A later change to that list
     * changes the page count once notifyDataSetChanged runs.
     */
    public ViewPagerAdapterHelper(Activity activity, List<DeviceBean> currentDeviceList) {
        this.activity = activity;
        this.currentDeviceList = currentDeviceList;
        if (currentDeviceList != null) {
            // DeviceControlUtils picks the fridge from the list. Only that device's typeId selects
            // the FridgeControlDataAdapter instance.
            DeviceBean deviceFridge = DeviceControlUtils.getDeviceFridge(currentDeviceList);
            if (deviceFridge != null) {
                mControlData = FridgeControlDataAdapter
                        .getInstance(activity, deviceFridge
                                .getTypeId());
            }
        }
    }

    @Override
    public FridgeControlDataAdapter getFridgeControlDataAdapter() {
        // Logs, but still returns null. Callers must cope with a missing control adapter when the
        // initial list held no fridge.
        if (mControlData == null) {
            Log.e(TAG, "getFridgeControlDataAdapter: is null");
        }
        return mControlData;
    }

    @Override
    public void sendCommandBySetting(FridgeFunctionDomain fridgeFunctionDomain, String deviceId) {
        // The device is resolved by ID on each call. When no uSDK device is known for deviceId,
        // the command is dropped without notice. The shared handler is passed on so FridgeUtils
        // can post back to it.
        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceId);
        if (usdkDevice != null) {
            FridgeUtils.sendControlComond(fridgeFunctionDomain, mControlData, usdkDevice, activity, usdkDevice
                    .getUplusId(), handler);
        }
    }

    @Override
    public void updateFrigdeFunction(List<FridgeFunctionDomain> fridgeFunctionDomains) {

    }

    @Override
    public int getCount() {
        // Requires a non-null list. setDeviceStatusChanged only ever replaces it with a non-empty
        // one.
        return currentDeviceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        final DeviceBean deviceBean = currentDeviceList.get(position);
        if (deviceBean == null) {
            Log.e(TAG, "instantiateItem: deviceBean is null");
        } else {
            // The main type picks the layout: "01" fridge, "28" blender, "100" kettle, "16"
            // freezer. Any other non-null value builds no view, so nothing is added and null is
            // returned as the key.
            if (deviceBean.getMainType() != null) {
                if (deviceBean.getMainType().equals("01")) {
                    view = getFridgeView(deviceBean);
                } else if (deviceBean.getMainType().equals("28")) {
                    view = getPoBiJiView(deviceBean);
                } else if (deviceBean.getMainType().equals("100")) {
                    view = getKettleView(deviceBean);
                } else if (deviceBean.getMainType().equals("16")) {
                    view = getFreezerView(deviceBean);
                }
            } else {
                // A bean with no main type is shown as a blender page.
                view = getPoBiJiView(deviceBean);
            }

            if (view != null) {
                container.addView(view, 0);
            }
        }
        return view;
    }

    /**
     * 展示冰箱
     *
     * @param deviceBean 设备bean
     */
    @NonNull
    private View getFridgeView(final DeviceBean deviceBean) {
        View view = View.inflate(activity, R.layout.device_fridge_vp_item, null);
        final FridgeFunctionLayout functionLayout = (FridgeFunctionLayout) view.findViewById(R.id
                .ffl_fridge);
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id
                .ll_header);
        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id
                .ll_parent);
        GridView functionGrid = (GridView) view.findViewById(R.id.gv_fridge);
        TextView fridgeNameView = (TextView) view.findViewById(R.id.tv_virtual_fridge_name);
        TextView fridgeModelView = (TextView) view.findViewById(R.id.tv_fridge_model);
        // The name is captured for navigation. Appending "" makes a null name display as the text
        // "null".
        final String fridgeName = deviceBean.getName();
        fridgeNameView.setText(deviceBean.getName() + "");
        final FridgeDescribeDomain finalFridgeDescribeDomain;
        // Null until setFridgeData has supplied a description for this deviceId. The function
        // layout is then left unfilled, but taps still navigate, passing a null description.
        if (domainMap != null) {
            finalFridgeDescribeDomain = domainMap.get(deviceBean
                    .getDeviceId());
        } else {
            finalFridgeDescribeDomain = null;
        }
        if (domainMap != null) {
            if (finalFridgeDescribeDomain != null) {
                if (deviceBean != null) {
                    functionLayout.setFridgeData(finalFridgeDescribeDomain, deviceBean, this);
                }
            }
        }
        // Icons are looked up by function name. Names missing from the map fall back to the
        // default control icon.
        final HashMap switch_ic_map = FridgeFuncMap.initSwichIconMap2(activity);

        // Null until setFridgeData has run for this fridge. In that case the grid gets no adapter.
        final List<FridgeFunctionDomain> newSwitchFuncList = switchFuncListMap.get(deviceBean
                .getDeviceId());
        if (newSwitchFuncList != null) {
            XBaseAdapter<FridgeFunctionDomain> switchFuncDomainAdapter = new
                    XBaseAdapter<FridgeFunctionDomain>(activity, newSwitchFuncList,
                    R.layout.device_manager_gv_item) {
                @Override
                public void convert(XViewHolder holder, FridgeFunctionDomain item) {
                    holder.setText(R.id.gridview_item_tv, item.func_name);
                    IconDomain icon = (IconDomain) switch_ic_map.get(item.func_name);
                    holder.setImageResource(R.id.gridview_item_iv, icon != null ? icon.icon :
                            R.drawable.control_ic_default_xml);
                    // An "ON" switch disables its image view and any other value enables it, so
                    // the icon reflects the switch state through the view's enabled state.
                    if ("ON".equals(item.func_param_value)) {
                        holder.getView(R.id.gridview_item_iv).setEnabled(false);
                    } else {
                        holder.getView(R.id.gridview_item_iv).setEnabled(true);
                    }
                }
            };
            functionGrid.setAdapter(switchFuncDomainAdapter);
        }

        // A null status counts as false.
        FridgeUtils.initDeviceStatus(activity, fridgeModelView, deviceBean.getStatus() == null
                ? false :
                deviceBean.getStatus());

        // Body and header both open the fridge detail. They use this page's own description, bean
        // and name, captured in final locals, so each fridge page opens its own device.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToFridgeActivity(finalFridgeDescribeDomain, deviceBean, fridgeName);

            }
        });
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToFridgeActivity(finalFridgeDescribeDomain, deviceBean, fridgeName);

            }
        });
        // A click helper is made per page, bound to this page's function layout and description
        // and to the shared handler.
        final FridgeFunctionListClickUtil pageClickUtil = new FridgeFunctionListClickUtil(
                functionLayout, activity, finalFridgeDescribeDomain, handler);
        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (newSwitchFuncList != null) {
                    // Guards against a position past the list, which holds at most three entries.
                    if (newSwitchFuncList.size() > position) {
                        FridgeFunctionDomain fridgeFunctionDomain = newSwitchFuncList.get
                                (position);
                        pageClickUtil.switchFridgeFunction(fridgeFunctionDomain,
                                deviceBean);
                    }
                }
            }
        });
        // The grid listener above uses the helper built for this page. The field keeps the helper
        // from the latest fridge page built, which the handler checks.
        fridgeFunctionListClickUtil = pageClickUtil;
        return view;
    }

    /**
     * 展示破壁机
     *
     * @param devicePoBiJiBean 设备bean
     */
    @NonNull
    private View getPoBiJiView(DeviceBean devicePoBiJiBean) {
        View view;
        view = View.inflate(activity, R.layout.device_pobiji_vp_item, null);

        TextView modelView = (TextView) view.findViewById(R.id.tv_pobiji_model);
        TextView nameView = (TextView) view.findViewById(R.id.tv_pobiji_name);
        GridView functionGrid = (GridView) view.findViewById(R.id.gv_pobiji_func);
        GridView commandGrid = (GridView) view.findViewById(R.id.gv_pobiji_command);
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id
                .ll_header);
        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id
                .ll_parent);

        // These fields keep the bean and name of the most recently built page of this kind. This
        // page's click handlers set them to this page's bean when the user taps.
        pobijiName = devicePoBiJiBean.getName();
        this.devicePoBiJiBean = devicePoBiJiBean;
        nameView.setText(devicePoBiJiBean.getName() + "");
        // The shared adapter is set only after setPobijiDataChange has built it. Until then the
        // function grid stays empty.
        if (pobijiFunctionAdapter != null) {
            functionGrid.setAdapter(pobijiFunctionAdapter);
        }

        if (pobijiCommand != null) {
            List<DeviceCommand.RetResultBean> beans = new ArrayList<>();
            beans.clear();
            // Only the first four commands are shown: six commands give entries 0 to 3, and three
            // commands are all shown.
            if (pobijiCommand.size() > 4) {
                beans = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    beans.add(pobijiCommand.get(i));
                }
            } else {
                beans.addAll(pobijiCommand);
            }

            XBaseAdapter<DeviceCommand.RetResultBean> commandAdapter = new
                    XBaseAdapter<DeviceCommand.RetResultBean>(activity, beans,
                            R.layout.layout_item) {
                        @Override
                        public void convert(final XViewHolder holder, final DeviceCommand.RetResultBean
                                item) {
                            setCommandImageUrl(holder, item);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener
                                    () {
                                @Override
                                public void onClick(View v) {
                                    // Reports the tap with its grid position, then opens the
                                    // recipe with the cookbook id passed as a string extra.
                                    FunctionClickUtil.umengCommandAgent(mContext,
                                            holder.getPosition());
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, RecipesDetailActivity.class);
                                    intent.putExtra("cookbook_id", item.getCookbook_id() + "");
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    };
            commandGrid.setAdapter(commandAdapter);
        }
        // The page keeps its own bean so its tap handlers can point the shared fields back to it
        // before navigating. Without this, a tap would use the blender page built last in the
        // latest rebuild.
        final DeviceBean pageBean = devicePoBiJiBean;
        final View.OnClickListener openThisPage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPagerAdapterHelper.this.devicePoBiJiBean = pageBean;
                pobijiName = pageBean.getName();
                startToPoBiJiActivity();

            }
        };
        parentLayout.setOnClickListener(openThisPage);
        headerLayout.setOnClickListener(openThisPage);

        FridgeUtils.initDeviceStatus(activity, modelView, devicePoBiJiBean.getStatus() == null
                ? false :
                devicePoBiJiBean.getStatus());
        nameView.setOnClickListener(openThisPage);
        // Any function item opens the device screen; the item position is not used.
        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openThisPage.onClick(v);
            }
        });
        return view;
    }

    /**
     * Sets the recipe name and either its homepage image or, when the image URL is null or empty,
     * the loading drawable.
     */
    private void setCommandImageUrl(XViewHolder holder, DeviceCommand.RetResultBean item) {
        String cookbook_image_homepage = item.getCookbook_image_homepage();
        if (TextUtils.isEmpty(cookbook_image_homepage)) {
            holder.setImageResource(R.id.iv_item, R
                    .drawable.ic_device_loading).setText(R.id.tv_item, item.getCookbook_name()
                    + "");
        } else {
            holder.setImageUrl(R.id.iv_item, cookbook_image_homepage, "").setText(R.id.tv_item,
                    item
                            .getCookbook_name()
                            + "");
        }
    }

    /**
     * 展示电热水壶
     *
     * @param deviceKettleBean 设备bean
     */
    @NonNull
    private View getKettleView(DeviceBean deviceKettleBean) {
        View view;
        view = View.inflate(activity, R.layout.device_kettle_vp_item, null);
        TextView modelView = (TextView) view.findViewById(R.id.tv_kettle_model);
        TextView nameView = (TextView) view.findViewById(R.id.tv_kettle_name);
        GridView functionGrid = (GridView) view.findViewById(R.id.gv_kettle_func);
        GridView commandGrid = (GridView) view.findViewById(R.id.gv_kettle_command);
        // Kettle pages store their bean and name in the shared fields and, unlike blender pages,
        // do not restore them on tap. onClick and onItemClick read these fields.
        kettleName = deviceKettleBean.getName();
        this.deviceKettleBean = deviceKettleBean;
        nameView.setText(deviceKettleBean.getName() + "");
        if (kettleFunctionAdapter != null) {
            functionGrid.setAdapter(kettleFunctionAdapter);
        }
        // Same four-command cap as on the blender page.
        if (kettleCommand != null) {
            List<DeviceCommand.RetResultBean> kettleBeans = new ArrayList<>();
            if (kettleCommand.size() > 4) {
                kettleBeans = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    kettleBeans.add(kettleCommand.get(i));
                }
            } else {
                kettleBeans.addAll(kettleCommand);
            }
            XBaseAdapter<DeviceCommand.RetResultBean> commandAdapter = new
                    XBaseAdapter<DeviceCommand.RetResultBean>(activity, kettleBeans,
                            R.layout.layout_item) {
                        @Override
                        public void convert(XViewHolder holder, final DeviceCommand.RetResultBean
                                item) {
                            setCommandImageUrl(holder, item);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener
                                    () {
                                @Override
                                public void onClick(View v) {
                                    // The 4 passed here matches the "4" type ID that
                                    // setDeviceCommandData routes to kettleCommand.
                                    CookbookDetailsActivity.startActivity
                                            (mContext, item.getCookbook_id() + "", 4);
                                }
                            });
                        }
                    };
            commandGrid.setAdapter(commandAdapter);
        }

        FridgeUtils.initDeviceStatus(activity, modelView, deviceKettleBean.getStatus() == null
                ? false :
                deviceKettleBean.getStatus());
        // The adapter itself handles both the name click and the function-grid click, dispatching
        // on view ID.
        nameView.setOnClickListener(this);
        functionGrid.setOnItemClickListener(this);
        return view;
    }

    /**
     * 展示冰柜
     *
     * @param deviceFreezerBean 设备bean
     */
    @NonNull
    private View getFreezerView(DeviceBean deviceFreezerBean) {
        View view;
        view = View.inflate(activity, R.layout.device_freezer_vp_item, null);
        TextView modelView = (TextView) view.findViewById(R.id.tv_freezer_model);
        TextView nameView = (TextView) view.findViewById(R.id.tv_freezer_name);
        XFunctionLayout functionView = (XFunctionLayout) view.findViewById(R.id.xfl_func);
        GridView commandGrid = (GridView) view.findViewById(R.id.gv_freezer_command);
        freezerName = deviceFreezerBean.getName();
        this.deviceFreezerBean = deviceFreezerBean;
        nameView.setText(deviceFreezerBean.getName() + "");
        // The function view is filled only after setFreezerData has supplied data, and it is bound
        // to this page's bean.
        if (deviceFreezer != null) {
            functionView.setFreezerDatas(deviceFreezer, deviceFreezerBean);
        }
        if (freezerCommand != null) {
            List<DeviceCommand.RetResultBean> kettleBeans = new ArrayList<>();
            if (freezerCommand.size() > 4) {
                kettleBeans = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    kettleBeans.add(freezerCommand.get(i));
                }
            } else {
                kettleBeans.addAll(freezerCommand);
            }
            XBaseAdapter<DeviceCommand.RetResultBean> commandAdapter = new
                    XBaseAdapter<DeviceCommand.RetResultBean>(activity, kettleBeans,
                            R.layout.layout_item) {
                        @Override
                        public void convert(XViewHolder holder, final DeviceCommand.RetResultBean
                                item) {
                            setCommandImageUrl(holder, item);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener
                                    () {
                                @Override
                                public void onClick(View v) {
                                    // The -1 here mirrors the "-1" type ID that
                                    // setDeviceCommandData routes to freezerCommand.
                                    CookbookDetailsActivity.startActivity
                                            (mContext, item.getCookbook_id() + "", -1);
                                }
                            });
                        }
                    };
            commandGrid.setAdapter(commandAdapter);
        }

        FridgeUtils.initDeviceStatus(activity, modelView, deviceFreezerBean.getStatus() == null
                ? false :
                deviceFreezerBean.getStatus());
        nameView.setOnClickListener(this);
        // The whole function view is clickable and leads to the freezer screen, just like the
        // name.
        functionView.setOnClickListener(this);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, so it is removed directly.
        container.removeView((View) object);
    }

    public void setFridgeData(Map<String, FridgeDescribeDomain> fridgeDescribeDomainMap,
                              final DeviceBean deviceFridge) {
        Log.e(TAG, "setFridgeData: 2");
        // Does nothing when either argument is null. Otherwise the map replaces domainMap even if
        // it has no entry for this fridge, and pages built afterwards read descriptions from it.
        if (fridgeDescribeDomainMap != null && deviceFridge != null) {
            this.domainMap = fridgeDescribeDomainMap;
            // The online config value "family_album" is read on every call and passed to
            // setSwitchStatus along with the fridge bean.
            String family_album = OnlineConfigAgent.getInstance().getConfigParams(activity
                    .getApplicationContext(), "family_album");
            FridgeDescribeDomain fridgeDescribeDomain = fridgeDescribeDomainMap.get(deviceFridge
                    .getDeviceId());
            if (fridgeDescribeDomain == null) {
                Log.e(TAG, "fridgeDescribeDomain: is null ");
            } else {

                FunctionListUtil functionListUtil = FunctionListUtil.getInstance(activity,
                        fridgeDescribeDomain);
                functionListUtil.setSwitchStatus(deviceFridge, family_album);
                List<FridgeFunctionDomain> switchFuncList = functionListUtil.getSwitchFuncList();
                List<FridgeFunctionDomain> newSwitchFuncList = new ArrayList<>();
                if (switchFuncList != null) {
                    // Keeps the first three switches: five give indices 0 to 2, two give both. A
                    // null list stores an empty list, so the page gets an empty grid.
                    if (switchFuncList.size() >= 3) {
                        for (int i = 0; i < 3; i++) {
                            newSwitchFuncList.add(switchFuncList.get(i));
                        }
                    } else {
                        newSwitchFuncList.addAll(switchFuncList);
                    }
                }
                switchFuncListMap.put(deviceFridge.getDeviceId(), newSwitchFuncList);
                // Rebuilds every page, since getItemPosition returns POSITION_NONE.
                notifyDataSetChanged();

            }
        }
    }

    public void setPoBiJiData(DevicePoBiJi pobiji) {
        Log.e(TAG, "setPoBiJiData: ");
        // getModels must not return null. The first three models are applied here even if
        // setPoBiJiModeData ran earlier, because a mode list set before blender data arrives is
        // only stored and never reapplied. A name selection therefore takes effect only when
        // setPoBiJiModeData is called after this method.
        this.devicePoBiJi = pobiji;
        // Up to the first three models are shown.
        List<DevicePoBiJi.ModelsBean> models = pobiji.getModels();
        List<DevicePoBiJi.ModelsBean> modelsBeen = new ArrayList<>();
        for (int i = 0; i < 3 && i < models.size(); i++) {
            modelsBeen.add(models.get(i));
        }
        setPobijiDataChange(modelsBeen);
    }

    public void setKettleData(DeviceKettle kettle) {
        this.deviceKettle = kettle;
        // A null function list stores the kettle but leaves the adapter and pages unchanged, with
        // no rebuild.
        List<DeviceKettle.FunctionModelsBean> functionModels = deviceKettle.getFunctionModels();
        if (functionModels != null) {
            List<DeviceKettle.FunctionModelsBean> modelsBeen = new ArrayList<>();
            // Keeps at most the first three function models, in their original order.
            if (functionModels.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    modelsBeen.add(functionModels.get(i));
                }
            } else {
                modelsBeen.addAll(functionModels);
            }
            setKettleDataChange(modelsBeen);

        }
    }

    public void setFreezerData(DeviceFreezer freezer) {
        this.deviceFreezer = freezer;
        // Freezer data is not trimmed. Every freezer page receives it on the rebuild.
        notifyDataSetChanged();
    }

    void setPobijiDataChange(List<DevicePoBiJi.ModelsBean> modelsBeen) {
        // The device record for the logged-in user's real name supplies the typeId that keys the
        // saved mode states. Without a record, the models are dropped and no rebuild happens.
        final DeviceBean deviceInfo = DeviceDaoUtils.getPoBiJiDeviceInfo(UserLoginConstant
                .getRealName());
        if (deviceInfo != null) {
            this.pobijiFunctionAdapter = getPoBiJIFunctionAdapter(modelsBeen, deviceInfo.getTypeId());
            notifyDataSetChanged();
        }
    }

    /**
     * Same lookup as for the blender: without a kettle record for the current user, the models are
     * dropped and no rebuild happens.
     */
    void setKettleDataChange(List<DeviceKettle.FunctionModelsBean> modelsBeen) {
        final DeviceBean deviceInfo = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant
                .getRealName());
        if (deviceInfo != null) {
            this.kettleFunctionAdapter = getKettleFunctionAdapter(modelsBeen, deviceInfo
                    .getTypeId());
            notifyDataSetChanged();
        }
    }

    /**
     * Draws each mode from its saved state under typeId and mode name. A stored "true" shows the
     * selected image. Anything else, including a missing value, shows the normal image and stores
     * "false", so a mode's first render saves "false" for it. With an empty typeId, nothing is
     * read or written.
     */
    private XBaseAdapter getPoBiJIFunctionAdapter(List<DevicePoBiJi.ModelsBean>
                                                          modelsBeen, final String finalTypeId) {
        return new XBaseAdapter<DevicePoBiJi.ModelsBean>(activity,
                modelsBeen, R.layout.device_manager_gv_item) {
            @Override
            public void convert(XViewHolder holder, DevicePoBiJi.ModelsBean item) {
                holder.setText(R.id.gridview_item_tv, item.getModeName());
                String modeName = item.getModeName();
                if (!TextUtils.isEmpty(finalTypeId)) {
                    Object o = GlobalSPUtil.get(mContext, finalTypeId, modeName, "");
                    if (o != null && o.equals("true")) {
                        GlobalSPUtil.put(mContext, finalTypeId, modeName, "true");
                        holder.setImageUrl(R.id.gridview_item_iv, item
                                .getOutSelectImage());
                    } else {
                        GlobalSPUtil.put(mContext, finalTypeId, modeName, "false");
                        holder.setImageUrl(R.id.gridview_item_iv, item
                                .getOutNormalImage());
                    }
                } else {
                    holder.setImageUrl(R.id.gridview_item_iv, item.getOutNormalImage
                            ());
                }
            }
        };
    }

    /**
     * Same rendering rule as the blender adapter, keyed by the kettle's model name.
     */
    private XBaseAdapter getKettleFunctionAdapter(List<DeviceKettle.FunctionModelsBean>
                                                          modelsBeen, final String finalTypeId) {
        return new XBaseAdapter<DeviceKettle.FunctionModelsBean>(activity,
                modelsBeen, R.layout.device_manager_gv_item) {
            @Override
            public void convert(XViewHolder holder, DeviceKettle.FunctionModelsBean item) {
                holder.setText(R.id.gridview_item_tv, item.getModelName());
                String modelName = item.getModelName();
                if (!TextUtils.isEmpty(finalTypeId)) {
                    Object o = GlobalSPUtil.get(mContext, finalTypeId, modelName, "");
                    if (o != null && o.equals("true")) {
                        GlobalSPUtil.put(mContext, finalTypeId, modelName, "true");
                        holder.setImageUrl(R.id.gridview_item_iv, item
                                .getOutSelectImage());
                    } else {
                        GlobalSPUtil.put(mContext, finalTypeId, modelName, "false");
                        holder.setImageUrl(R.id.gridview_item_iv, item
                                .getOutNormalImage());
                    }
                } else {
                    holder.setImageUrl(R.id.gridview_item_iv, item.getOutNormalImage
                            ());
                }
            }
        };

    }

    /**
     * Routes by type ID. Values of PoBiJiHelper.mPoBiJiTypeMap are checked first, then "4" for the
     * kettle and "-1" for the freezer. Unmatched IDs store nothing but still trigger a full
     * rebuild. Null data leaves that kind's command grid without an adapter on the next rebuild.
     */
    public void setDeviceCommandData(List<DeviceCommand.RetResultBean> data, String typeId) {
        if (PoBiJiHelper.mPoBiJiTypeMap.containsValue(typeId)) {
            this.pobijiCommand = data;
        } else if ("4".equals(typeId)) {
            this.kettleCommand = data;
        } else if ("-1".equals(typeId)) {
            this.freezerCommand = data;
        }
        notifyDataSetChanged();
    }

    public void setPoBiJiModeData(List<String> modeList) {
        // modeList must be non-null. When no blender data has been set, the list is only stored
        // and nothing else changes.
        this.modeList = modeList;
        if (devicePoBiJi != null) {
            List<DevicePoBiJi.ModelsBean> modelsBeen = new ArrayList<>();
            List<DevicePoBiJi.ModelsBean> models = devicePoBiJi.getModels();
            // Only an exact list of three names picks models by name, in the order of modeList.
            // For each name the first model with that mode name is taken, and names with no match
            // are skipped, so fewer than three may result. Any other size takes up to the first
            // three models.
            if (modeList.size() == 3) {
                for (String s : modeList) {
                    for (DevicePoBiJi.ModelsBean item : models) {
                        if (item.getModeName().equals(s)) {
                            modelsBeen.add(item);
                            break;
                        }

                    }
                }
            } else {
                for (int i = 0; i < 3 && i < models.size(); i++) {
                    modelsBeen.add(models.get(i));
                }
            }
            // An empty selection, such as three names none of which match, keeps the current
            // adapter.
            if (modelsBeen.size() > 0) {
                setPobijiDataChange(modelsBeen);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        Log.e(TAG, "getItemPosition: ");
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page. This is how
        // stored data reaches pages already on screen, and why the shared per-kind fields end up
        // holding the last page of each kind that was built.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view ID. Navigation uses the bean and name last stored for that kind.
        switch (v.getId()) {
            case R.id.tv_pobiji_name:
                startToPoBiJiActivity();
                break;
            case R.id.tv_kettle_name:
                startToKettleActivity();
                break;
            case R.id.tv_freezer_name:
            case R.id.xfl_func:
                startToFreezerActivity();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the grid's ID, not the item position, so any item opens the device screen.
        switch (parent.getId()) {
            case R.id.gv_pobiji_func:
                startToPoBiJiActivity();
                break;
            case R.id.gv_kettle_func:
                startToKettleActivity();
                break;
        }
    }

    private void startToFridgeActivity(FridgeDescribeDomain finalFridgeDescribeDomain1,
                                       DeviceBean deviceBean1,
                                       String fridgeName1) {
        // Needs a bean and a name. The description is passed on as given and may be null when
        // setFridgeData has not covered this fridge.
        if (deviceBean1 != null && fridgeName1 != null) {
            Bundle fridgeBundle = IntentHelper.getFridgeBundle(finalFridgeDescribeDomain1,
                    deviceBean1, fridgeName1);
            IntentHelper.startActivityWithBundle(activity, NewDeviceFridgeActivity.class,
                    fridgeBundle);
        }
    }

    private void startToPoBiJiActivity() {
        // Navigation needs the bean and name of the blender page tapped. The pobiji data
        // itself may still be null.
        if (devicePoBiJiBean != null && pobijiName != null) {
            Bundle pobijiBundle = IntentHelper.getPoBiJiBundle(devicePoBiJi, devicePoBiJiBean,
                    pobijiName);
            IntentHelper.startActivityWithBundle(activity, DevicePoBiJiActivity.class,
                    pobijiBundle);
        }
    }

    private void startToKettleActivity() {
        // Only the page bean and name are required; the kettle data itself may still be null.
        if (deviceKettleBean != null && kettleName != null) {
            Bundle kettleBundle = IntentHelper.getKettleBundle(deviceKettle, deviceKettleBean,
                    kettleName);
            IntentHelper.startActivityWithBundle(activity, DeviceKettleActivity.class,
                    kettleBundle);
        }
    }

    private void startToFreezerActivity() {
        // Only the page bean and name are required; the freezer data itself may still be null.
        if (deviceFreezerBean != null && freezerName != null) {
            Bundle freezerBundle = IntentHelper.getFreezerBundle(deviceFreezer, deviceFreezerBean,
                    freezerName);
            IntentHelper.startActivityWithBundle(activity, NewDeviceFreezerActivity.class,
                    freezerBundle);
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this adapter. It is handed to FridgeUtils in sendCommandBySetting and to each fridge page's
     * click helper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The dialog opens only once a fridge page has been built and the message carries
                // a list. The round dialog is cancelled for this message type either way. Each
                // message creates a new MoreDialog in caremaDialog, using the image time from
                // FridgeFunctionListClickUtil.
                case 1118465:
                    List<String> list = (List<String>) msg.obj;
                    if (fridgeFunctionListClickUtil != null) {
                        if (list != null) {
                            caremaDialog = new MoreDialog(
                                    activity, R.style.Dialog, list,
                                    FridgeFunctionListClickUtil.getImagetime());
                            if (caremaDialog != null) {
                                if (!caremaDialog.isShowing()) {
                                    caremaDialog.show();
                                }
                            }
                        }
                    }
                    DialogHelper.cancelRoundDialog();
                    break;
            }
        }
    };

    /**
     * A null or empty list is ignored and the current pages stay. mControlData is not recomputed
     * for the new list.
     */
    public void setDeviceStatusChanged(List<DeviceBean> currentDeviceList) {
        Log.e(TAG, "setDeviceStatusChanged: ");
        if (currentDeviceList != null) {
            if (currentDeviceList.size() > 0) {
                this.currentDeviceList = currentDeviceList;
                notifyDataSetChanged();
            }
        }

    }


}
