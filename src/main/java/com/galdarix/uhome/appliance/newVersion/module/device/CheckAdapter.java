/*
 * Runs an animated self-check inside a dialog view: it lists a device's checkable alarm rows,
 * ticks them one by one on a 200 ms timer, and at the same time asks a server for the device's
 * current faults. The constructor only stores its arguments; initView must be called next, because
 * it binds the views, builds the row list, starts the fault query and starts the timer. The timer
 * and the query share alarms, pos and queryDone. The query may append rows and sets queryDone when
 * it ends, and the timer shows the final result only once queryDone is true. stop() cancels both.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CheckAdapter {

    private static final String TAG = CheckAdapter.class.getSimpleName();
    private Context context;
    private final String typeId;
    /**
     * Sent as macId in the fault request, and used as the key when looking up the uSDK device in
     * the fallback path.
     */
    private String mac;
    private final CompositeSubscription mCompositeSubscription;
    private DeviceFridge deviceFridgeJSON;

    private View dialogview;
    private LinearLayout ll_check_stop;
    private ImageView iv_check_progress, iv_check_stop, iv_check_call;
    private TextView tv_check_text;
    private ListView lv_check;
    private XBaseAdapter<DeviceFridge.AlarmsBean> xBaseAdapter;

    /**
     * Index of the row being ticked; it starts at 0, so the first startProgress call from initView
     * ticks the first row.
     */
    private int pos;
    /**
     * Set true only by the fault subscriber's onCompleted or onError; while it is false, the timer
     * keeps polling at the end of the list.
     */
    private boolean queryDone;
    /**
     * Rows of the check list, where isShow is reused as the checked mark and stays false until the
     * timer reaches the row. The server reply may append rows to it while ticking runs.
     */
    private List<DeviceFridge.AlarmsBean> alarms;
    private final DataManager mDataManager;

    /**
     * Must run once after the constructor, because every other method relies on the views and the
     * alarms list it sets up; its last steps start the server query and then the tick timer.
     */
    public void initView() {
        ll_check_stop = (LinearLayout) dialogview.findViewById(R.id.ll_check_stop);
        iv_check_progress = (ImageView) dialogview.findViewById(R.id.iv_check_progress);
        iv_check_stop = (ImageView) dialogview.findViewById(R.id.iv_check_stop);
        iv_check_call = (ImageView) dialogview.findViewById(R.id.iv_check_call);
        iv_check_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.startCall(context, "tel:4000000000");
            }
        });
        ImageView iv_check_close = (ImageView) dialogview.findViewById(R.id.iv_check_close);
        tv_check_text = (TextView) dialogview.findViewById(R.id.tv_check_text);
        lv_check = (ListView) dialogview.findViewById(R.id.lv_check);

        iv_check_progress.setVisibility(View.VISIBLE);
        Glide.with(context).load(R.drawable.gif_check_progress_).into(iv_check_progress);


        // Rows come from the type-specific config when it exists and has an alarm list. Only
        // entries flagged isShow are kept, and each kept flag is reset to false so it now means
        // not yet ticked. The list returned by getAlarms is cleared and refilled in place.
        deviceFridgeJSON = DeviceUtil.getDeviceFridgeJSON(typeId);
        List<DeviceFridge.AlarmsBean> showalarms = new ArrayList<>();
        if (null != deviceFridgeJSON && null != deviceFridgeJSON.getAlarms()) {
            alarms = deviceFridgeJSON.getAlarms();
            for (DeviceFridge.AlarmsBean a : alarms) {
                if (a.isIsShow()) {
                    a.setIsShow(false);
                    showalarms.add(a);
                }
            }
            alarms.clear();
            alarms.addAll(showalarms);
        } else {
            // Without a type config, the common list is used as returned; its isShow flags are not
            // reset here.
            alarms = DeviceUtil.getCommonFridgeAlarms(context);
        }

        // A row shows a tick once isShow is true and a spinner until then. When the adapter holds
        // a fault list, a row matching a fault by commId or alarmInfo (ignoring case) shows the
        // fault's text and an error icon whatever its isShow; other rows get the OK image set
        // back, so they do not keep an earlier error image.
        xBaseAdapter = new XBaseAdapter<DeviceFridge.AlarmsBean>(context, alarms, R.layout.item_check_layout) {

            @Override
            public void convert(XViewHolder helper, DeviceFridge.AlarmsBean item) {
                helper.setText(R.id.tv_check_name, item.getAlarmInfo());
                helper.getView(R.id.iv_check_ok).setVisibility(item.isIsShow() ? View.VISIBLE : View.GONE);

                helper.getView(R.id.iv_check_progress_item).setVisibility(item.isIsShow() ? View.GONE : View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_check_progress).into((ImageView) helper.getView(R.id.iv_check_progress_item));

                if (null != otherDatas) {
                    for (DeviceFridge.AlarmsBean b : otherDatas) {
                        // Example: faults [E1], rows A (commId E1) and B (commId E2). A matches
                        // the first fault and returns with the error icon; B fails the test, so
                        // its icon is set to OK.
                        if ((b.getCommId() != null && b.getCommId().equalsIgnoreCase(item.getCommId()))||(b.getAlarmInfo() != null && b.getAlarmInfo().equalsIgnoreCase(item.getAlarmInfo()))) {
                            helper.setText(R.id.tv_check_name, b.getAlarmInfo());
                            helper.getView(R.id.iv_check_ok).setVisibility(View.VISIBLE);
                            helper.getView(R.id.iv_check_progress_item).setVisibility(View.GONE);
                            ((ImageView)helper.getView(R.id.iv_check_ok)).setImageResource(R.drawable.ic_check_error);
                            // Stopping at the first matching fault keeps a later, non-matching
                            // fault from resetting the icon to OK.
                            return;
                        }
                        else {
                            ((ImageView)helper.getView(R.id.iv_check_ok)).setImageResource(R.drawable.ic_check_ok);
                        }
                    }
                }
            }
        };

        lv_check.setAdapter(xBaseAdapter);

        // The query is started before the timer; the timer's final step waits for it through
        // queryDone.
        initDeviceFridgeAlarms();

        startProgress(pos);

        iv_check_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false under auto_check_dialog_show and then notifies the listener if one
                // is set. Closing does not call stop(), so the timer and the query run on unless
                // the owner stops them.
                SPUtil.put(HaierApp.getContext(), "auto_check_dialog_show", false);
                if(lisenter!=null){
                    lisenter.finish();
                }
            }
        });
    }

    private CheckAdapter.FinishLisener lisenter;
    public void setOnFinishLisener(CheckAdapter.FinishLisener lisenter){
        this.lisenter = lisenter;
    }

    public  interface  FinishLisener{
        void finish();
    }

    /**
     * Marks row pos as checked if it is in range, then schedules the timer 200 ms later; a pos
     * past the end marks nothing, and the next run takes the finishing branch. Example with 3
     * rows: rows 0, 1 and 2 are marked at 0, 200 and 400 ms, pos 3 is reached at 600 ms, and the
     * finish check first runs at 800 ms.
     */
    private void startProgress(int pos) {
        this.pos = pos;
        for (int i = 0; i < alarms.size(); i++) {
            if (i == pos) {
                alarms.get(i).setIsShow(true);
            }
        }
        lv_check.postDelayed(runnable, 200);
    }

    /**
     * Each run either advances (scroll to pos, refresh the adapter, mark the next row) or, past
     * the end, waits for the query and shows the result. alarms.size() is read on every run, so
     * rows appended by the server reply are ticked too.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "run: " + pos);
            // All rows are done; the end waits until the fault query has finished. The "normal" text is set and the call button hidden only when the
            // adapter holds no fault list. Otherwise the text set by the fault reply stays, and
            // the event records whatever text is shown.
            if (pos >= alarms.size()) {
                if (!queryDone) {
                    // Re-posts itself every 200 ms; only queryDone or stop() ends this polling.
                    lv_check.postDelayed(this, 200);
                    return;
                }
                iv_check_progress.setVisibility(View.GONE);
                ll_check_stop.setVisibility(View.VISIBLE);
                if(null != xBaseAdapter && null == xBaseAdapter.otherDatas){
                    iv_check_stop.setImageResource(R.drawable.ic_check_stop_normal);
                    tv_check_text.setText("检查结果正常!");
                    tv_check_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dip2px(context, 6));
                    iv_check_call.setVisibility(View.GONE);
                }
                //收集自检数据
                MobEventHelper.onEvent(context, MobEventStringUtils.SELFINSPECTION, new String[]{typeId, "", (tv_check_text.getText().toString())});
            } else {
                lv_check.smoothScrollToPosition(pos);
                xBaseAdapter.setDatasChanged(alarms);
                startProgress(pos + 1);
            }
        }
    };


    /**
     * Removes pending timer runs and unsubscribes the fault query. An RxJava 1
     * CompositeSubscription stays unsubscribed, so a query added to it later on this instance
     * would be unsubscribed at once.
     */
    public void stop() {
        if (lv_check != null)
            lv_check.removeCallbacks(runnable);
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }


    }

    /**
     * 获取通用机型的故障列表
     */
    public void initDeviceFridgeAlarms() {
        useXinChuService();
    }

    /**
     * 新厨检查故障
     */
    private void useXinChuService() {
        // The body is {"macId": mac}. mac + "" sends a null mac as the text "null" instead of
        // dropping the key.
        JSONObject object = new JSONObject();
        try {
            object.put("macId", mac + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mCompositeSubscription.add(mDataManager.getFridgeDeviceAlarm(HttpConstant.BASE_URL, body)
                .subscribe(new Subscriber<AlarmModel.RetObjectBean>() {
                    @Override
                    public void onCompleted() {
                        // Finishes the query even when onNext found no faults, which lets the
                        // timer show the normal result.
                        queryDone = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // On failure, the fault list is read from the locally connected uSDK
                        // device instead, and queryDone is set only after that fallback has run.
                        useUSDKAlarmInfo();
                        queryDone = true;
                    }

                    @Override
                    public void onNext(AlarmModel.RetObjectBean retObjectBean) {
                        if (retObjectBean != null) {
                            Log.e(TAG, "onNext: " + retObjectBean.toString());
                            List<DeviceFridge.AlarmsBean> otherAlarms = new ArrayList<>();
                            //添加到列表中去
                            List<DeviceFridge.AlarmsBean> addAlarms = new ArrayList<>();
                            String tip = "";
                            // For each fault, this builds a row already marked checked and appends
                            // the fault's text to tip, with no separator. It queues the row for
                            // appending when no existing row matches by code or description,
                            // ignoring case. Example: rows [E1, E2] and fault E3 — neither index
                            // breaks, the last index is reached, and E3 is queued; fault E1 breaks
                            // at index 0 and is not queued. With an empty alarms list nothing is
                            // queued.
                            for (AlarmModel.RetObjectBean.FaultInfosBean faultInfosBean : retObjectBean.getFaultInfos()) {
                                DeviceFridge.AlarmsBean alarmsBean= new DeviceFridge.AlarmsBean();
                                alarmsBean.setIsShow(true);
                                alarmsBean.setCommId(faultInfosBean.getCode());
                                alarmsBean.setAlarmInfo(faultInfosBean.getDesc());
                                otherAlarms.add(alarmsBean);
                                tip+=faultInfosBean.getDesc();

                                if( null != alarms && alarms.size() > 0) {
                                    for (int i = 0; i < alarms.size(); i++) {
                                        DeviceFridge.AlarmsBean a = alarms.get(i);
                                        if(a.getCommId() != null && a.getCommId().equalsIgnoreCase(faultInfosBean.getCode())
                                                || a.getAlarmInfo() != null && a.getAlarmInfo().equalsIgnoreCase(faultInfosBean.getDesc())){
                                            break;
                                        }
                                        else {
                                            if(i == alarms.size() - 1){
                                                addAlarms.add(alarmsBean);
                                            }
                                        }
                                    }
                                }
                            }
                            //添加列表
                            alarms.addAll(addAlarms);

                            // The result text and the adapter's fault list are set only when there
                            // is at least one fault with non-empty text; otherwise the adapter's
                            // fault list is left as it was.
                            if(otherAlarms.size() > 0 && !TextUtils.isEmpty(tip)){
                                tv_check_text.setText(AppHelper.getFormatString(R.string.str_check_text, tip));
                                xBaseAdapter.setOtherDatasChanged(otherAlarms);
                            }
                        }
                    }
                }));
    }

    /**
     * Fallback when the server query fails. It reads the alarm list of the uSDK device found by
     * mac, skips names either filter returns true for, and turns each remaining name into a row
     * whose text comes from existing rows with the same commId. Names with no matching row get no
     * text and add nothing to tip, so the result is shown only if at least one name matched.
     * Unlike the server path, nothing is appended to alarms, and a missing device shows nothing.
     */
    private void useUSDKAlarmInfo() {
        List<DeviceFridge.AlarmsBean> otherAlarms = new ArrayList<>();
        uSDKDevice udfuSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(mac);
        if (null != udfuSDKDevice) {
            List<uSDKDeviceAlarm> uSDKDeviceAlarms = udfuSDKDevice.getAlarmList();
            String tip = "";
            for (uSDKDeviceAlarm usdk : uSDKDeviceAlarms) {
                if(USDKDeviceHelper.removeFridgeAlarmTip(usdk.getName())){
                    continue;
                }

                //过滤异常提醒
                if (Common.removeAlarmWithTypeId(udfuSDKDevice.getUplusId(), usdk.getName())) {
                    continue;
                }

                DeviceFridge.AlarmsBean alarmBean = new DeviceFridge.AlarmsBean();
                alarmBean.setIsShow(true);
                alarmBean.setCommId(usdk.getName());
                otherAlarms.add(alarmBean);

                if (null != alarms && alarms.size() > 0) {
                    for (DeviceFridge.AlarmsBean b : alarms) {
                        // Every matching row adds its text to tip, so duplicate commIds add the
                        // text more than once and the last match sets alarmInfo.
                        if (b.getCommId() != null && b.getCommId().equalsIgnoreCase(usdk.getName())) {
                            tip += b.getAlarmInfo();
                            alarmBean.setAlarmInfo(b.getAlarmInfo());
                        }
                    }
                }
            }
            if (otherAlarms.size() > 0 && !TextUtils.isEmpty(tip)) {
                tv_check_text.setText(AppHelper.getFormatString(R.string.str_check_text, tip));
                xBaseAdapter.setOtherDatasChanged(otherAlarms);
            }
        }
    }


    /**
     * Only stores the arguments and creates the subscription container; no view is touched until
     * initView.
     */
    public CheckAdapter(Context context, View dialogview, String typeId, String mac) {
        this.context = context;
        this.dialogview = dialogview;
        this.typeId = typeId;
        this.mac = mac;

        mCompositeSubscription = new CompositeSubscription();
        mDataManager = DataManager.getInstance();
    }


}
