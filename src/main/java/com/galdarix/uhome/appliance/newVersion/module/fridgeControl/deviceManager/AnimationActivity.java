/*
 * Plays a timed guide for pairing a phone with a fridge, then leads to QR code scanning. onCreate
 * loads four drawables, wires the views and a cross-fading ImageSwitcher, and starts a chain of
 * three steps: oneHandle, threeHandle and TwoHandle. Each step starts from the end callback of the
 * step before, after its own Handler delay, which fixes the order. The scan button and the exit
 * button both open the capture screen and close this one.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class AnimationActivity extends Activity {

	private ImageSwitcher imageSwitcher;
	private ImageView hand_guide;// 手动画
	private ImageView iv_border;
	private TranslateAnimation translateAnimationGuide;
	private RelativeLayout rl_bander;
	private ImageView iv_circle;
	private ImageView iv_right_circle;
	private ImageView iv_phone;
	private ImageView code_boder;
	private ImageView iv_sure_scan;
	/**
	 * Frames are indexed in putData's add order; the steps show index 2, then 0, then 3.
	 */
	private List<Drawable> list;
	private TextView tv_text;
	private Button exitBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animation_layout);
		// putData must run before the list is read below, and initView before imageSwitcher is
		// configured; otherwise both would still be null.
		putData();
		initView();
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.fade_out));
		// The factory must be set before setImageDrawable, because ImageSwitcher builds its child
		// ImageViews from it.
		imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				return new ImageView(AnimationActivity.this);
			}
		});
		imageSwitcher.setImageDrawable(list.get(2));
		// 设置动画
		oneHandle();
	}

	private void initView() {
		imageSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);
		hand_guide = (ImageView) findViewById(R.id.hand_guide);
		iv_border = (ImageView) findViewById(R.id.iv_border);
		rl_bander = (RelativeLayout) findViewById(R.id.rl_bander);
		iv_circle = (ImageView) findViewById(R.id.iv_circle);
		iv_right_circle = (ImageView) findViewById(R.id.iv_right_circle);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		code_boder = (ImageView) findViewById(R.id.code_boder);
		iv_sure_scan = (ImageView) findViewById(R.id.iv_sure_scan);
		tv_text = (TextView) findViewById(R.id.tv_text);
		exitBtn = (Button) findViewById(R.id.exit_btn);
		// Both buttons lead to the same place; VdsAgent.onClick reports the click to the GrowingIO
		// agent first.
		iv_sure_scan.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				openCapture();
			}
		});
		exitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				openCapture();
			}
		});
	}

	/**
	 * 打开扫描二维码界面
	 */
	private void openCapture() {
		// Finishing right after starting capture means this guide is not kept beneath the scanner.
		CaptureHelper.getInstance().startCaptureActivity(true);
		AnimationActivity.this.finish();
	}

	private void putData() {
		list = new ArrayList<Drawable>();
		// 设置图片
		list.add(getResources().getDrawable(R.drawable.sh_animation_3));
		list.add(getResources().getDrawable(R.drawable.sh_animation_2));
		list.add(getResources().getDrawable(R.drawable.sh_animation_1));
		list.add(getResources().getDrawable(R.drawable.sh_animation_4));
	}

	/**
	 * 指引手势右移
	 */
	private void oneHandle() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			private TranslateAnimation translateAnimation;

			@Override
			public void run() {
				// Offsets are pixels relative to the view's layout position. The hand slides 500
				// px right over 2000 ms, and fillAfter keeps it there after the end.
				translateAnimation = new TranslateAnimation(0, 500, 0, 0);
				translateAnimation.setDuration(2000);
				translateAnimation.setFillAfter(true);
				hand_guide.startAnimation(translateAnimation);
				iv_border.setVisibility(View.VISIBLE);
				// The listener is attached after startAnimation but still receives
				// onAnimationStart, because the animation only begins on the next drawn frame.
				translateAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						hand_guide.setVisibility(View.VISIBLE);
						// The 1700 ms delay shows the right circle near the end of the 2000 ms
						// slide. Adding the initial 1000 ms wait, that is about 2.7 s after
						// onCreate.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								iv_right_circle.setVisibility(View.VISIBLE);
							}
						}, 1700);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						threeHandle();
					}
				});
			}
		}, 1000);
	}

	/**
	 * 指引手势左移动画
	 */
	private void threeHandle() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				imageSwitcher.setImageDrawable(list.get(0));
				// The hand jumps to 800 px and slides back to 300 px. Counting the 1000 ms wait,
				// this starts about 4 s after onCreate and ends near 6 s.
				translateAnimationGuide = new TranslateAnimation(800, 300, 0, 0);
				translateAnimationGuide.setDuration(2000);
				translateAnimationGuide.setFillAfter(true);
				hand_guide.startAnimation(translateAnimationGuide);
				translateAnimationGuide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						iv_right_circle.setVisibility(View.GONE);
						tv_text.setText("二 点击系统—【手机配对】");
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						iv_circle.setVisibility(View.VISIBLE);
						TwoHandle();
					}
				});
			}
		}, 1000);

	}

	private void TwoHandle() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 隐藏点击
				hand_guide.clearAnimation();
				hand_guide.setVisibility(View.GONE);
				iv_circle.setVisibility(View.GONE);
				imageSwitcher.setImageDrawable(list.get(3));
				iv_phone.setVisibility(View.VISIBLE);
				// The phone slides from 800 px to 400 px. When it stops, around 10 s in, the code
				// frame and the scan button appear, ending the guide.
				TranslateAnimation mAnimation = new TranslateAnimation(800, 400, 0, 0);
				mAnimation.setDuration(2000);
				mAnimation.setFillAfter(true);
				iv_phone.startAnimation(mAnimation);
				mAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						tv_text.setText("三 扫描冰箱屏幕二维码进行绑定");
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						code_boder.setVisibility(View.VISIBLE);
						iv_sure_scan.setVisibility(View.VISIBLE);
					}
				});
			}
		}, 2000);

	}
}
