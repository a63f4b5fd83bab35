/*
 * Plays a timed, three-stage animated guide for binding a fridge, for the vertical layout, ending
 * with a QR scan. onCreate loads three backdrop drawables, binds the views, shows the first frame
 * and starts the chain. oneHandle, endHandle and TwoHandle each start the next stage from a posted
 * delay or an animation-end callback, so the stages always run in that order. Both the scan icon
 * and the exit button open the camera scanner only when camera permission is already granted;
 * otherwise they show a toast.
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

public class BingBjVerticalActivity extends Activity {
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
     * Backdrop frames from putData, read by index: 0 is shown in onCreate, 1 in endHandle and 2 in
     * TwoHandle.
     */
    private List<Drawable> list;
    private TextView tv_text;
    private Button exitBtn;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // putData and initView must run before the factory and setImageDrawable calls below, which
        // read list and imageSwitcher.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bj_main);
        mContext = this;
        putData();
        initView();
        // No in or out animations are set here, so backdrop changes on this switcher happen
        // without a transition.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView iv=new ImageView(BingBjVerticalActivity.this);
                return iv;
            }
        });
        // Frame 0 appears immediately; oneHandle only schedules the first animation for 2000 ms
        // later.
        imageSwitcher.setImageDrawable(list.get(0));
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
        iv_sure_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Permission is checked but not requested; without it a formatted toast names the
                // camera and the guide stays open.
                if (PermissionHelper.checkPermission(mContext, Manifest.permission.CAMERA)) {
                    openCapture();
                } else {
                    ToastUtils.showShort(mContext, String.format(mContext.getString(R.string.permission_help_text), mContext.getString(R.string.camera)));
                }
            }
        });
        // The exit button repeats the scan icon's behaviour, so it also leads to the scanner.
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
        // The activity finishes right after the scanner is launched, so going back does not return
        // to this guide.
        CaptureHelper.getInstance().startCaptureActivity(true);
        finish();
    }


    private void putData() {
        // The insertion order gives bj_back_1 index 0, bj_back_2 index 1 and bj_back_3 index 2.
        list = new ArrayList<Drawable>();
        Drawable drawable1 = getResources().getDrawable(R.drawable.bj_back_1);
        list.add(drawable1);
        Drawable drawable2 = getResources().getDrawable(R.drawable.bj_back_2);
        list.add(drawable2);
        Drawable drawable3 = getResources().getDrawable(R.drawable.bj_back_3);
        list.add(drawable3);
    }

    /**
     * Stage one waits 2000 ms, then slides the hand from +600 px to +300 px and shows the border
     * and circle.
     */
    private void oneHandle(){
        //第一步指导动画
        new Handler().postDelayed(new Runnable() {
            private TranslateAnimation translateAnimation;

            public void run() {
                // The offsets are pixel deltas from the layout position, and fill-after keeps the
                // hand at +300 px once the animation stops.
                translateAnimation = new TranslateAnimation(600,300,0,0);
                translateAnimation.setDuration(2000);
                translateAnimation.setFillAfter(true);
                hand_guide.startAnimation(translateAnimation);
                iv_border.setVisibility(View.VISIBLE);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                        // The hand and circle are made visible in the start callback, so they
                        // appear together with the first frame of movement.
                        hand_guide.setVisibility(View.VISIBLE);
                        iv_circle.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // Chaining from the end callback ensures stage two begins only after this
                        // 2000 ms slide.
                        endHandle();
                    }
                });
            }
        }, 2000);
    }
    /**
     * Final stage: 3000 ms after endHandle ends, the hand and circle are removed, frame 2 is shown
     * and the phone slides in. The scan icon appears after about 11 s (2000 + 2000 + 2000 + 3000 +
     * 2000 ms).
     */
    private void TwoHandle(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The animation is cleared first so that the fill-after offset does not keep the
                // hand drawn at its end point.
                hand_guide.clearAnimation();
                hand_guide.setVisibility(View.GONE);
                iv_circle.setVisibility(View.GONE);
                imageSwitcher.setImageDrawable(list.get(2));
                iv_phone.setVisibility(View.VISIBLE);
                // The phone moves from +600 px to +200 px over 2000 ms and stays there because of
                // fill-after.
                TranslateAnimation translateAnimation = new TranslateAnimation(600,200,0,0);
                translateAnimation.setDuration(2000);
                translateAnimation.setFillAfter(true);
                iv_phone.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                        // Unlike the horizontal guide, this stage sets its caption when the phone
                        // starts moving.
                        tv_text.setText("三 扫描中间二维码,进行绑定");
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The code frame and the tappable scan icon appear only once the phone has
                        // stopped.
                        code_boder.setVisibility(View.VISIBLE);
                        iv_sure_scan.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 3000);
    }
    /**
     * Stage two switches to frame 1 and restarts the hand at +600 px, not at the +300 px where
     * stage one left it, then moves it to +200 px.
     */
    private void endHandle(){
        imageSwitcher.setImageDrawable(list.get(1));
        translateAnimationGuide = new TranslateAnimation(600,200,0,0);
        translateAnimationGuide.setDuration(2000);
        translateAnimationGuide.setFillAfter(true);
        hand_guide.startAnimation(translateAnimationGuide);
        translateAnimationGuide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The circle is hidden during the movement and shown again at the end, so it marks
                // the new resting point.
                iv_circle.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {

            }
            @Override
            public void onAnimationEnd(Animation arg0) {
                iv_circle.setVisibility(View.VISIBLE);
                // The stage-two caption is set only after the hand arrives, just before TwoHandle
                // schedules the final stage.
                tv_text.setText("二 个人中心页面,点击【手机绑定】");
                TwoHandle();
            }
        });
    }

}
