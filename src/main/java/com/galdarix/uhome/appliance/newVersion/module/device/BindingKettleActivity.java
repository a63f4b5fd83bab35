/*
 * Runs the kettle Wi-Fi binding screen. It reads the network name, password and device model from
 * the launching intent and starts KettleHelper's configuration with mHandler. It then steps a
 * three-stage progress display as messages reach that Handler. Only the first stage is posted from
 * this class, three seconds after setup, and the same switch turns codes 201 and 202 into the
 * success and failure exits. KettleHelper is stopped before the start, on the dialog's confirm
 * button and in onDestroy. initUI has to run before initProgressBar, because the latter writes to
 * the views the former finds.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.activity.binding.BaseBindActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

public class BindingKettleActivity extends BaseBindActivity {

    protected static final String TAG = BindingKettleActivity.class.getSimpleName();
    private Button btn_next;
    private RelativeLayout loadDialog;
    private ImageView iv_device_1;
    private TextView tv_three_step, tv_one_step, tv_two_step;
    private ProgressBar progressBar;
    private ImageView progress_bar1, progress_bar2, progress_bar3;
    private boolean isChangeLastAp;

    private LinearLayout layout_start, layout_thrid_step;  // layout_start是第二步的布局，layout_thrid_step 是第三步的布局

    /**
     * Message codes for the three progress stages; the Handler switch also reacts to the raw codes
     * 201 and 202.
     */
    private final int WIFI_PROGRESS_START = 111;
    private final int WIFI_PROGRESS_SECOND = 222;
    private final int WIFI_PROGRESS_THRID = 333;

    private String oneStep = "";
    private String twoStep = "";
    private String threeStep = "";

    private String ssid;
    private String strpassword;
    private String typeId;
    /**
     * Device model from the "data" extra; it stays null when that extra is missing, and it is
     * handed on to KettleHelper and to the bind-success event.
     */
    private DeviceModelData fridgeModelData;
    /**
     * Set to this in onCreate so the anonymous listeners and the Handler can use the activity as a
     * Context.
     */
    private BindingKettleActivity mContent;
    private String mainType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_kettle_activity);
        mContent = this;
        // The model and the "type" extra are read only when a serializable "data" extra is
        // present.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            fridgeModelData = (DeviceModelData) getIntent().getSerializableExtra("data");
            Log.e(TAG, "onCreate: " + fridgeModelData.toString());
            mainType = getIntent().getStringExtra("type");//大类型
        }
        Intent intent = getIntent();
        // ssid and psw are read unconditionally, and ssid is dereferenced a few lines below, so
        // the launching intent has to carry an ssid.
        strpassword = intent.getStringExtra("psw");
        ssid = intent.getStringExtra("ssid");
        // initUI must come before initProgressBar, which writes to the views that initUI looks up.
        initTitle();
        initUI();

        KettleHelper.getInstance().stopConfigure();
        initProgressBar();
        // Removes every double quote, so a quoted name such as "HomeNet" reaches KettleHelper as
        // HomeNet.
        ssid = ssid.replaceAll("\"", "");
        KettleHelper.getInstance().stopConfigure();
        // Stopping first clears any configuration the shared KettleHelper instance may still hold.
        // mHandler is passed in so the helper can post its messages to the switch below.
        KettleHelper.getInstance().startConfigure(mContent, ssid, strpassword, mHandler, fridgeModelData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops configuration however the activity ends, including the success and failure exits
        // that call finish.
        KettleHelper.getInstance().stopConfigure();
    }

    private void initLayoutWithType() {
        // Inserts the same kettle label into all three step format strings, then shows the results
        // in the step captions.
        oneStep = String.format(getString(R.string.str_one_step), "养生壶");
        twoStep = String.format(getString(R.string.str_two_step), "养生壶");
        threeStep = String.format(getString(R.string.str_three_step), "养生壶");
        tv_one_step.setText(oneStep);
        tv_two_step.setText(twoStep);
        tv_three_step.setText(threeStep);
    }

    //开始绑定前的界面初始化
    private void initProgressBar() {
        initLayoutWithType();
        layout_start.setVisibility(View.VISIBLE);//第二步的布局进度条
        layout_thrid_step.setVisibility(View.GONE);//第三步的布局进度条
        progressBar.setProgress(0);//设置0进度
        progress_bar1.clearAnimation();//清楚动画
        progress_bar1.setImageResource(R.drawable.ic_second_step_loading);//设置第一个进度
        // progress_bar1 spins with anim_load_binding until the first Handler stage swaps its
        // image.
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.anim_load_binding);
        progress_bar1.startAnimation(animation1);
        progress_bar2.setVisibility(View.INVISIBLE);//第二个进度不可见
        progress_bar3.setVisibility(View.INVISIBLE);//第三个进度不可见
        progress_bar2.clearAnimation();
        progress_bar3.clearAnimation();//清楚动画

        // The delay is fixed at 3000 ms and does not wait on KettleHelper; when it fires, stage
        // one is marked done and stage two's spinner starts.
        mHandler.sendEmptyMessageDelayed(WIFI_PROGRESS_START, 3000);//发送人一个消息3秒钟后
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page session and pauses both MobEvent and MobclickAgent tracking.
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("连接网络");
        MobclickAgent.onPause(this);
    }

    //设置标题
    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.connect_network);//TextView 设置id为tv_title_info的标题
        View backImg = findViewById(R.id.btn_left);//左边按钮动作
        backImg.setVisibility(View.VISIBLE);
        // This button and the dialog's confirm button let the user leave during binding, since the
        // system back key is ignored.
        backImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();//结束活动
            }
        });
        btn_next = (Button) findViewById(R.id.btn_next);//下一步
        // The next button does not advance a step; it opens the connection-exception dialog, where
        // the user can abandon binding.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeadDialog();
            }
        });
    }

    //连接异常对话框
    private void showHeadDialog() {
        // Confirm stops configuration and leaves the screen; close only hides the dialog, and
        // binding carries on.
        final AlertDialog dialogHandlerState = new AlertDialog.Builder(mContent).create();
        View view = LayoutInflater.from(mContent).inflate(R.layout.connecti_excepti_dialog, null);//连接异常对话框
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {//确认按钮

            @Override
            public void onClick(View v) {
                KettleHelper.getInstance().stopConfigure();
                dialogHandlerState.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {//关闭按钮

            @Override
            public void onClick(View v) {
                dialogHandlerState.dismiss();
            }
        });
        // Zero spacing places the custom view flush against the dialog frame.
        dialogHandlerState.setView(view, 0, 0, 0, 0);
        dialogHandlerState.show();
    }

    //初始化UI
    private void initUI() {
        loadDialog = (RelativeLayout) findViewById(R.id.rl_progress_dialog_cotainer);//加载界面
        tv_three_step = (TextView) findViewById(R.id.tv_three_step);//第三步
        tv_one_step = (TextView) findViewById(R.id.tv_one_step);//第一步
        tv_two_step = (TextView) findViewById(R.id.tv_two_step);//第二步
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progress_bar1 = (ImageView) findViewById(R.id.progress_bar1);
        progress_bar2 = (ImageView) findViewById(R.id.progress_bar2);
        progress_bar3 = (ImageView) findViewById(R.id.progress_bar3);
        iv_device_1 = (ImageView) findViewById(R.id.iv_device_1);//设备icon
        layout_start = (LinearLayout) findViewById(R.id.layout_start);
        layout_thrid_step = (LinearLayout) findViewById(R.id.layout_thrid_step);
        // The loading overlay starts hidden, and toSuccessActivity hides it again before leaving.
        loadDialog.setVisibility(View.GONE);//界面不可见

        iv_device_1.setImageResource(R.drawable.ic_kettle_logo);
    }

    @Override
    public void onNetWorkChange() {

    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread constructing the
     * activity (the main thread), and its view updates run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stage one done: the bar goes to 1, the first icon shows as loaded, and the
                // second icon becomes visible and spins.
                case WIFI_PROGRESS_START:
                    progressBar.setProgress(1);
                    progress_bar1.clearAnimation();
                    progress_bar1.setImageResource(R.drawable.ic_second_step_loaded);
                    progress_bar1.clearAnimation();
                    progress_bar2.clearAnimation();
                    Animation animation2 = AnimationUtils.loadAnimation(mContent, R.anim.anim_load_binding);
                    progress_bar2.startAnimation(animation2);
                    progress_bar2.setVisibility(View.VISIBLE);
                    break;
                // Stage two done: the bar goes to 2, the second icon is loaded and the third
                // spins, and the second-step layout is swapped for the third-step layout.
                case WIFI_PROGRESS_SECOND:
                    progressBar.setProgress(2);
                    progress_bar2.clearAnimation();
                    progress_bar2.setImageResource(R.drawable.ic_second_step_loaded);
                    progress_bar2.clearAnimation();
                    Animation animation3 = AnimationUtils.loadAnimation(mContent, R.anim.anim_load_binding);
                    progress_bar3.startAnimation(animation3);
                    progress_bar3.setVisibility(View.VISIBLE);
                    layout_thrid_step.setVisibility(View.VISIBLE);
                    layout_start.setVisibility(View.GONE);
                    break;
                // Stage three done: the bar goes to 3 and the third icon is loaded; this case does
                // not leave the screen.
                case WIFI_PROGRESS_THRID:
                    progressBar.setProgress(3);
                    progress_bar3.clearAnimation();
                    progress_bar3.setImageResource(R.drawable.ic_second_step_loaded);
                    progress_bar3.clearAnimation();
                    break;
                // 201 leads to the success exit and 202 to the failure screen.
                case 201:
                    toSuccessActivity();
                    break;
                case 202:
                    toFailActivity();
                    break;
                default:
                    break;
            }
        }

    };

    // 绑定过程中屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * Closes the earlier binding screens through BindingHelper, posts the bind event carrying
     * fridgeModelData, then finishes; onDestroy then stops configuration.
     */
    private void toSuccessActivity() {
        loadDialog.setVisibility(View.GONE);
        BindingHelper.finish(BindingOneStepActivity.class);
        BindingHelper.finish(DeviceBindingActivity.class);
        BindingHelper.finish(AddDeviceActivity.class);
        EventHelper.getInstance().sendBindKettle(fridgeModelData);
        finish();
    }

    /**
     * Records two analytics events, opens BindingFailActivity and finishes, so going back from the
     * failure screen does not return here.
     */
    private void toFailActivity() {
        MobEventHelper.onEvent(this, "Fridge_Control_204");
        ClickEffectiveUtils.onEvent(this, "1006000063");
        Intent intent = new Intent();
        intent.setClass(this, BindingFailActivity.class);
        startActivity(intent);
        finish();
    }


}
