/*
 * Draws a device's switch list as grid items and turns taps into device commands, with an extra
 * temperature check for the quick-freeze switch. convert draws each SwitchesBean from its
 * instruction value, either as an on/off toggle or as a chosen level from its function list. It
 * also installs a click handler that captures that value. On a tap, the handler looks up the live
 * device by the deviceBean id and applies the check. If the device is online, it sends a toggled
 * value or opens a level picker whose choice is then sent.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceFreezerAdapter extends XBaseAdapter<DeviceFreezer.SwitchesBean> {

    /**
     * Only the device id is read from this record, to look up the live device on each tap.
     */
    private final DeviceBean deviceBean;

    public DeviceFreezerAdapter(Context context, List<DeviceFreezer.SwitchesBean> datas, int itemLayoutId, DeviceBean deviceBean) {
        super(context, datas, itemLayoutId);
        this.deviceBean = deviceBean;
    }

    @Override
    public void convert(XViewHolder holder, final DeviceFreezer.SwitchesBean modelsBean) {
        holder.setText(R.id.gridview_item_tv, modelsBean.getName());
        final TextView gridview_item_tv_state = holder.getView(R.id.gridview_item_tv_state);
        final ImageView gridview_item_iv = holder.getView(R.id.gridview_item_iv);

        // The icon is disabled by default; only a boolean true value enables it.
        gridview_item_iv.setEnabled(false);
        final String instructionValue = modelsBean.getInstructionValue();//获取选中指令数据，true或者高,中,低
        if (DeviceUtil.isBoolean(instructionValue)) {//true或者false
            if (Boolean.parseBoolean(instructionValue)) {
                gridview_item_tv_state.setVisibility(View.VISIBLE);
                gridview_item_tv_state.setText("开启");
                gridview_item_iv.setSelected(true);
                gridview_item_iv.setEnabled(true);
                holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOnIcon());//开启图标
            } else {
                gridview_item_tv_state.setVisibility(View.INVISIBLE);
                gridview_item_iv.setSelected(false);
                gridview_item_iv.setEnabled(false);
                holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOffIcon());//关闭图标
            }
        } else {//无级调速
            final List<String> functionList = modelsBean.getFunctionList();//获取功能列表，String[]{"高","中","低"}
            int choicePosition = 0;
            try {
                // Values that cannot be parsed stay at 0 and are drawn as off.
                choicePosition = Integer.parseInt(instructionValue);//选中项的位置
            } catch (Exception e) {

            }
            if (choicePosition == 0) {
                gridview_item_tv_state.setVisibility(View.INVISIBLE);
                holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOffIcon());//关闭图标
            } else {
                holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOnIcon());//开启图标
                // The level text is the functionList entry at the parsed index, so a value of "1"
                // shows the second entry; the index must be below the list size.
                String choiceText = functionList.get(choicePosition);
                gridview_item_tv_state.setVisibility(View.VISIBLE);
                gridview_item_tv_state.setText(choiceText);
            }
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                // The quick-freeze check applies only when switching on, that is, when the
                // captured value is "false"; it scans every attribute for
                // freezerTargetTemperatureC.
                if (modelsBean.getName().equals("速冻")) {
                    if (instructionValue.equals("false")) {
                        Iterator<Map.Entry<String, uSDKDeviceAttribute>> entries = usdkDevice.getAttributeMap().entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry<String, uSDKDeviceAttribute> entry = entries.next();
                            uSDKDeviceAttribute thisEntry = entry.getValue();
                            if (thisEntry.getAttrName().equals("freezerTargetTemperatureC")) {//如果是冷冻区的温度
                                int freezerTargetTemperatureC = Integer.parseInt(thisEntry.getValue());
                                // Example: a target of -10 is >= -12, so a toast appears and the
                                // handler returns without sending; a target of -18 passes and the
                                // normal send path runs.
                                if (freezerTargetTemperatureC >= -12) {//高于-12摄氏度的时候,不能速冻
                                    ToastUtils.show(mContext, "冷冻区设置温度>=-12,不能进入速冷模式", Toast.LENGTH_SHORT);
                                    return;
                                }
                            }
                        }
                    }
                }
                // A command is sent only to an online device: a boolean switch is flipped, and any
                // other switch opens a level picker.
                if (DeviceUtil.isOnline(usdkDevice, mContext)) {//设备在线详情
                    if (DeviceUtil.isBoolean(instructionValue)) {
                        // "false" sends "true", and any other captured value sends "false", even
                        // if the device has changed since the item was drawn.
                        String sendValue = "false".equals(instructionValue) ? "true" : "false";
                        USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, modelsBean.getSetCommID(), sendValue, "16");
                    } else {
                        List<String> instructionList = modelsBean.getInstructionList();//获取指令列表
                        List<String> functionList = modelsBean.getFunctionList();//获取功能列表
                        DialogFactory.getSelectItemDialog((Activity) mContext, functionList, instructionList, instructionValue, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发送指令，提交Dialog
                                String sendValue = (String) v.getTag();
                                USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, modelsBean.getSetCommID(), sendValue, "16");
                            }
                        }).show();
                    }
                }
            }
        });
    }
}
