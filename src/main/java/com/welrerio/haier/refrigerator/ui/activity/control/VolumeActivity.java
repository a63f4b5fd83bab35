/*
 * Shows the fridge fill level as a wave, a range label, used and free litres and a carton count,
 * all derived from one device attribute value from 0 to 10. The value arrives either from the
 * device manager's cached attribute map at creation or from status broadcasts caught by
 * StatusReceiver. Both paths post it as a string message to the handler, which parses it and calls
 * setWaveProgress on the main thread. Without a stored account the activity opens LoginActivity
 * and finishes. Pressing back twice within two seconds logs out and finishes; onDestroy cancels
 * the timer and unregisters the receiver.
 */
package com.welrerio.haier.refrigerator.ui.activity.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.service.CoreService;
import com.welrerio.haier.refrigerator.ui.activity.tool.ActivityUtil;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.welrerio.haier.refrigerator.ui.widget.WaveView;
import com.galdarix.fridge.mine.activity.login.LoginActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VolumeActivity extends BaseActivity {

    public static final String TAG = VolumeActivity.class.getSimpleName();
    private Context context;
    private TextView tv_used,tv_not_used,tv_milk_count,tv_volume;
    private WaveView wave_view;
    private ImageView img_ring;
    private Animation anim_alpha;
    private Button btn_left;

    CommDBDAO commDBDAO;
    private DeviceDomain deviceDomain;
    private String userNameString = "";

    private Timer timer = null;
    private TimerTask timeTask = null;
    private boolean isExit = false;

    /**
     * Total capacity that the percentage from setWaveProgress is applied to; the used, free and
     * carton figures all derive from it.
     */
    private final int all_volume = 260;

    private StatusReceiver mReceiver;
    private uSDKDevice mDevice;
    private String mDeviceMac;
    private static final int HANDLER_UPDATE_FRIDGE = 2213;
    /**
     * Created during activity construction, so the no-argument Handler binds to the main looper
     * and handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String value = (String) msg.obj;
            // The message text must be a decimal integer; values outside 0 to 10 reach the
            // switch's fall-through case.
            int reValue =  Integer.parseInt(value);
            setWaveProgress(reValue);
        }
    };

    /**
     * Maps level 0–10 to a fill percentage of 0, 30, 60, 80 or 100 and a range label; any other
     * level leaves pro at 0 and an empty label. The percentage drives the wave, the litre texts,
     * the carton count and the ring, and is also returned.
     */
    private int setWaveProgress(int reValue) {
        int pro = 0;
        String rangeString = "";
        switch (reValue) {
            case 0:
                pro = 0;
                rangeString = "0";
                break;
            case 1:
                pro = 0;
                rangeString = "0~5";
                break;
            case 2:
                pro = 30;
                rangeString = "5~10";
                break;
            case 3:
                pro = 30;
                rangeString = "10~15";
                break;
            case 4:
                pro = 30;
                rangeString = "15~20";
                break;
            case 5:
                pro = 30;
                rangeString = "20~28";
                break;
            case 6:
                pro = 30;
                rangeString = "28~38";
                break;
            case 7:
                pro = 60;
                rangeString = "38~50";
                break;
            case 8:
                pro = 60;
                rangeString = "50~67";
                break;
            case 9:
                pro = 80;
                rangeString = "67~83";
                break;
            case 10:
                pro = 100;
                rangeString = "83~100";
                break;
        }

        if (wave_view != null) {
            wave_view.setProgress(pro);
        }
        tv_volume.setText(rangeString);

        // Integer arithmetic truncates: pro 60 gives 60 * 260 / 100 = 156 used and 104 free.
        int vUsed = pro * all_volume / 100;
        tv_used.setText(vUsed+"L");
        tv_not_used.setText((all_volume - vUsed)+"L");
        // Free litres are turned into cartons of 225 units per 1000: 104 free gives 104000 / 225 =
        // 462; 260 free (pro 0) gives 1155.
        int milk_count = (1000 * (all_volume - vUsed)) / 225;
        tv_milk_count.setText(milk_count+"盒");


        // Only levels 9 and 10 (pro 80 and 100) exceed 75 and keep the pulsing ring visible; lower
        // levels hide it and cancel the animation.
        if (pro > 75) {
            img_ring.setVisibility(View.VISIBLE);
            img_ring.setAnimation(anim_alpha);
            anim_alpha.startNow();
        } else {
            img_ring.setVisibility(View.INVISIBLE);
            img_ring.setAnimation(null);
            anim_alpha.cancel();
        }

        return pro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        context = this;
        // The timer is only used by onBackPressed to clear isExit and is cancelled in onDestroy.
        timer = new Timer();
        // initData may post a level message before initView binds the text views; that is harmless
        // because the message is handled only after onCreate returns.
        initData();
        initTitle();
        initMenu();
        initView();
        mReceiver = new StatusReceiver();
        // Registered on the same action string that StatusReceiver expects; paired with
        // unregisterReceiver in onDestroy.
        context.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));
    }

    private void initData() {
        ActivityUtil.addActivityTask(TAG, this);
        commDBDAO = CommDBDAO.getInstance(context);
        AccountDomain accountDomain = commDBDAO.getAccount();
        String soChange = "60100F";
        if (accountDomain != null) {
            userNameString = accountDomain.userName;
            deviceDomain = commDBDAO.getDeviceInfo(userNameString);
            mDeviceMac = deviceDomain.mac;
            mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);
            HashMap<String, uSDKDeviceAttribute> attrs = mDevice != null ? mDevice.getAttributeMap() : null;
            // The initial level is shown only when the device is known to the manager and already
            // has this attribute cached; otherwise the screen waits for a broadcast.
            if (attrs != null && attrs.get(soChange) != null) {
                String vPercent = attrs.get(soChange).getAttrvalue();
                LogUtil.d(TAG, "------" + mDevice);
                LogUtil.d(TAG, "------" + vPercent);
                Message msg = new Message();
                msg.what = HANDLER_UPDATE_FRIDGE;
                msg.obj = vPercent;
                handler.sendMessage(msg);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }


    private void initView() {
        img_ring = (ImageView) findViewById(R.id.img_ring);
        anim_alpha = AnimationUtils.loadAnimation(context, R.anim.volume_alpha);
        // The ring starts animating here; the first setWaveProgress call hides it again unless the
        // level is above 75.
        img_ring.setAnimation(anim_alpha);
        anim_alpha.startNow();

        tv_milk_count = (TextView) findViewById(R.id.tv_milk_count);
        tv_volume = (TextView) findViewById(R.id.tv_volume);
        tv_not_used = (TextView) findViewById(R.id.tv_not_used);
        tv_used = (TextView) findViewById(R.id.tv_used);
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.volume_title_name);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setBackgroundResource(R.drawable.haier_btn_home_title_xml);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initMenu() {
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds of the first sees isExit still true and logs out
        // instead of showing the toast again.
        if (isExit) {
            uSDKDeviceManager.getSingleInstance().remoteUserLogout();
            Intent i = new Intent(this, CoreService.class);
            i.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
            startService(i);
            finish();
        } else {
            isExit = true;
            Toast.makeText(context, R.string.haier_exit_press_again, Toast.LENGTH_SHORT).show();
            timeTask = new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            };
            // After 2000 ms the task runs on the timer thread and resets isExit, so a later single
            // press starts the sequence over.
            timer.schedule(timeTask, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.removeActivityTask(TAG);
        // Cancelling also drops any pending isExit reset task.
        if (timer != null) {
            timer.cancel();
        }
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void updateView() {

    }

    class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "-------------StatusReceiver----------------");
            // Broadcasts are ignored unless AppInfoCache.getLoginExperience returns true.
            if (AppInfoCache.getLoginExperience(context)) {
                HashMap<String, uSDKDeviceAttribute> res_maps = (HashMap<String, uSDKDeviceAttribute>) intent.getSerializableExtra("status");
                // sendName is passed as null; initDeviceInfo does not read it.
                initDeviceInfo(res_maps, null);
            }
        }
    }

    // set current fridge feature
    public void initDeviceInfo(HashMap<String, uSDKDeviceAttribute> attrs, String sendName) {
        // Matches on each attribute's own name rather than the map key, posting one message per
        // matching entry.
        for (Map.Entry<String, uSDKDeviceAttribute> entry : attrs.entrySet()) {
            uSDKDeviceAttribute attr = entry.getValue();

            LogUtil.d("updateDeviceInfo", "name--attrs==" + attr.getAttrname() + "  value==" + attr.getAttrvalue());
            String soChange = "60100F";

            if (attr.getAttrname().equals(soChange)) {
                Message msg = new Message();
                msg.what = HANDLER_UPDATE_FRIDGE;
                msg.obj = attr.getAttrvalue();
                handler.sendMessage(msg);
            }
        }
    }

}
