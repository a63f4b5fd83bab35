/*
 * Lets the user choose between adding food by voice, adding it by category, or closing the
 * chooser. onCreate reads the DeviceBean from the intent and, for main type "3A", also a
 * DeviceFreezer. onClick forwards these same extras to the chosen next screen and then finishes,
 * so the chooser does not stay on the back stack. Both add paths need a network connection;
 * without one they only show a toast. onResume and onPause report page start and end to analytics.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvelio.tools.UIswitch;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.speed.SpeedRecognition;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

public class FoodSelectActivity extends Activity implements View.OnClickListener{
    @BindView(R.id.food_add_select)
    ImageView food_add_select;
    @BindView(R.id.food_voice_select)
    ImageView food_voice_select;
    @BindView(R.id.img_uyiconx)
    ImageView img_uyiconx;
    private DeviceBean mReceiveBean;
    private DeviceFreezer mReceiveFreezerJson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_foodstyle);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mReceiveBean = (DeviceBean) getIntent().getParcelableExtra("deviceBean");
            // The freezer extra is read only for main type "3A", and the same check decides
            // whether onClick forwards it, so the checks must stay in step.
            if("3A".equals(mReceiveBean.getMainType())){
                mReceiveFreezerJson = (DeviceFreezer) getIntent().getParcelableExtra("deviceiceBarBean");
            }
        }
        initview();
    }

    private void initview() {
        // Clicks are routed through this activity's onClick rather than through ButterKnife, so
        // ButterKnife.bind must run before this.
        img_uyiconx.setOnClickListener(this);
        food_voice_select.setOnClickListener(this);
        food_add_select.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before any branch runs, including the close
        // branch.
        VdsAgent.onClick(this, v);
        Bundle bundle;
        switch (v.getId()) {
        case R.id.img_uyiconx:
            finish(); //返回
            break;
        case R.id.food_voice_select: //进入语音添加食材
                // This type event is logged even when the network check below fails, unlike the
                // category path, which logs only after the check passes.
                MobEventHelper.onEventNew(this,"AddFoodType","语音");
                if (!NetWorkUtil.isNetworkAvailable(this)) { //判断网络
                    ToastUtils.show(this, "请检查网络", Toast.LENGTH_SHORT);
                }else{
                    ClickEffectiveUtils.onEvent(this, "1003000003");
                    MobEventHelper.onEvent(this, "UM_HOME_032");
                    Intent intent = new Intent(FoodSelectActivity.this, SpeedRecognition.class);
                    Bundle bundleVoice = new Bundle();
                    bundleVoice.putParcelable("deviceBean", mReceiveBean);
                    // The freezer bean is forwarded under the same key it was read from, and only
                    // for main type "3A".
                    if("3A".equals(mReceiveBean.getMainType())){
                        bundleVoice.putParcelable("deviceiceBarBean", mReceiveFreezerJson);
                    }
                    intent.putExtras(bundleVoice);
                    startActivity(intent);
                    // Because this activity finishes after starting the next screen, going back
                    // from that screen does not return here.
                    finish();
                }

            break;
        case R.id.food_add_select: //进入手动添加食材
                if (!NetWorkUtil.isNetworkAvailable(this)) { //判断网络
                    ToastUtils.show(this, "请检查网络", Toast.LENGTH_SHORT);
                }else{
                    MobEventHelper.onEventNew(this,"AddFoodType","类别");
                    ClickEffectiveUtils.onEvent(FoodSelectActivity.this, "1003000001");
                    bundle = new Bundle();
                    bundle.putParcelable("deviceBean", mReceiveBean);
                    if("3A".equals(mReceiveBean.getMainType())){
                        bundle.putParcelable("deviceiceBarBean", mReceiveFreezerJson);
                    }
                    // UIswitch.bundle is given FoodAddFridgeActivity and the bundle, and then this
                    // activity finishes.
                    UIswitch.bundle(this, FoodAddFridgeActivity.class,bundle);
                    finish();
                }

            break;
        default:
            break;
        }
    }

    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // The page name must match the one passed to onPageEnd in onPause so that the start and
        // end records pair up.
        MobclickAgent.onPageStart("食材添加选择类别");
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("食材添加选择类别");
        MobclickAgent.onPause(this);
    }
}
