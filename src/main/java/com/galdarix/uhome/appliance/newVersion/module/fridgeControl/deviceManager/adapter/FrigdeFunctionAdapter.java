/*
 * Binds fridge function entries to grid cells, each with a name, an icon looked up by that name
 * (or a default drawable) and a status label. getView picks the status rule by comparing the entry
 * name with string resources. Ambient temperature and humidity show the raw value with a unit.
 * Sterilization and the two intelligent-temperature entries go through specialFunctionStatus, and
 * all other entries show the label only for "ON". setSpecialFunctionStatus then runs last and may
 * override the cell for certain device type ids. deviceBean is set by a constructor or setData and
 * read by both steps; when it is null, the type-specific rules are skipped.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.FridgeHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FrigdeFunctionAdapter extends BaseAdapter {

    private String TAG = FrigdeFunctionAdapter.class.getSimpleName();
    /**
     * For devices other than the one type id checked in isOpenIntelligentTemperature, the first
     * intelligent-temperature entry counts as on when its value differs from this constant, and
     * the second counts as on when it equals it.
     */
    public static final String SMART_FUNC_PARAM_VALUE = "301000";

    private Context context;

    /**
     * The first two constructors replace this list with the caller's list reference, so setData
     * clears and refills that same caller-owned list.
     */
    private List<FridgeFunctionDomain> switchFuncList = new ArrayList<>();

    private Map<String, IconDomain> switch_ic_map;

    private DeviceBean deviceBean;

    public FrigdeFunctionAdapter(Context context, List<FridgeFunctionDomain> switchFuncList, Map<String, IconDomain> switch_ic_map) {
        this.context = context;
        this.switchFuncList = switchFuncList;
        this.switch_ic_map = switch_ic_map;
    }

    public FrigdeFunctionAdapter(Context context, List<FridgeFunctionDomain> switchFuncList, Map<String, IconDomain> switch_ic_map, DeviceBean deviceBean) {
        this.context = context;
        this.switchFuncList = switchFuncList;
        this.switch_ic_map = switch_ic_map;
        this.deviceBean = deviceBean;
    }


    /**
     * This constructor keeps the empty list from the field initializer, so getCount returns 0
     * until setData is called.
     */
    public FrigdeFunctionAdapter(Context context, Map<String, IconDomain> switch_ic_map) {
        this.context = context;
        this.switch_ic_map = switch_ic_map;
    }


    /**
     * The null check covers a constructor that was given a null list; list itself must be non-null
     * or addAll throws.
     */
    public void setData(List<FridgeFunctionDomain> list, DeviceBean deviceBean) {
        if (switchFuncList == null) {
            switchFuncList = new ArrayList<>();
        }
        switchFuncList.clear();
        switchFuncList.addAll(list);
        this.deviceBean = deviceBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return switchFuncList == null ? 0 : switchFuncList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null guard here, unlike getCount.
        return switchFuncList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.header_gridview_item, null);
            viewHolder = new ViewHolder();
            viewHolder.functionName = (TextView) convertView.findViewById(R.id.gridview_item_tv);
            viewHolder.functionLogo = (ImageView) convertView.findViewById(R.id.gridview_item_iv);
            viewHolder.functionStatus = (TextView) convertView.findViewById(R.id.gridview_item_tv_state);
            // The holder is stored as the tag so that recycled views reuse their looked-up
            // children instead of calling findViewById again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FridgeFunctionDomain fridgeFunctionDomain = switchFuncList.get(position);
        viewHolder.functionName.setText(fridgeFunctionDomain.func_name);
        // switch_ic_map must be non-null. A name with no icon entry falls back to the default
        // drawable.
        IconDomain iconDomain = switch_ic_map.get(fridgeFunctionDomain.func_name);
        int id = iconDomain != null ? iconDomain.icon : R.drawable.control_ic_default_xml;
        viewHolder.functionLogo.setImageResource(id);
        // The label is reset to visible because a recycled view may still be INVISIBLE from an
        // earlier row; the branches below hide it again where needed.
        viewHolder.functionStatus.setVisibility(View.VISIBLE);
        // func_name must be non-null and must match the localized resource text exactly for a
        // branch to apply.
        if (fridgeFunctionDomain.func_name.equals(context.getString(R.string.tft_function_ambient_temp))) {
            LogUtil.e(TAG, "更新显示环境温度" + fridgeFunctionDomain.func_param_value);
            // A null value shows "--". Otherwise, for example, "5" becomes "5°".
            viewHolder.functionStatus.setText(fridgeFunctionDomain.func_param_value == null ? "--" : fridgeFunctionDomain.func_param_value + "°");
        } else if (fridgeFunctionDomain.func_name.equals(context.getString(R.string.tft_function_ambient_humidity))) {
            LogUtil.e(TAG, "更新显示环境湿度" + fridgeFunctionDomain.func_param_value);
            viewHolder.functionStatus.setText(fridgeFunctionDomain.func_param_value == null ? "--" : fridgeFunctionDomain.func_param_value + "% ");
        } else if (fridgeFunctionDomain.func_name.equals(context.getString(R.string.tft_function_keshi_sterilization))) {
            // The entry is off only for exactly "0". Any other non-null value shows the on state.
            boolean isOff = "0".equals(fridgeFunctionDomain.func_param_value);
            specialFunctionStatus(viewHolder, fridgeFunctionDomain, isOff);
        } else if (fridgeFunctionDomain.func_name.equals(context.getString(R.string.tft_function_intelligent_temperature))) {
            // Without a deviceBean the type id passed is null, which selects the
            // SMART_FUNC_PARAM_VALUE branch of isOpenIntelligentTemperature.
            specialFunctionStatus(viewHolder, fridgeFunctionDomain, isOpenIntelligentTemperature(fridgeFunctionDomain, deviceBean == null ? null : deviceBean.getTypeId()));
        }else if (fridgeFunctionDomain.func_name.equals(context.getString(R.string.tft_function_intelligent_temperature2))) {
            specialFunctionStatus(viewHolder, fridgeFunctionDomain, isOpenIntelligentTemperature(fridgeFunctionDomain, deviceBean == null ? null : deviceBean.getTypeId()));
        } else if ("ON".equals(fridgeFunctionDomain.func_param_value)) {
            viewHolder.functionStatus.setText("开启");
            viewHolder.functionStatus.setVisibility(View.VISIBLE);
            viewHolder.functionLogo.setEnabled(false);
        } else {
            viewHolder.functionStatus.setVisibility(View.INVISIBLE);
            viewHolder.functionLogo.setEnabled(true);
        }
        // This runs after the branches so that its device-specific settings replace theirs.
        setSpecialFunctionStatus(viewHolder, fridgeFunctionDomain);
        return convertView;
    }

    /**
     * For one device type and the treasures entry, the label is always shown, and "ON" or "OFF"
     * swaps the name and icon; any other value keeps what getView set. For the power purify entry,
     * two type ids read an attribute value through FridgeHelper and treat "0" as off. Other type
     * ids leave the cell unchanged.
     */
    void setSpecialFunctionStatus(ViewHolder viewHolder, FridgeFunctionDomain functionDomain) {
        Log.i("FridgeFunctionAdapter", "name = " + functionDomain.func_name + "; value = " + functionDomain.func_param_value + "; time value = " + functionDomain.func_param_time_value);
        // getTypeId must be non-null here, because equals is called on it.
        if (deviceBean != null &&
                deviceBean.getTypeId().equals("111c120024000810010200618005094200000000000000000000000000000000") &&
                functionDomain.func_name.equals(context.getString(R.string.treasures))) {
            viewHolder.functionStatus.setVisibility(View.VISIBLE);
            viewHolder.functionStatus.setText("开启");
            if ("ON".equals(functionDomain.func_param_value)) {
                viewHolder.functionLogo.setEnabled(true);
                viewHolder.functionName.setText(R.string.cold_storage);
                viewHolder.functionLogo.setImageResource(R.drawable.icon_treasures_cold);
            } else if("OFF".equals(functionDomain.func_param_value)){
                viewHolder.functionLogo.setEnabled(false);
                viewHolder.functionName.setText(R.string.treasures);
                viewHolder.functionLogo.setImageResource(R.drawable.icon_kzhenpin_up);
            }
        }
        if (deviceBean != null && functionDomain.func_name.equals(context.getString(R.string.power_purify))) {
            Log.e(TAG, "强效净化" + functionDomain.mMap);
            if (deviceBean.getTypeId().equals("111c120024000810010100618005970000000000000000000000000000000000")) {
                boolean isOff = "0".equals(FridgeHelper.getInstance().get553AttrValue(functionDomain));
                specialFunctionStatus(viewHolder, functionDomain, isOff);
            }else if(deviceBean.getTypeId().equals("2010f0c2107387200121006180059741000000000000618004674600000000c0")){
                boolean isOff = "0".equals(FridgeHelper.getInstance().get551AttrValue(functionDomain));
                specialFunctionStatus(viewHolder, functionDomain, isOff);
            }
        }
    }

    /**
     * Shows the on state only when the value is non-null and isOff is false. For example, value
     * "1" with isOff false shows the label and disables the logo, while a null value always hides
     * the label.
     */
    void specialFunctionStatus(ViewHolder viewHolder, FridgeFunctionDomain functionDomain, boolean isOff) {
        if (functionDomain.func_param_value != null && !isOff) {
            viewHolder.functionStatus.setText("开启");
            viewHolder.functionStatus.setVisibility(View.VISIBLE);
            viewHolder.functionLogo.setEnabled(false);
        } else {
            viewHolder.functionStatus.setVisibility(View.INVISIBLE);
            viewHolder.functionLogo.setEnabled(true);
        }
    }

    /**
     * For the one listed type id the values are compared with "1", and for all other ids with
     * SMART_FUNC_PARAM_VALUE; the two entry names are inverted. For example, on a generic device
     * the value "301000" gives false for the first entry and true for the second. Any other name
     * gives false.
     */
    private boolean isOpenIntelligentTemperature(FridgeFunctionDomain functionDomain, String deviceTypeId) {
        String functionDomainName = functionDomain.func_name;
        String functionDomainValue = functionDomain.func_param_value;

        if ("2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(deviceTypeId)) {
            if (functionDomainName.equals(context.getString(R.string.tft_function_intelligent_temperature))) {
                return !"1".equals(functionDomainValue);
            }else if(functionDomainName.equals(context.getString(R.string.tft_function_intelligent_temperature2))){
                return "1".equals(functionDomainValue);
            }
            return false;
        } else {
            if (functionDomainName.equals(context.getString(R.string.tft_function_intelligent_temperature))) {
                return !SMART_FUNC_PARAM_VALUE.equals(functionDomainValue);
            }else if (functionDomainName.equals(context.getString(R.string.tft_function_intelligent_temperature2))) {
                return SMART_FUNC_PARAM_VALUE.equals(functionDomainValue);
            }
            return false;
        }

    }

    public class ViewHolder {
        public TextView functionName;
        public ImageView functionLogo;
        public TextView functionStatus;
    }
}
