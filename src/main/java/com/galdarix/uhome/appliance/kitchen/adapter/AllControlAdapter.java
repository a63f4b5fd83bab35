/*
 * Lists a device's modes as tappable image-and-name rows and keeps one persisted "true"/"false"
 * flag per mode under the device's typeId. Binding reads each flag to pick the selected or normal
 * image and writes it back, so a missing flag becomes "false". A click on an online device checks
 * the type and lock rules, sends commands through USDKDeviceHelper, flips the flags and then
 * clears every other mode's flag with doNotifyDataSetChanged. setData must supply the list,
 * typeId, poBiJi and deviceBean before rows are bound or clicked.
 */
package com.galdarix.uhome.appliance.kitchen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;
import java.util.Map;

/**
 * 全部模式
 */

public class AllControlAdapter extends RecyclerView.Adapter<AllControlAdapter.MyViewHolder> {
    private DevicePoBiJi poBiJi;
    private DeviceBean deviceBean;
    private String typeId;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<DevicePoBiJi.ModelsBean> model;
    private OnItemClickListener mOnItemClickListener;
    private RequestOptions options;

    public AllControlAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(this.mContext);
        this.options = new RequestOptions();
        // Image corners are rounded by 5 dp, converted to pixels for this context, and the loading
        // icon is shown both while an image loads and when it fails.
        this.options = this.options.optionalTransform(new RoundedCorners(Utils.dpToPx(mContext, 5))).error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading);
    }


    @Override
    public AllControlAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing false for attachToRoot leaves adding the row to its parent to the RecyclerView.
        View vdsItem = mLayoutInflater.inflate(R.layout.item_control, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(vdsItem);
        viewHolder.ll = (LinearLayout) vdsItem.findViewById(R.id.ll_control_1);
        viewHolder.img = (ImageView) vdsItem.findViewById(R.id.img);
        viewHolder.text = (TextView) vdsItem.findViewById(R.id.text);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.text.setText(model.get(position).getModeName());
        holder.img.setEnabled(false);
        final String sp_key = model.get(position).getModeName();
        // The default "" matches neither branch's test, so a mode with no stored flag takes the
        // else branch and is stored as "false".
        String markValue = (String) GlobalSPUtil.get(mContext, typeId, sp_key, "");
        if (markValue != null && markValue.equals("true")) {
            GlobalSPUtil.put(mContext, typeId, sp_key, "true");
            holder.img.setSelected(true);
            holder.img.setEnabled(true);
            holder.text.setTextColor(Color.parseColor("#ffa000"));
            Glide.with(mContext).load(model.get(position).getInSelectImage()).into(holder.img);
            // A row bound as selected resets every other mode to "false", so the last selected
            // mode bound wins if more than one was stored as "true".
            doNotifyDataSetChanged(sp_key);
        } else {
            GlobalSPUtil.put(mContext, typeId, sp_key, "false");
            holder.img.setSelected(false);
            holder.img.setEnabled(false);
            holder.text.setTextColor(Color.parseColor("#000000"));
            Glide.with(mContext).load(model.get(position).getInNormalImage()).into(holder.img);
        }


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The device is looked up by the id of the deviceBean passed to setData.
                uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                Map<String, String> instruction = null;
                boolean isLockSpecial = false;
                // Only stop-capable types get a stop instruction map; for all other types
                // instruction stays null, so deselecting a mode sends nothing unless the
                // single-type branch below applies.
                if (Common.isStopDevice(typeId)) {
                    instruction = DeviceUtil.getInstance().getInstructionStop(poBiJi);
                } else {
                    if (typeId.equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                        isLockSpecial = DeviceUtil.getInstance().isModeSpecialNoToast(mContext);
                        // When the special mode is active for this type, the mode key is sent with
                        // "true" and the click ends before the online check, so no flag changes.
                        if (isLockSpecial) {
                            DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstructionBean = model.get(position).getControlInstruction();
                            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, controlInstructionBean.getInstructionKey(), "true", "28");
                            return;
                        }
                    }
                    // With a locked special mode, the click ends here without sending a command or
                    // touching any flag.
                    if( DeviceUtil.getInstance().isLockSpecialMode(mContext)){
                        // a locked special mode blocks switching modes here
                        return;
                    }
                }
                // Offline devices ignore the click; nothing is sent or stored.
                boolean bl = DeviceUtil.isOnline(usdkDevice, mContext);
                if (bl) {
                    FunctionClickUtil.umengPoBiJiFunctionAgent(mContext, sp_key);
                    MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGEPBJSELECTMODEL, sp_key);
                    // A flag of "false" means the mode is being selected; any other value, in
                    // practice "true" from binding, sends the deselect branch.
                    String value = (String) GlobalSPUtil.get(mContext, typeId, sp_key, "");
                    if (value != null && value.equals("false")) {
                        if (Common.isStopLeHuoDevice(typeId)) {
                            if (instruction != null) {
                                // Each stop entry is sent together with the mode's own key and
                                // value; a null map sends nothing, yet the flag below still
                                // becomes "true".
                                for (Map.Entry<String, String> entry : instruction.entrySet()) {
                                    DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstructionBean = model.get(position).getControlInstruction();
                                    USDKDeviceHelper.getInstance().sendSpecialCommand(mContext, usdkDevice, entry.getKey(), entry.getValue(), controlInstructionBean.getInstructionKey(), controlInstructionBean.getInstructionValue(), "28");
                                }
                            }
                            GlobalSPUtil.put(mContext, typeId, sp_key, "true");
                            HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);
                            doNotifyDataSetChanged(sp_key);
                        } else if (Common.isStartKA2Device(typeId)) {
                            boolean stopMode = Common.isStopDevice(typeId);
                            if (stopMode) {
                                //暂停无法使用
                                boolean isPoBiJiProgress = DeviceUtil.isPoBiJiProgress(mContext);
                                boolean isPobijiDIYStatus = DeviceUtil.isPoBiJiDIYStatus(mContext);
                                // Selection is refused only when the device is both in progress
                                // and in DIY status; either alone lets it through.
                                if (isPoBiJiProgress && isPobijiDIYStatus) {
                                    return;
                                }
                            }
                            DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstructionBean = model.get(position).getControlInstruction();
                            // The mode's key and value are sent together with "on/off" set to
                            // "true" in one special command.
                            USDKDeviceHelper.getInstance().sendSpecialCommand(mContext, usdkDevice, controlInstructionBean.getInstructionKey(), controlInstructionBean.getInstructionValue(), "on/off", "true", "28");
                            GlobalSPUtil.put(mContext, typeId, sp_key, "true");
                            HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);
                            doNotifyDataSetChanged(sp_key);
                        } else {
                            boolean stopMode = Common.isStopDevice(typeId);
                            if (stopMode) {
                                //暂停无法使用
                                boolean isPoBiJiProgress = DeviceUtil.isPoBiJiProgress(mContext);
                                boolean isPobijiDIYStatus = DeviceUtil.isPoBiJiDIYStatus(mContext);
                                if (isPoBiJiProgress && isPobijiDIYStatus) {
                                    return;
                                }
                            }

                            DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstructionBean = model.get(position).getControlInstruction();
                            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, controlInstructionBean.getInstructionKey(), controlInstructionBean.getInstructionValue(), "28");
                            GlobalSPUtil.put(mContext, typeId, sp_key, "true");
                            HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);
                        }

                    } else {
                        // For this single type, deselecting also switches the device off through
                        // "on/off" = "false".
                        if (typeId.equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, "on/off", "false", "28");
                        }
                        // The flag returns to "false" only when a stop map exists; without one it
                        // stays "true" and only the other modes are cleared.
                        if (instruction != null) {
                            GlobalSPUtil.put(mContext, typeId, sp_key, "false");
                            for (Map.Entry<String, String> entry : instruction.entrySet()) {
                                USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, entry.getKey(), entry.getValue(), "28");
                            }
                        }
                    }
                    // Every path that reaches this point clears the other modes, including the
                    // last select branch, which has no call of its own.
                    doNotifyDataSetChanged(sp_key);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData is called, so binding never reads a null list.
        return model == null ? 0 : model.size();
    }

    /**
     * Its views are looked up in onCreateViewHolder instead of this constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll;
        private ImageView img;
        private TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Only stores references; the list is not redrawn until the adapter is notified of the change.
     */
    public void setData(List<DevicePoBiJi.ModelsBean> modelsBeanList, String typeId, DevicePoBiJi poBiJi, DeviceBean deviceBean) {
        this.model = modelsBeanList;
        this.typeId = typeId;
        this.poBiJi = poBiJi;
        this.deviceBean = deviceBean;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Writes "false" for every mode whose name differs from sp_key and leaves sp_key's own flag
     * untouched. For modes A, B and C with sp_key B, A and C become "false" and B keeps its value.
     * No views are refreshed here; the new flags show on the next bind.
     */
    private void doNotifyDataSetChanged(String sp_key) {
        for (DevicePoBiJi.ModelsBean modelsBean : model) {
            if (!modelsBean.getModeName().equals(sp_key)) {
                GlobalSPUtil.put(mContext, typeId, modelsBean.getModeName(), "false");
            }
        }
    }

}
