/*
 * Add-device screen that fills a HeaderGridView with the entries from
 * DeviceHelper.getAddDeviceInfos and, when one is tapped, loads the models for that kind into
 * DeviceModelListDialog. Most positions query DeviceManagerHelper, which answers through
 * uiHandler: message codes 105 and 108 carry a model list to show, while 106 and 107 switch the
 * dialog to its failure layout. Position 7 skips the query and shows one local model. The shared
 * dialog is dismissed in onDestroy.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.ProductInfoBean;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备
 */

public class AddDeviceActivity extends BaseTitleActivity {

    /**
     * Assigned by AddDeviceActivity$$ViewBinder; binding must have happened before onCreate calls
     * setAdapter on it.
     */
    @BindView(R.id.gv)
    HeaderGridView gv;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActionBar != null)
            mActionBar.setTitleText("添加设备");
        MobEventHelper.onEventNew(this,MobEventStringUtils.CLICKBINDINGBTN[0],MobEventStringUtils.CLICKBINDINGBTN[1]);
        List<DeviceHelper.DeviceInfo> deviceInfo = DeviceHelper.getAddDeviceInfos();
        XBaseAdapter<DeviceHelper.DeviceInfo> adapter = new XBaseAdapter<DeviceHelper.DeviceInfo>(this, deviceInfo, R.layout.layout_add_device_item) {
            @Override
            public void convert(final XViewHolder holder, final DeviceHelper.DeviceInfo addDeviceBean) {
                //收集数据
                MobEventHelper.onEvent(AddDeviceActivity.this,MobEventStringUtils.SELECTDEVICE,new String[]{addDeviceBean.content});
                // Both events are recorded while a row is being filled, not in the click handler,
                // so they count displayed items rather than selections.
                MobEventHelper.onEvent(AddDeviceActivity.this,MobEventStringUtils.SELECTDEVICEMODELTYPE, new String[]{addDeviceBean.content});
                holder.setText(R.id.tv_name, addDeviceBean.content).setImageResource(R.id.iv_img, addDeviceBean.id);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        FunctionClickUtil.umengAddDevice(mContext, holder.getPosition());
                        String type = addDeviceBean.type;
                        // Every tap first stores the item's device_type in the ErrorBean
                        // singleton, whichever branch follows.
                        ErrorBean.getInstance().setDevice_type(addDeviceBean.device_type);//故障数据
                        // Branches on grid position, not on the item. Positions 1, 2 and 5 send
                        // fixed type codes, 7 is handled locally, and every other position sends
                        // the item's own type. Reordering DeviceHelper's list changes which code
                        // each item sends.
                        switch (holder.getPosition()) {
                            case 1:
                                DeviceManagerHelper.getInstance().getDeviceListModelInfo(AddDeviceActivity.this, uiHandler, "0202");
                                break;
                            case 2:
                                DeviceManagerHelper.getInstance().getDeviceListModelInfo(AddDeviceActivity.this, uiHandler, "0201");
                                break;
                            case 5:
                                DeviceManagerHelper.getInstance().getDeviceListModelInfo(AddDeviceActivity.this, uiHandler, "04");
                                break;
                            case 7:
                                // fixed local model list instead of a server query
                                DeviceModelListDialog.getInstance().showModelListDialog(AddDeviceActivity.this.activity, "AA");
                                // The list holds one DeviceModelData named "HYC-01" with an empty
                                // ProductInfoBean. It is passed to showSuccessLayout right after
                                // the dialog is opened.
                                List<DeviceModelData> list = new ArrayList<DeviceModelData>();
                                ProductInfoBean productInfo = new ProductInfoBean();
                                DeviceModelData item = new DeviceModelData(1, "HYC-01", "", "", "", "", "", "", "", "", productInfo, "", false);
                                list.add(item);
                                DeviceModelListDialog.getInstance().showSuccessLayout(list);
                                break;
                            default:
                                DeviceManagerHelper.getInstance().getDeviceListModelInfo(AddDeviceActivity.this, uiHandler, type);
                                break;
                        }
                    }

                });

            }
        };
        gv.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // The dialog is a singleton, so it is dismissed here to keep it from staying tied to this
        // screen after it is gone.
        DeviceModelListDialog.getInstance().dismissDialog();
        super.onDestroy();
    }

    /**
     * Created during field initialisation, so it runs on the thread that built the activity. Codes
     * not listed are ignored. For 105 and 108, msg.obj must be a List<DeviceModelData>; the
     * unchecked cast does not verify the element type.
     */
    Handler uiHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 105:
                case 108:
                    List<DeviceModelData> list = (List<DeviceModelData>) msg.obj;
                    DeviceModelListDialog.getInstance().showSuccessLayout(list);
                    break;
                case 106:
                case 107:
                    DeviceModelListDialog.getInstance().showFailLayout();
                    break;
            }
        }
    };

    @Override
    public void call(BaseEvent event) {
        super.call(event);
    }
}
