/*
 * Screen that lists device alarms passed in through the launching intent. onCreate reads the
 * device mac and a WarnPushInfo, turns the fault info into a list and shows it through a
 * WarnListAdapter. loadData is a separate path that posts the mac as JSON to the fridge alarm
 * endpoint and logs the reply without changing the list.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.module.device.AlarmModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.WarnListAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.WarnPushInfo;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class DeviceWarnListActivity extends BaseTitleActivity {
    /**
     * Set from the "mac" intent extra and read only by loadData.
     */
    String mac;
    @BindView(R.id.lv_warn)
    ListView lvWarn;
    private WarnPushInfo warnPushInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("设备报警");
        // Both extras are read after super.onCreate, which is where lvWarn is expected to be bound
        // to the layout from getContentViewId.
        mac = getIntent().getStringExtra("mac");
        warnPushInfo = (WarnPushInfo) getIntent().getSerializableExtra("WarnPushInfo");
        Log.e(TAG, "onCreate: "+warnPushInfo );
        // If there is no WarnPushInfo or it has no fault info, no adapter is set and the list
        // stays empty.
        if (warnPushInfo != null && warnPushInfo.getFaultInfo() != null) {
            final List<WarnPushInfo.FaultInfo> faultInfos = WarnPushInfo.FaultInfo.arrayAlarmInfoFromData(warnPushInfo.getFaultInfo());
            final WarnListAdapter adapter = new WarnListAdapter(this, faultInfos, warnPushInfo);
            lvWarn.setAdapter(adapter);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_warn_list;
    }

    /**
     * Builds the request body {"macId": mac}; if put throws, the stack trace is printed and an
     * empty object is sent.
     */
    private void loadData() {
        JSONObject object = new JSONObject();
        try {
            object.put("macId", mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // The reply only goes to the log: onNext logs a non-null result, onError logs the error,
        // and onCompleted does nothing.
        Subscription subscription = DataManager.getInstance().getFridgeDeviceAlarm(HttpConstant.BASE_URL, body)
                .subscribe(new Subscriber<AlarmModel.RetObjectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(AlarmModel.RetObjectBean retObjectBean) {
                        if (retObjectBean != null) {
                            Log.e("DeviceWarnListActivity", "onNext: " + retObjectBean.toString());

                        }
                    }
                });
        // The composite is a local variable, so nothing outside this method holds the subscription
        // or unsubscribes it.
        compositeSubscription.add(subscription);
    }
}
