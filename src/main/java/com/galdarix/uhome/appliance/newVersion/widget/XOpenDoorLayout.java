/*
 * Shows today's fridge door statistics for one device, identified by its mac, in child views
 * looked up after inflation: the forgotten-open count, the open count and the total open time.
 * initDoorData requests the data through DataManager and fills the text views in onNext. The
 * subscription is cancelled when the view detaches and the request is repeated on reattach if a
 * mac was set. After setLayoutOnClick, tapping the container opens DoorListActivity with the mac
 * and the shown values. onFinishInflate must run before setLayoutOnClick or any result arrives,
 * since both use the views it finds.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.setting.model.FridgeDoorSwitchData;
import com.galdarix.uhome.activity.setting.model.FridgeDoorTodayStatistics;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DoorListActivity;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class XOpenDoorLayout extends LinearLayout implements OnClickListener {

    private View layout_parent;
    private final Context mContext;
    private TextView txtDoorFrogotCount;
    private TextView txtDoorTotalCount;
    private TextView txtDoorTotalTime;

    /**
     * Raw total from the last result that had today's data. It is kept so the click can pass the
     * number rather than the formatted text, and it is reset to 0 when a result lacks that data.
     */
    private long openDoorTotalTime;
    private String mac;
    private CompositeSubscription subscription;

    public XOpenDoorLayout(Context context) {
        this(context, null);
    }

    public XOpenDoorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XOpenDoorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        XDeviceLine x_line = (XDeviceLine) this.findViewById(R.id.x_line);
        x_line.setLineText("智能小管家");
        layout_parent = findViewById(R.id.x_open_door_layout);
        txtDoorFrogotCount = (TextView) findViewById(R.id.txt_door_frogot_count);
        txtDoorTotalCount = (TextView) findViewById(R.id.txt_door_total_count);
        txtDoorTotalTime = (TextView) findViewById(R.id.txt_door_total_time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads only after an earlier request was cancelled, for example by
        // onDetachedFromWindow. The first attach loads nothing until initDoorData is called.
        if (subscription != null && subscription.isUnsubscribed() && mac != null) {
            initDoorData(mac);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.x_open_door_layout:
                Intent doorListIntent = new Intent(mContext, DoorListActivity.class);
                doorListIntent.putExtra("mac", mac);
                // The counts are passed as the text views' current CharSequence, so before data
                // arrives they carry whatever text the layout shows.
                doorListIntent.putExtra("open_count", txtDoorTotalCount.getText());
                doorListIntent.putExtra("forgot_count", txtDoorFrogotCount.getText());
                doorListIntent.putExtra("total_time", openDoorTotalTime);
                mContext.startActivity(doorListIntent);
                break;
        }
    }

    public XOpenDoorLayout setLayoutOnClick() {
        this.layout_parent.setOnClickListener(this);
        return this;
    }

    public XOpenDoorLayout initDoorData(final String mac) {
        this.mac = mac;
        // Only today's date, formatted as yyyyMMdd, is requested.
        String time = AppHelper.getFormatTime(System.currentTimeMillis(), "yyyyMMdd");

        // Cancelling the previous request first means only the latest call's result can update the
        // views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = new CompositeSubscription();
        rx.Subscription subscribe = DataManager.getInstance().getFridgeDoorTodayStatistics(HttpConstant.BASE_URL, mac, time)
                .subscribe(new Subscriber<FridgeDoorSwitchData>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored, so the views keep their earlier text.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FridgeDoorSwitchData fridgeDoorSwitchData) {
                        // The whole chain down to today must be present. A null anywhere leaves
                        // the text views unchanged.
                        if (fridgeDoorSwitchData != null && fridgeDoorSwitchData.getDoorData() != null && fridgeDoorSwitchData.getDoorData().getToday() != null) {
                            txtDoorFrogotCount.setText(String.valueOf(fridgeDoorSwitchData.getForgotCount()));
                            FridgeDoorTodayStatistics today = fridgeDoorSwitchData.getDoorData().getToday();
                            txtDoorTotalCount.setText(String.valueOf(today.getOpenCount()));
                            // The value is treated as seconds and shown as minutes'seconds"
                            // without padding, so 125 becomes 2'5".
                            long time = today.getTime();
                            long min = time / 60;
                            long second = time % 60;
                            txtDoorTotalTime.setText(min + "'" + second + "\"");
                            openDoorTotalTime = time;

                            // The analytics event is sent only when the mac matches a locally
                            // stored device, whose name and model go with the counts.
                            DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(mac);
                            if(deviceBean != null) {
                                MobEventHelper.onEvent(mContext, MobEventStringUtils.INTELLIGENCEMANAGERDETAI,new String[]{deviceBean.getName(),
                                        deviceBean.getModel(),
                                        String.valueOf(today.getOpenCount()),
                                        String.valueOf(fridgeDoorSwitchData.getForgotCount()),
                                        String.valueOf(openDoorTotalTime)});
                            }
                        } else {
                            // Only the stored total is cleared; the text views keep what they
                            // showed.
                            openDoorTotalTime = 0;
                        }
                    }
                });
        subscription.add(subscribe);
        return this;
    }
}
