/*
 * Lists a freezer's cabins with their current temperatures and opens a setting dialog when one is
 * tapped. setFreezerDatas rebuilds the children from the DeviceFreezer data, using either
 * fixed-width column items or full items separated by divider lines, and attaches a click handler
 * to each. The handler refuses while a conflicting switch is on. Otherwise it opens a dedicated
 * dialog for the two special cabin names, or a generic range dialog whose callback converts the
 * chosen value back and sends it through USDKDeviceHelper while the device is online. Column
 * widths divide the screen width read at construction, and the column count is written to the
 * shared static FridgeUtils.ROW_NUM.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.IceBarShareDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.IceBarTempDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;

/**
 * 展示各间室的温度
 * 点击弹出温度设置对话框
 */
public class XFunctionLayout extends LinearLayout {

    private static final String TAG = XFunctionLayout.class.getSimpleName();
    private final Context mContext;

    /**
     * Screen width in pixels, read once in the constructor and divided among column items.
     */
    private final int screenWidth;

    public XFunctionLayout(Context context) {
        this(context, null);
    }

    public XFunctionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFunctionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        screenWidth = ScreenUtils.getScreenWidth(mContext);
    }

    /**
     * Previous children are removed first, so each call replaces the list. Passing true as the
     * first extra argument selects column items; passing no argument or false selects full items
     * with dividers.
     */
    public void setFreezerDatas(final DeviceFreezer deviceFreezer, final DeviceBean deviceBean, boolean... values) {
        removeAllViews();

        final List<DeviceFreezer.CabinsBean> cabins = deviceFreezer.getCabins();

        for (int i = 0; i < cabins.size(); i++) {
            final DeviceFreezer.CabinsBean bean = cabins.get(i);

            View roomView;

            if (values != null && values.length > 0 && values[0]) {
                roomView = getRoomViewByFunction2(bean.getName(), bean.getCurrentTep(), cabins.size());
                addView(roomView);
            } else {
                roomView = getRoomViewByFunction(bean.getName(), bean.getCurrentTep());
                addView(roomView);
                // With more than one cabin, a divider follows every cabin except the last one.
                if (i != cabins.size() - 1) {
                    addView(getRoomLineView());
                }
            }

            roomView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    // The first conflict switch whose state is "1" blocks the dialog and shows a
                    // toast naming that switch.
                    for (DeviceFreezer.CabinsBean.ConflictSwitchesBean tempBean : bean.getConflictSwitches()) {
                        if ("1".equals(tempBean.getConflictState())) {
                            ToastUtils.show(mContext, "请先关闭" + tempBean.getName(), Toast.LENGTH_SHORT);
                            return;
                        }
                    }

                    final uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());

                    Log.d(TAG, "initDeviceInfo: XFunctionLayout  " + bean.getName() + bean.getSettingTep() + " ," + bean.getTepDiffValue());

                    // A missing or empty setting defaults to "0" here and to "1" for the other
                    // special cabin before Integer.valueOf parses it; a non-numeric setting throws
                    // NumberFormatException.
                    if (bean.getName().equals("臻品区")) {
                        if (bean.getSettingTep() == null || bean.getSettingTep().equals(""))
                            bean.setSettingTep("0");

                        IceBarTempDialog iceBarTempDialog = new IceBarTempDialog(mContext, usdkDevice, Integer.valueOf(bean.getSettingTep()));
                        // VdsAgent.showDialog is used in place of show() whenever the object is a
                        // Dialog, so the analytics agent sees it.
                        if (!(iceBarTempDialog instanceof Dialog)) {
                            iceBarTempDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) iceBarTempDialog);
                        }
                    } else if (bean.getName().equals("私享区")) {
                        if (bean.getSettingTep() == null || bean.getSettingTep().equals(""))
                            bean.setSettingTep("1");

                        IceBarShareDialog shareDialog = new IceBarShareDialog(mContext, Integer.valueOf(bean.getSettingTep()), usdkDevice);
                        if (!(shareDialog instanceof Dialog)) {
                            shareDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) shareDialog);
                        }
                    } else {
                        // The dialog works in displayed units: with setting "5" and difference "2"
                        // it opens at 3.
                        int temp = Integer.valueOf(bean.getSettingTep()) - Integer.valueOf(bean.getTepDiffValue());
                        Dialog mDialog = DialogFactory.getDeviceCabinsDialog(mContext, bean.getName(), bean.getMax(), bean.getMin(), bean.getStep(), "" + temp, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // The clicked view's tag must be an Integer holding the chosen
                                // displayed value. Adding the difference back turns 4 into the
                                // setting 6.
                                int progress = (int) v.getTag();

                                Log.e(TAG, "onClick: " + progress);

                                progress = progress + Integer.valueOf(bean.getTepDiffValue());

                                // Commands go out only while the device is online and only for
                                // main types "16" and "3A"; any other type sends nothing.
                                if (DeviceUtil.isOnline(usdkDevice, mContext)) {
                                    if (deviceBean.getMainType().equals("16")) {
                                        USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, bean.getSetCommID(), String.valueOf(progress), "16");
                                    } else if (deviceBean.getMainType().equals("3A")) {
                                        // Type 3A sends an offset from the minimum: with min "-2",
                                        // setting 6 is sent as 8.
                                        progress = progress - Integer.valueOf(bean.getMin());
                                        Log.e("USDKDeviceHelper", "progress=" + progress);
                                        USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, bean.getSetCommID(), String.valueOf(progress), "3A");
                                    }
                                }
                            }
                        });
                        if (!(mDialog instanceof Dialog)) {
                            mDialog.show();
                        } else {
                            VdsAgent.showDialog(mDialog);
                        }
                    }


                }
            });

        }
    }

    /**
     * 正常的
     */
    private View getRoomViewByFunction(String roomName, String value) {

        // Inflated with no parent, so the item's own root layout params are dropped when addView
        // adds it.
        View context = LayoutInflater.from(mContext).inflate(R.layout.device_func_item,
                null);

        // 数值
        TextView tv_detail = (TextView) context.findViewById(R.id.temp_range_value);
        // 房间名称
        TextView tv_title = (TextView) context.findViewById(R.id.temp_range_name);
        // 度数单位
        TextView tv_unit = (TextView) context.findViewById(R.id.temp_range_unit);

        tv_title.setText("" + roomName);
        tv_detail.setText("" + value);
        return context;
    }

    /**
     * 根据列数计算宽度
     */
    private View getRoomViewByFunction2(String roomName, String value, int size) {

        View context = LayoutInflater.from(mContext).inflate(R.layout.device_func_item2,
                null);
        // 数值
        TextView tv_detail = (TextView) context.findViewById(R.id.temp_range_value);
        // 房间名称
        TextView tv_title = (TextView) context.findViewById(R.id.temp_range_name);
        // 度数单位
        TextView tv_unit = (TextView) context.findViewById(R.id.temp_range_unit);

        tv_title.setText("" + roomName);
        tv_detail.setText("" + value);

        // The column count is the cabin count capped at 3, stored in the shared static before the
        // width uses it.
        if (size < 3) {
            FridgeUtils.ROW_NUM = size;
        } else {
            FridgeUtils.ROW_NUM = 3;
        }

        // On a 1080-pixel-wide screen, two cabins get 540 pixels each and five get 360 each. The
        // -2 height is WRAP_CONTENT.
        context.setLayoutParams(new LayoutParams(screenWidth / FridgeUtils.ROW_NUM, -2));
        return context;
    }

    public View getRoomLineView() {
        LinearLayout lineView = new LinearLayout(mContext);
        lineView.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        // Width 1 and height 60 are raw pixels, not dp.
        lineView.setLayoutParams(new LinearLayout.LayoutParams(1, 60));
        return lineView;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(int dpValue) {
        // Truncates the result: at density 3, 20 dp gives 60 pixels. Uses the system display
        // metrics rather than this view's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    private int sp2px(int spValue) {
        // Like dp2px, but the result also follows the user's font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }
}
