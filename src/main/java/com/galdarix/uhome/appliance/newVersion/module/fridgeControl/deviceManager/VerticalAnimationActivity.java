/*
 * Plays a timed guide for binding a phone, stepping through three frames in an ImageSwitcher and
 * then offering the scan screen. onCreate loads the frames, shows the first and calls oneHandle.
 * oneHandle waits 1000 ms and slides the hand image. When that slide ends, endHandle shows the
 * second frame and slides the hand again. When the second slide ends, TwoHandle waits another 1000
 * ms, shows the third frame, slides the phone image and finally reveals the code border and scan
 * button. Both buttons start the capture activity through CaptureHelper and close this screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class VerticalAnimationActivity extends Activity {
    private ImageSwitcher imageSwitcher;
    private ImageView hand_guide;
    private ImageView iv_border;
    private RelativeLayout rl_bander;
    private ImageView iv_circle;
    private ImageView iv_phone;
    private ImageView code_boder;
    private ImageView iv_sure_scan;
    private TextView tv_text;
    private Button exitBtn;
    /**
     * The three frames in display order: index 0 in onCreate, 1 in endHandle and 2 in TwoHandle.
     * putData fills the list before any of these reads it.
     */
    private List<Drawable> list;
    private TranslateAnimation translateAnimationGuide;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_v_layout);
        // putData must come before list.get(0) below, and initView must come before the switcher
        // is used.
        putData();
        initView();
        // The factory has to be set before setImageDrawable, because the switcher draws into views
        // the factory creates.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return new ImageView(VerticalAnimationActivity.this);
            }
        });
        imageSwitcher.setImageDrawable(list.get(0));
        // Starts the chain of steps; each later step is triggered from the end callback of the
        // previous animation.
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
        // The scan button and the exit button lead to the same openCapture.
        iv_sure_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                 VdsAgent.onClick(this, v);
                 openCapture();
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                 VdsAgent.onClick(this, v);
                 openCapture();
            }
        });
    }

    private void openCapture() {
        // Finishing after the start removes the guide from the back stack, so leaving the capture
        // screen does not return here.
        CaptureHelper.getInstance().startCaptureActivity(true);
        finish();
    }

    private void putData() {
        list = new ArrayList<>();
        list.add(getResources().getDrawable(R.drawable.sh_animation620_1));
        list.add(getResources().getDrawable(R.drawable.sh_animation620_2));
        list.add(getResources().getDrawable(R.drawable.sh_animation620_3));
    }

    private void oneHandle(){
        Handler handler = new Handler();
        // The Handler is created on the UI thread during onCreate, so the delayed steps also run
        // on the UI thread.
        handler.postDelayed(new Runnable() {
            private TranslateAnimation translateAnimation;
            @Override
            public void run() {
                // Moves the view horizontally from an offset of 600 px to 300 px over 2000 ms,
                // which is about 150 px per second, with no vertical movement. setFillAfter keeps
                // it at the 300 px offset after the slide.
                translateAnimation = new TranslateAnimation(600f,300f,0f,0f);
                translateAnimation.setDuration(2000);
                translateAnimation.setFillAfter(true);
                hand_guide.startAnimation(translateAnimation);
                iv_border.setVisibility(View.INVISIBLE);
                // The listener is attached after startAnimation but still gets onAnimationStart,
                // because the animation only begins on the next draw pass.
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        hand_guide.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        },1700);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the first slide ends, the guide moves on to the second frame.
                        endHandle();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        },1000);
    }
    private void TwoHandle(){
        Handler handlerEber = new Handler();
        handlerEber.postDelayed(new Runnable() {
            @Override
            public void run() {
                // clearAnimation drops the fill-after offset kept from the earlier slide before
                // the hand is hidden.
                hand_guide.clearAnimation();
                hand_guide.setVisibility(View.GONE);
                iv_circle.setVisibility(View.GONE);

                imageSwitcher.setImageDrawable(list.get(2));
                iv_phone.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(600f,300f,0f,0f);
                translateAnimation.setDuration(2000);
                translateAnimation.setFillAfter(true);
                iv_phone.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tv_text.setText("三 扫描中间二维码,进行绑定");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The border and scan button appear only when the phone slide ends. With 1
                        // s, 2 s, 2 s, 1 s and 2 s steps, that is about 8 s after onCreate.
                        code_boder.setVisibility(View.VISIBLE);
                        iv_sure_scan.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        },1000);
    }
    private void endHandle(){
        // The second frame replaces the first as the hand starts its second slide.
        imageSwitcher.setImageDrawable(list.get(1));

        translateAnimationGuide = new TranslateAnimation(600f,300f,0f,0f);
        translateAnimationGuide.setDuration(2000);
        translateAnimationGuide.setFillAfter(true);
        hand_guide.startAnimation(translateAnimationGuide);
        translateAnimationGuide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                iv_circle.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_text.setText("二 个人中心页面,点击【手机绑定】");
                // The step-two text is set here, and TwoHandle then waits 1000 ms before showing
                // step three.
                TwoHandle();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
