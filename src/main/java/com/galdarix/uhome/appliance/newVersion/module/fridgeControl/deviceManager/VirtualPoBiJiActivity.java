/*
 * Shows a virtual PoBiJi device. onCreate reads the device description from "pobiji_kasarte.json",
 * builds a grid cell for each mode, and keeps each mode's on/off state as the string "true" or
 * "false" in GlobalSPUtil. The store is SP_Name and the key is "VIR" plus the mode name. Tapping a
 * cell flips its stored flag and repaints the cell at once; scrolling redraws from the store, so
 * the screen and the store agree. The edit view opens a dialog whose accepted name only replaces
 * the name label.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFuncMap;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.IconDomain;

import java.util.HashMap;
import java.util.List;

public class VirtualPoBiJiActivity extends BaseTitleActivity {
    /**
     * Same object as the activity, captured by the cell and dialog listeners.
     */
    private Context mContext;
    /**
     * Cached device record. It is only read for its name when the rename dialog opens; if it is
     * null, renaming logs and does nothing.
     */
    private DeviceBean currentDevice;

    @BindView(R.id.gv_device_pobiji)
    HeaderGridView gv_device_pobiji;

    @BindView(R.id.pobiji_control_device_status)
    TextView pobiji_control_device_status;

    @BindView(R.id.pobiji_control_device_name)
    TextView pobiji_control_device_name;

    private static final String STATUS_ON = "true"; //设备开启
    private static final String STATUS_OFF = "false";//设备关闭
    /**
     * Maps a mode name to its icon entry; getPoBiJiImageResource searches it by mode name.
     */
    private HashMap<String, IconDomain> switch_ic_map;
    /**
     * Store name that keeps the mode flags of one sub-type apart from those of other sub-types.
     */
    private String SP_Name;

    private String typeId;//设备子分类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("虚拟体验");
        mContext = VirtualPoBiJiActivity.this;
        switch_ic_map = FridgeFuncMap.initPoBiJiAllIconMap(activity);
        // The rest of onCreate dereferences this result without a check, so the JSON must load and
        // parse.
        DevicePoBiJi devicePoBiJi = HttpAsynTask.getInstance().getLocalDeviceJson(VirtualPoBiJiActivity.this, "pobiji_kasarte.json", DevicePoBiJi.class);

        FridgeUtils.initDeviceStatus(this, pobiji_control_device_status, true);
        typeId = devicePoBiJi.getTypeId();//子类型

        SP_Name = "PBJ_" + typeId;//格式举例 ： PBJ_1234，PBJ：破壁机，1234：子类型

        // 从缓存的设备信息中取出当前操作设备的信息
        currentDevice = DeviceDaoUtils.getPoBiJiDeviceInfo(UserLoginConstant.getRealName());
        final List<DevicePoBiJi.ModelsBean> mDataMode = devicePoBiJi.getModels();//子模式
        gv_device_pobiji.setAdapter(new XBaseAdapter<DevicePoBiJi.ModelsBean>(VirtualPoBiJiActivity.this, mDataMode, R.layout.device_gridview_item) {
            @Override
            public void convert(XViewHolder holder, DevicePoBiJi.ModelsBean item) {
                final ImageView imageView = (ImageView) holder.getView(R.id.gridview_item_iv);
                final TextView textView = (TextView) holder.getView(R.id.gridview_item_tv_state);
                // Key per mode name. For example, a mode named "Soup" is stored under "VIRSoup",
                // so two modes with the same name share one flag.
                final String sp_key = "VIR" + item.getModeName();
                holder.setText(R.id.gridview_item_tv, item.getModeName());
                // 0 means no icon matched this mode name, and the image is then left as it is.
                int iconRes = getPoBiJiImageResource(item);
                if (iconRes != 0) {
                    holder.setImageResource(R.id.gridview_item_iv, iconRes);
                }

                // 默认显示为未开启
                boolean isOn = STATUS_ON.equals(GlobalSPUtil.get(mContext, SP_Name, sp_key, STATUS_OFF));
                // Selected and enabled both follow the flag, so one stored value drives the whole
                // look of the cell.
                imageView.setSelected(isOn);
                // Every cell is drawn from its stored flag.
                imageView.setEnabled(isOn);
                textView.setVisibility(isOn ? View.VISIBLE : View.INVISIBLE);
                // The label text is written only when the mode is on; when it is off, INVISIBLE
                // hides whatever text is there.
                if (isOn) {
                    textView.setText("开启");
                }

                // A new listener is attached on every bind and captures this cell's views and key,
                // so a recycled cell always toggles the mode it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // A mode never tapped counts as off.
                        String status = (String) GlobalSPUtil.get(mContext, SP_Name, sp_key, STATUS_OFF);
                        // Only a stored "false" switches the mode on. Anything else stores "false"
                        // and shows off.
                        if (status != null && status.equals(STATUS_OFF)) {
                            // The new flag is stored before repainting, so a later redraw of this
                            // cell reads the same state the tap produced.
                            GlobalSPUtil.put(mContext, SP_Name, sp_key, STATUS_ON);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("开启");
                            imageView.setSelected(true);
                            imageView.setEnabled(true);
                        } else {
                            GlobalSPUtil.put(mContext, SP_Name, sp_key, STATUS_OFF);
                            textView.setVisibility(View.INVISIBLE);
                            imageView.setSelected(false);
                            imageView.setEnabled(false);
                        }

                    }
                });
            }
        });
    }


    @OnClick(R.id.fridge_control_device_edit)
    public void clickEvent(View v){
        // Only the edit view's id leads to renaming; any other id falls through to default and is
        // ignored.
        switch (v.getId()){
            case R.id.fridge_control_device_edit:{
                updateNickName();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 修改名称
     */
    private void updateNickName(){
        if (null == currentDevice) {
            LogUtil.e(TAG, "null == currentDevice");
            return;
        }
        // The dialog starts with the current device name. Its confirm listener reads the entered
        // text from the clicked view's tag.
        AlertDialog exitDialog = DialogHelper.getBaseDialogWithEdit(mContext,currentDevice.getName(), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if( null == v.getTag()){
                    ShowToast.showToast("名称不能为空",mContext);
                    return;
                }else {
                    // Trims the text and removes every space, so " my  pot " becomes "mypot". A
                    // name made only of spaces ends up empty and is rejected.
                    String  nickName = ((String) (v.getTag())).trim().replace(" ", "");
                    if(TextUtils.isEmpty(nickName)){
                        ShowToast.showToast("名称不能为空",mContext);
                        return;
                    }
                    // Only the on-screen label changes; neither currentDevice nor the store is
                    // updated here.
                    pobiji_control_device_name.setText(nickName);
                }
            }
        }, null);
        // exitDialog is declared as AlertDialog, so any non-null dialog is shown through
        // VdsAgent.showDialog in the else branch.
        if (!(exitDialog instanceof AlertDialog)) {
            exitDialog.show();
        } else {
            VdsAgent.showDialog(exitDialog);
        }
    }


    /**
     * Scans the map keys for one equal to the mode name and returns that entry's icon. If no key
     * matches, it returns 0, and convert then skips setting an image.
     */
    private int getPoBiJiImageResource(DevicePoBiJi.ModelsBean item){
        int iconRes = 0;
        for (String K : switch_ic_map.keySet()) {
            if (K.equals(item.getModeName())) {
                iconRes = switch_ic_map.get(K).icon;
                break;
            }
        }
        return iconRes;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_virtual_pobiji;
    }
}
