/*
 * Shows one fridge's door statistics, passed in as intent extras, above a paged list of today's
 * door-open records. onCreate reads the extras, initView fills the header texts and wires the
 * load-more listener, and loadDoorData asks DataManager for page pageNum of PAGE_SIZE rows for the
 * device's mac and today's date, appending results to the adapter. The loading flag keeps requests
 * from overlapping. pageNum advances only when a page arrives. Every request subscription goes
 * into one CompositeSubscription, which onDestroy cancels.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.uhome.activity.setting.model.FridgeDoorOpenListResult;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.DoorListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class DoorListActivity extends BaseTitleActivity {

    @BindView(R.id.txt_door_open_count)
    TextView txtDoorOpenCount;
    @BindView(R.id.txt_door_open_time)
    TextView txtDoorOpenTime;
    @BindView(R.id.txt_door_forgot_count)
    TextView txtDoorForgotCount;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;//刷新
    @BindView(R.id.lv_door)
    ListView lvDoors;     //listView数据
    private DoorListAdapter adapter;    //数据adapter

    /**
     * Shown as passed in the intent. A missing extra leaves the value null.
     */
    String openCount, forgotCount;  //开门总数和未关门次数
    /**
     * Treated as seconds by initView, and 0 when the extra is missing.
     */
    private long totalTime;         //总时长

    /**
     * Number of rows requested per page.
     */
    private final int PAGE_SIZE = 30;
    /**
     * Index of the next page to request. The first request asks for page 0.
     */
    private int pageNum = 0;
    /**
     * True while a request is in flight. Cleared in onNext and onError.
     */
    private boolean loading;
    /**
     * Collects every request subscription so onDestroy can cancel them together.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    String mac;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Identifies the device in every list request.
        mac = getIntent().getStringExtra("mac");
        openCount = getIntent().getStringExtra("open_count");
        forgotCount = getIntent().getStringExtra("forgot_count");
        totalTime = getIntent().getLongExtra("total_time", 0L);
        // initView must run before loadDoorData, because the request callbacks use adapter and
        // smartRefreshLayout.
        initView();
        loadDoorData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fridge_door_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending callbacks from touching views after destroy. In RxJava 1,
        // anything added to the composite afterwards is unsubscribed at once.
        compositeSubscription.unsubscribe();
    }

    @SuppressLint("SetTextI18n")
    private void initView(){
        mActionBar.setTitleText("智能小管家");
        txtDoorOpenCount.setText(openCount);
        txtDoorForgotCount.setText(forgotCount);
        // With the time zone set to GMT, formatting the epoch offset renders a plain duration. For
        // example, 3725 s becomes 3725000 ms and formats as "01:02:05". Because of HH, 24 h or
        // more wraps: 90000 s shows "01:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String time = sdf.format(new Date(totalTime * 1000));//这里一定要*1000
        txtDoorOpenTime.setText(time);
        txtDoorOpenTime.setText(sdf.format(totalTime * 1000));
        adapter = new DoorListAdapter(this);
        lvDoors.setAdapter(adapter);
        // Pull-down refresh is off, so new rows come only from load-more at the bottom of the
        // list.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.autoLoadmore();
        // Each load-more gesture requests the next page through loadDoorData.
        smartRefreshLayout.setOnLoadmoreListener(layout -> loadDoorData());
    }


    /**
     * 获取开关门数据列表
     */
    private void loadDoorData() {
        // Drops a load while another is in flight, so the same pageNum is never requested twice at
        // once.
        if (loading) {
            return;
        }
        loading = true;
        // Only today's records are requested: the current time formatted as yyyyMMdd.
        String day = AppHelper.getFormatTime(System.currentTimeMillis(), "yyyyMMdd");

        compositeSubscription
                .add(DataManager.getInstance()
                        .getFridgeDoorList(mac, day, pageNum, PAGE_SIZE)
                        .subscribe(new Subscriber<FridgeDoorOpenListResult>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error pageNum is not advanced, so the next load-more asks for
                                // the same page again. The empty hint follows the rows already
                                // listed.
                                loading = false;
                                smartRefreshLayout.finishLoadmore();
                                findViewById(R.id.txt_empty).setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                            }

                            @Override
                            public void onNext(FridgeDoorOpenListResult response) {
                                // The flag is cleared and the load-more spinner is stopped before
                                // the rows are appended.
                                loading = false;
                                smartRefreshLayout.finishLoadmore();
                                // pageNum advances even when the response or its list is null, so
                                // the next load asks for the following page. After pages 0 and 1
                                // succeed, pageNum is 2.
                                pageNum++;
                                if (response != null && response.getInfoList() != null) {
                                    adapter.addDoorList(response.getInfoList());
                                }
                                // The empty hint depends on every row the adapter holds, earlier
                                // pages included, not just this response.
                                if (adapter.getCount() > 0) {
                                    findViewById(R.id.txt_empty).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.txt_empty).setVisibility(View.VISIBLE);
                                }
                            }
                        })
                );
    }


}
