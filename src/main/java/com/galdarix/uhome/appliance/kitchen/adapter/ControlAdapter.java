/*
 * Renders a device's modes as tappable tiles and turns taps into device commands, keeping each
 * mode's selected flag in GlobalSPUtil under the current typeId and the mode name. Binding reads
 * the stored flag to pick the highlight colour and image. A click runs lock checks, then sends
 * start or stop instructions through USDKDeviceHelper and rewrites the stored flags so that at
 * most one mode stays "true". Position 3 is a fixed "all" tile that only forwards to the item
 * listener. setData must run before the first bind or click, because model, typeId, poBiJi and
 * deviceBean are used without null checks.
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

public class ControlAdapter extends RecyclerView.Adapter<ControlAdapter.MyViewHolder> {

    /**
     * Kept for GlobalSPUtil calls and Glide loads made after construction, including inside click
     * handlers.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Mode definitions supplied by setData; the list order sets the tile position, and position 3
     * is taken over by the "all" tile.
     */
    private List<DevicePoBiJi.ModelsBean> model;
    private RequestOptions options;
    /**
     * Namespace for the stored per-mode flags and the key for the model-specific branches in the
     * click handler.
     */
    private String typeId;
    private DevicePoBiJi poBiJi;
    private DeviceBean deviceBean;


    public ControlAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

        // Rounded 5dp corners, with the loading icon used as both placeholder and error image.
        options = new RequestOptions();
        options = options.optionalTransform(new RoundedCorners(Utils.dpToPx(mContext, 5)))
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_control, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        holder.ll = v.findViewById(R.id.ll_control_1);
        holder.img = v.findViewById(R.id.img);
        holder.text = v.findViewById(R.id.text);



        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The mode name is both the label and the GlobalSPUtil key, so two modes with the same
        // name share one stored flag.
        holder.text.setText(model.get(position).getModeName());
        holder.img.setEnabled(false);

        final String sp_key = model.get(position).getModeName();

        // Any value other than the exact string "true", including the "" default for a mode never
        // stored, falls into the unselected branch, which then writes "false".
        String spValue = (String) GlobalSPUtil.get(mContext, typeId, sp_key, "");
        if (spValue != null && spValue.equals("true")) {
            GlobalSPUtil.put(mContext, typeId, sp_key, "true");
            holder.img.setSelected(true);
            holder.img.setEnabled(true);
            holder.text.setTextColor(Color.parseColor("#ffa000"));
            // Only positions 0 to 2 load their remote image here; position 3 gets a local icon
            // below.
            if (position < 3) {
                Glide.with(mContext)
                        .load(model.get(position).getInSelectImage())
                        .into(holder.img);
            }
            // Binding a selected tile stores "false" for every other mode, so if two flags were
            // "true", the later-bound one wins.
            doNotifyDataSetChanged(sp_key);
        }else {
            GlobalSPUtil.put(mContext, typeId, sp_key, "false");
            holder.img.setSelected(false);
            holder.img.setEnabled(false);
            holder.text.setTextColor(Color.parseColor("#000000"));
            if (position < 3) {
                Glide.with(mContext)
                        .load(model.get(position).getInNormalImage())
                        .into(holder.img);
            }
        }

        // Runs after the selection styling, so the "all" tile keeps its colour and enabled state
        // but always gets this text and icon.
        if (position == 3) {
            holder.text.setText("全部");
            holder.img.setImageResource(R.drawable.icon_all);
        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Resolved on each click from deviceBean, so the command goes to whichever device
                // was passed to the latest setData.
                uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());

                // The "all" tile skips every lock, online and command step and only notifies the
                // listener.
                if (position == 3) {
                    mOnItemClickListener.onItemClick(v, position);
                } else {
                    // 任意机型关机的指令键值对
                    Map<String, String> stopInstructionMap = null;
                    // 先获取对应的按键的关机
                    if (Common.isStopDevice(typeId)) {
                        // Stop instructions are fetched only for stop-capable types; for other
                        // types the map stays null, so the "turn off" branch below sends nothing
                        // and leaves the flag unchanged.
                        stopInstructionMap = DeviceUtil.getInstance().getInstructionStop(poBiJi);
                    } else {

                        // For this one typeId, in the special-mode state, the tapped mode's key is
                        // sent with the value "true", and the method returns before the online
                        // check, the analytics and any stored-flag update.
                        if (typeId.equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                            if (DeviceUtil.getInstance().isModeSpecialNoToast(mContext)) {
                                DevicePoBiJi.ModelsBean.ControlInstructionBean control = model.get(position).getControlInstruction();
                                USDKDeviceHelper.getInstance().sendCommand(mContext, uSDKDevice, control.getInstructionKey(), "true", "28");

                                return;
                            }
                        }

                        // 判断如果模式过程中锁定模式不可选择 不能开关机
                        if (DeviceUtil.getInstance().isLockSpecialMode(mContext)) {
                            // A locked special mode makes the tap do nothing.
                            return;
                        }
                    }

                    // An offline device ignores the tap entirely, so stored flags change only when
                    // a command is actually attempted.
                    if (DeviceUtil.isOnline(uSDKDevice, mContext)) {
                        // 友盟
                        FunctionClickUtil.umengPoBiJiFunctionAgent(mContext, sp_key);
                        MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGEPBJSELECTMODEL, new String[] {sp_key});

                        // 获取当前的状态用来控制开关类的和关机类型的模式
                        String spValue = (String) GlobalSPUtil.get(mContext, typeId, sp_key, "");

                        // "false" means the mode is off and the tap starts it; any other value,
                        // including "" for a mode never bound, takes the stop path.
                        if (spValue != null && spValue.equals("false")) {

                            // 如果是强势开机 就是关机指令加上开关类的
                            if (Common.isStopLeHuoDevice(typeId)) {
                                if (stopInstructionMap != null) {
                                    // Each stop key/value pair is sent in one special command
                                    // together with the tapped mode's own instruction, so stop and
                                    // start go out together.
                                    for (Map.Entry entry : stopInstructionMap.entrySet()) {
                                        DevicePoBiJi.ModelsBean.ControlInstructionBean control = model.get(position).getControlInstruction();
                                        USDKDeviceHelper.getInstance().sendSpecialCommand(mContext, uSDKDevice, (String)entry.getKey(), (String)entry.getValue(), control.getInstructionKey(), control.getInstructionValue(), "28");
                                    }
                                }

                                // Marked "true", reported through HttpAsynTask, and then every
                                // other mode is cleared to "false".
                                GlobalSPUtil.put(mContext, typeId, sp_key, "true");

                                HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);

                                doNotifyDataSetChanged(sp_key);
                            } else if (Common.isStartKA2Device(typeId)) {
                                // 开机的  判断是否属于进行中DIY
                                if (Common.isStopDevice(typeId)) {
                                    // On stop-capable types, a DIY program still running blocks a
                                    // new mode from starting.
                                    if (DeviceUtil.isPoBiJiProgress(mContext)) {
                                        if (DeviceUtil.isPoBiJiDIYStatus(mContext)) {
                                            return;
                                        }
                                    }
                                }

                                DevicePoBiJi.ModelsBean.ControlInstructionBean control = model.get(position).getControlInstruction();
                                // Sends the mode instruction together with "on/off" = "true", so
                                // the device is powered on in the same command.
                                USDKDeviceHelper.getInstance().sendSpecialCommand(mContext, uSDKDevice, control.getInstructionKey(), control.getInstructionValue(),  "on/off", "true", "28");

                                GlobalSPUtil.put(mContext, typeId, sp_key, "true");

                                HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);

                                doNotifyDataSetChanged(sp_key);
                            } else {
                                // 开机的  判断是否属于进行中DIY
                                if (Common.isStopDevice(typeId)) {
                                    if (DeviceUtil.isPoBiJiProgress(mContext)) {
                                        if (DeviceUtil.isPoBiJiDIYStatus(mContext)) {
                                            return;
                                        }
                                    }
                                }

                                DevicePoBiJi.ModelsBean.ControlInstructionBean control = model.get(position).getControlInstruction();
                                // The plain case sends only the mode's key and value; the clearing
                                // of the other modes is left to the shared call after the branch.
                                USDKDeviceHelper.getInstance().sendCommand(mContext, uSDKDevice, control.getInstructionKey(), control.getInstructionValue(), "28");

                                GlobalSPUtil.put(mContext, typeId, sp_key, "true");

                                HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);

                            }

                        } else {

                            // For this typeId an explicit "on/off" = "false" goes out before any
                            // stop instructions.
                            if (typeId.equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                                // 有一台机型特殊
                                USDKDeviceHelper.getInstance().sendCommand(mContext, uSDKDevice, "on/off", "false", "28");
                            }

                            if (stopInstructionMap != null) {
                                // The flag goes back to "false" only when stop instructions exist;
                                // with a null map the mode stays stored as "true".
                                GlobalSPUtil.put(mContext, typeId, sp_key, "false");
                                for (Map.Entry entry : stopInstructionMap.entrySet()) {
                                    USDKDeviceHelper.getInstance().sendCommand(mContext, uSDKDevice, (String)entry.getKey(), (String)entry.getValue(), "28");
                                }
                            }

                        }

                        // Runs for every online tap, so after it only sp_key can still be "true".
                        // The tiles do not restyle until they are bound again, because nothing
                        // here notifies the RecyclerView.
                        doNotifyDataSetChanged(sp_key);
                    }


                }
            }
        });

    }


    //返回数据总数
    @Override
    public int getItemCount() {
        // A null list, before setData, shows an empty grid.
        return model == null ? 0 : model.size();
    }

    /**
     * Replaces the list and device context without refreshing the view; the caller has to notify
     * the adapter.
     */
    public void setData(List<DevicePoBiJi.ModelsBean> model, String type, DevicePoBiJi poBiJi, DeviceBean deviceBean) {
        this.model = model;
        this.typeId = type;
        this.poBiJi = poBiJi;
        this.deviceBean = deviceBean;
    }

    /**
     * Returns the same list reference held by the adapter, so changes to it alter what later binds
     * show.
     */
    public List<DevicePoBiJi.ModelsBean> getData() {
        return model;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private ImageView img;
        private TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Used only for the "all" tile, without a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Despite its name, it only writes "false" for every mode whose name differs from affordMode
     * and does not redraw anything. For example, with modes A, B and C and affordMode B, A and C
     * become "false" and B's stored value is left untouched.
     */
    private void doNotifyDataSetChanged(String affordMode) {
        for (DevicePoBiJi.ModelsBean mode : model) {
            if (!mode.getModeName().equals(affordMode)) {
                GlobalSPUtil.put(mContext, typeId, mode.getModeName(), "false");
            }
        }
    }

}
