/*
 * Screen with four device images that switch to a selected picture when tapped, plus a caption
 * image, device_txt, that shows that device's caption with a fade-in. onCreate binds the views
 * through ButterKnife, shows each image's normal picture and fills mDeviceTxt, which maps each
 * image id to its caption drawable. clickEvent reads that map and inverts the device's flag in
 * mStatus. Tapping the caption hides it, and the back text finishes the activity.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.BaseActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;

import java.util.HashMap;
import java.util.Map;

public class VirtualDeviceActivity extends BaseActivity {

    @BindView(R.id.fridge_bg)
    ImageView fridge_bg;
    @BindView(R.id.oven_bg)
    ImageView oven_bg;
    @BindView(R.id.pobiji_bg)
    ImageView pobiji_bg;
    @BindView(R.id.kettle_bg)
    ImageView kettle_bg;

    @BindView(R.id.device_txt)
    ImageView device_txt;

    @BindView(R.id.virtual_tv_back)
    TextView virtual_tv_back;//返回按钮

    /**
     * Holds one flag per device, keyed by view id; defaultStatus sets each to false and each tap
     * on that device inverts it. clickEvent unboxes the flag, so all four ids must be present.
     */
    private Map<Integer, Boolean> mStatus = new HashMap<>();
    /**
     * Only the four device ids are keys here; a tap on device_txt returns before any lookup, so
     * the lookup in clickEvent always finds an entry.
     */
    private Map<Integer, Integer> mDeviceTxt = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_device);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout, and must precede defaultStatus, which uses the bound fields.
        ButterKnife.bind(this);
        defaultStatus();
        mDeviceTxt.put(R.id.fridge_bg, R.drawable.virtual_fridge_txt);
        mDeviceTxt.put(R.id.oven_bg, R.drawable.virtual_oven_txt);
        mDeviceTxt.put(R.id.kettle_bg, R.drawable.virtual_kettle_txt);
        mDeviceTxt.put(R.id.pobiji_bg, R.drawable.virtual_pobiji_txt);
        //返回
        virtual_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to VdsAgent before closing the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }



    /**
     * Marks all four devices as unselected and shows each one's normal picture.
     */
    private void defaultStatus() {
        mStatus.put(R.id.fridge_bg, false);
        mStatus.put(R.id.oven_bg, false);
        mStatus.put(R.id.kettle_bg, false);
        mStatus.put(R.id.pobiji_bg, false);

        fridge_bg.setImageResource(R.drawable.virtual_fridge_bg_nor);
        oven_bg.setImageResource(R.drawable.virtual_oven_bg_nor);
        pobiji_bg.setImageResource(R.drawable.virtual_pobiji_bg_nor);
        kettle_bg.setImageResource(R.drawable.virtual_kettle_bg_nor);
    }

    @OnClick({R.id.fridge_bg, R.id.oven_bg, R.id.pobiji_bg, R.id.kettle_bg, R.id.device_txt})
    public void clickEvent(View view) {
        // A rapid repeat tap returns here, on top of the debouncing already done by the binder's
        // listeners.
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            return;
        }

        // A tap on the caption only hides it and leaves every device flag and picture unchanged.
        if (view.getId() == R.id.device_txt) {
            device_txt.setVisibility(View.GONE);
            return;
        }

        int viewId = view.getId();
        Boolean isSelected = mStatus.get(viewId);
        switch (viewId) {
            case R.id.fridge_bg:
                fridge_bg.setImageResource(R.drawable.virtual_fridge_bg_sel);
                break;
            case R.id.oven_bg:
                oven_bg.setImageResource(R.drawable.virtual_oven_bg_sel);
                break;
            case R.id.pobiji_bg:
                pobiji_bg.setImageResource(R.drawable.virtual_pobiji_bg_sel);
                break;
            case R.id.kettle_bg:
                kettle_bg.setImageResource(R.drawable.virtual_kettle_bg_sel);
                break;
        }
        // Trace: with the caption hidden, a fridge tap shows the fridge's selected picture, makes
        // the caption visible with the fridge caption, fades it in and sets the fridge flag from
        // false to true. A following oven tap hides the caption, although it still loads the oven
        // caption and starts the animation.
        int visibility = device_txt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        device_txt.setVisibility(visibility);
        device_txt.setImageResource(mDeviceTxt.get(viewId));
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_device);
        device_txt.startAnimation(loadAnimation);
        mStatus.put(viewId, !isSelected);

    }

}
