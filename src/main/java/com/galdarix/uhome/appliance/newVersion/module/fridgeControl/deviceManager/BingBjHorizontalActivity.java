/*
 * Plays a timed, three-stage animated guide for binding a fridge by scanning its QR code, then
 * opens the camera scanner once the user confirms. onCreate loads three backdrop drawables, binds
 * the views and starts the chain. oneHandle, endHandle and TwoHandle each start the next stage
 * from a posted delay or an animation-end callback, so the stages always run in that order. Both
 * the scan icon and the exit button open the scanner only when camera permission is already
 * granted; otherwise they show a toast.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.CaptureHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.helper.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class BingBjHorizontalActivity extends Activity {

    private ImageSwitcher imageSwitcher;
    private TranslateAnimation translateAnimationGuide;
    private RelativeLayout rl_bander;
    private ImageView hand_guide;
    private ImageView iv_border;
    private ImageView iv_circle;
    private ImageView iv_phone;
    private ImageView code_boder;
    private ImageView iv_sure_scan;
    /**
     * Backdrop frames filled by putData; the stages read them by index, with 0 for the first
     * stage, 1 for the second and 2 for the last.
     */
    private List<Drawable> list;
    private TextView tv_text;
    private Button exitBtn;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: putData and initView must both run before oneHandle, which reads list and
        // imageSwitcher, and the factory must be set before the first setImageDrawable.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_main);
        mContext = this;
        putData();
        initView();
        // These in and out animations apply to every later setImageDrawable call, so each backdrop
        // change slides.
        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));
        // The factory supplies the plain ImageViews that the switcher alternates between;
        // setImageDrawable needs them to exist.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView iv=new ImageView(BingBjHorizontalActivity.this);
                return iv;
            }
        });
        oneHandle();
    }

    private void initView(){
        imageSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);
        hand_guide = (ImageView) findViewById(R.id.hand_guide);
        iv_border = (ImageView) findViewById(R.id.iv_border);
        rl_bander = (RelativeLayout) findViewById(R.id.rl_bander);
        iv_circle = (ImageView) findViewById(R.id.iv_circle);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        code_boder = (ImageView) findViewById(R.id.code_boder);
        iv_sure_scan = (ImageView) findViewById(R.id.iv_sure_scan);
        tv_text = (TextView) findViewById(R.id.tv_text);
        exitBtn = (Button) findViewById(R.id.exit_btn);
        // Tapping the scan icon, which becomes visible only at the end of TwoHandle, leads to the
        // scanner.
        iv_sure_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Permission is only checked here, never requested, so without it the user gets a
                // toast and the guide stays open.
                if (PermissionHelper.checkPermission(mContext, Manifest.permission.CAMERA)) {
                    openCapture();
                } else {
                    // The help text is a format string with one slot, filled with the localized
                    // name of the camera permission.
                    ToastUtils.showShort(mContext, String.format(mContext.getString(R.string.permission_help_text), mContext.getString(R.string.camera)));
                }
            }
        });
        // The exit button does exactly the same as the scan icon, so leaving this screen also goes
        // to the scanner.
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (PermissionHelper.checkPermission(mContext, Manifest.permission.CAMERA)) {
                    openCapture();
                } else {
                    ToastUtils.showShort(mContext, String.format(mContext.getString(R.string.permission_help_text), mContext.getString(R.string.camera)));
                }
            }
        });
    }

    private void openCapture() {
        // finish removes this guide, so returning from the scanner skips it.
        CaptureHelper.getInstance().startCaptureActivity(true);
        finish();
    }

    private void putData() {
        // The insertion order fixes the index each stage uses: device_three is 0, device_two is 1
        // and device_one is 2.
        list = new ArrayList<Drawable>();
        Drawable drawable1 = getResources().getDrawable(R.drawable.device_three);
        list.add(drawable1);
        Drawable drawable2 = getResources().getDrawable(R.drawable.device_two);
        list.add(drawable2);
        Drawable drawable3 = getResources().getDrawable(R.drawable.device_one);
        list.add(drawable3);
    }

    /**
     * Stage one shows frame 0 at once, then after 2000 ms switches to frame 1 and slides the hand
     * to the right.
     */
    private void oneHandle(){
        //第一步指导动画
        imageSwitcher.setImageDrawable(list.get(0));
        // A Handler made without arguments posts to the looper of the calling thread, which here
        // is the main thread of onCreate, so the delayed views are touched on the UI thread.
        new Handler().postDelayed(new Runnable() {
            private TranslateAnimation translateAnimation;

            public void run() {
                imageSwitcher.setImageDrawable(list.get(1));
                // The offsets are in pixels, so the hand moves 800 px to the right of its layout
                // position over 2000 ms.
                translateAnimation = new TranslateAnimation(0, 800, 0, 0);
                translateAnimation.setDuration(2000);
                // Fill-after holds the hand at the +800 offset when the animation stops, which is
                // where endHandle starts it next.
                translateAnimation.setFillAfter(true);
                hand_guide.startAnimation(translateAnimation);
                iv_border.setVisibility(View.VISIBLE);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                        hand_guide.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // Chaining from the end callback makes stage two wait until the 2000 ms
                        // slide has finished.
                        endHandle();
                    }
                });
            }
        }, 2000);
    }
    /**
     * Final stage: 2000 ms after the circle appears, it shows frame 2 and slides the phone in. The
     * scan icon appears about 10 s after start (2000 + 2000 + 2000 + 2000 + 2000 ms).
     */
    private void TwoHandle(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The hand still holds its fill-after offset, so the animation is cleared before
                // the view is hidden.
                hand_guide.clearAnimation();
                hand_guide.setVisibility(View.GONE);
                iv_circle.setVisibility(View.GONE);
                imageSwitcher.setImageDrawable(list.get(2));
                iv_phone.setVisibility(View.VISIBLE);
                // The phone moves from +800 px to +400 px and stays there because of fill-after.
                TranslateAnimation translateAnimation = new TranslateAnimation(800,400,0,0);
                translateAnimation.setDuration(2000);
                translateAnimation.setFillAfter(true);
                iv_phone.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The code frame, scan icon and final caption appear only after the phone
                        // has come to rest.
                        code_boder.setVisibility(View.VISIBLE);
                        iv_sure_scan.setVisibility(View.VISIBLE);
                        tv_text.setText("三 扫描冰箱屏幕左侧二维码进行绑定");
                    }
                });
            }
        }, 2000);
    }

    private void endHandle(){
        // Stage two starts the hand at +800 px, where stage one left it, and moves it back to +300
        // px, so there is no visible jump.
        translateAnimationGuide = new TranslateAnimation(800,300,0,0);
        translateAnimationGuide.setDuration(2000);
        translateAnimationGuide.setFillAfter(true);
        hand_guide.startAnimation(translateAnimationGuide);
        translateAnimationGuide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The caption changes as the movement begins, not when it ends.
                tv_text.setText("二 点击手机配对");
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The circle marks where the hand stopped; TwoHandle hides it again after its own
                // 2000 ms delay.
                iv_circle.setVisibility(View.VISIBLE);
                TwoHandle();
            }
        });
    }

}
