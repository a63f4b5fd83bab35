/*
 * Runs the audio-call screen: it picks one of five layouts from the device type stored in
 * AVRPresenter, keeps views in step with call events, and turns button taps into presenter calls.
 * Each layout init method fills a different subset of the view fields, and later code either
 * checks mDeviceType or tests for null before touching a field that only some layouts set. Call,
 * volume, timer, divert and remote-assistance callbacks usually reach the view-changing helpers
 * through runOnUiThread. initView has to build the layout before these callbacks touch views.
 * Exceptions are printed rather than rethrown throughout.
 */
package cn.xiaoneng.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.xiaoneng.adapter.AudioModelAdapter;
import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.audio.AudioHelper.CallStatus;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.coreapi.ChatBaseUser;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.entity.AudioParams;
import cn.xiaoneng.image.ImageShow;
import cn.xiaoneng.uicore.AVRPresenter;
import cn.xiaoneng.uicore.XNSDKUICore;
import cn.xiaoneng.uiutils.XNUIUtils;
import cn.xiaoneng.uiview.CircleView;
import cn.xiaoneng.uiview.ColorView;
import cn.xiaoneng.uiview.SyncPhaseWaveView;
import cn.xiaoneng.utils.XNLOG;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xiaoneng.xnchatui.R;

import java.util.ArrayList;
import java.util.List;

public class CallActivity extends AVRBaseActivity
{
	// 1. Image of KF
	private ImageView mIvKf;
	// 2. Image of Beat layer 1
	private ImageView mIvBeat1;
	// 3. Image of Beat layer 2
	private ImageView mIvBeat2;
	// 4. Image of DEFAULT KF
	private View mIvDefault;
	// 5. TextView of Status
	private TextView mTvStatus;
	// 6. TextView of Name
	private TextView mTvKf;
	// 7. TextView of Time
	private TextView mTvTime;
	// 8. TextView of Wait Point
	private TextView mTvWait;
	// 9. View or layout of Sound image
	private View mSoundView;
	// 10. RelativeLayout of Call effect
	private RelativeLayout mRlCallEffect;
	// 11. LinearLayout of Call control
	private LinearLayout mLlControl;
	// 12. Button of Hang
	private Button mBtnCallHang;
	// 13. Button of Mute
	private Button mBtnCallMute;
	// 14. Button of Speaker
	private Button mBtnCallSpeaker;
	// 15. Button of Home
	private Button mBtnHome;
	// 16. Button of Back
	private Button mBtnBack;
	// 17. Button of Menu
	private Button mBtnMenu;
	// 18. Button of Pause about remote assistant
	private Button mBtnRemotePause;
	// 19. Button of Stop about remote assistant
	private Button mBtnRemoteStop;
	// 20.The time about calling
	private String mTimeString;
	// 21.The type of the device
	private int mDeviceType;
	// 22.LinearLayout of Call information
	private LinearLayout mLlInfo;

	// 23.LinearLayout of Remote Tip
	private LinearLayout mLlRemote;
	// 24.Button of Sure about remote assistant
	private Button mBtnRemoteConfirm;
	// 25.Button of Reject about remote assistant
	private Button mBtnRemoteReject;
	// 26.layout View for contentView
	private View contentView;
	// 27.Group to store the wait function layout
	private View mWaitView;
	// 28.LinearLayout of Top
	private LinearLayout mLlTop;
	// 29.LinearLayout of bottom
	private LinearLayout mLlBottom;
	
	//30.default dialog
	private Dialog tipDialog;
	/**
	 * Message label of tipDialog, looked up by initDialogTips; stays null if the dialog layout
	 * lacks that id.
	 */
	private TextView dialog_text;
	/**
	 * Confirm button of tipDialog; showDialogTips sets its click listener each time the dialog is
	 * about to be shown.
	 */
	private Button dialog_confirm;

	/**
	 * Update the call time text
	 */
	private Runnable mTimeUpdater = new Runnable()
	{
		// One shared runnable that reads mTimeString when it runs, not when it is posted. If two
		// onSecondChanged calls land before it runs, only the later time is shown.
		@Override
		public void run()
		{
			mTvTime.setText(mTimeString);
		}
	};

	/**
	 * onVolumeChanged casts mSoundView to this type and passes it each volume value. If the sound
	 * view built by a layout init method does not implement it, the cast throws and that method
	 * catches the exception.
	 */
	public interface SoundView
	{
		public void input(int volume);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The intent extras are read and the chat session is requested before the base class's
		// onCreate runs.
		initData();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Starts the launcher's home screen in a new task. This activity is not finished, so the call
	 * screen stays in the back stack. A failure to start is only printed.
	 */
	private void pressHome()
	{
		try
		{
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs the shell command "input keyevent" with the back key code in a separate process. Any
	 * failure is swallowed with no log.
	 */
	private void pressBack()
	{
		try
		{
			Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_BACK);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Rebuilds chat parameters from the launching intent and asks the UI core for a chat session.
	 * Missing string extras come through as null and missing int extras as 0. When checkNeedReInit
	 * reports true, only two extras are read into locals and no session is requested.
	 */
	private void initData() {
		try {
			Intent intentSDK = getIntent();
			boolean result = XNUIUtils.checkNeedReInit(getApplicationContext(), true, null, 0);

			if (result){
				String settingid = intentSDK.getStringExtra("settingid");
				String sessionid = intentSDK.getStringExtra("chatSessionId");
			}
			else{
				String chattype = intentSDK.getStringExtra("chattype");
				// Without a "chattype" extra, nothing is read and no session is requested.
				if (chattype != null) {
					String mSettingid = intentSDK.getStringExtra("settingid");
					String mSettingname = intentSDK.getStringExtra("settingname");
					String mKfuid = intentSDK.getStringExtra("kfuid");
					String mKfname = intentSDK.getStringExtra("kfname");
	
					ChatParamsBody params = new ChatParamsBody();
					params.startPageTitle = intentSDK.getStringExtra("startPageTitle");
					params.startPageUrl = intentSDK.getStringExtra("startPageUrl");
					params.matchstr = intentSDK.getStringExtra("matchstr");
					params.erpParam = intentSDK.getStringExtra("erpParam");
					// Each of these three flags falls back to 0 when the intent does not carry it.
					params.itemparams.appgoodsinfo_type = intentSDK.getIntExtra("appgoodsinfo_type", 0);
					params.itemparams.clientgoodsinfo_type = intentSDK.getIntExtra("clientgoodsinfo_type", 0);
					params.itemparams.clicktoshow_type = intentSDK.getIntExtra("clicktoshow_type", 0);
					params.itemparams.itemparam = intentSDK.getStringExtra("itemparam");
	
					String goods_id = intentSDK.getStringExtra("goods_id");
					String goods_image = intentSDK.getStringExtra("goods_image");
					String goods_name = intentSDK.getStringExtra("goods_name");
					String goods_price = intentSDK.getStringExtra("goods_price");
					String goods_showurl = intentSDK.getStringExtra("goods_showurl");
					String goods_size = intentSDK.getStringExtra("goods_size");
					String goods_color = intentSDK.getStringExtra("goods_color");
					String goods_url = intentSDK.getStringExtra("goods_url");
					params.itemparams.goods_id = goods_id;
					params.itemparams.goods_image = goods_image;
					params.itemparams.goods_name = goods_name;
					params.itemparams.goods_price = goods_price;
					params.itemparams.goods_showurl = goods_showurl;
					params.itemparams.goods_size = goods_size;
					params.itemparams.goods_color = goods_color;
					params.itemparams.goods_url = goods_url;
					params.itemparams.itemparam = intentSDK.getStringExtra("itemparam");
	
					// Hands every collected value, plus this activity's class, to the UI core
					// singleton. The two booleans and the null are passed exactly as written.
					XNSDKUICore.getInstance().getChatSessionAndChatData(CallActivity.this, true, false, null,
							mSettingid, mSettingname, mKfuid, mKfname, params, this.getClass());
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overrides the base activity's view hook. The device type must be read first because the
	 * layout choice depends on it, and the dialog is built last, separately from the layout.
	 */
	@Override
	public void initView()
	{
		XNLOG.e("AVRInfo", "InitView");
		initDeviceType();
		initViewByDeviceType();
		initDialogTips();
	}

	private void initDeviceType()
	{
		// Copies the presenter's device type once. Every later branch in this class reads this
		// copy, so a later change in the presenter does not switch the layout.
		mDeviceType = AVRPresenter.getInstance().mDeviceType;
	}

	private void initViewByDeviceType()
	{
		XNLOG.e("AnimLog", "DeviceType : " + mDeviceType);
		// Each known type maps to its own init method. Any other value falls back to the 10-inch
		// layout, as the default case shows.
		switch (mDeviceType)
		{
		case AVRPresenter.DEVICE_TYPE_PHONE:
			initPhoneView();
			break;
		case AVRPresenter.DEVICE_TYPE_10INCH:
			init10View();
			break;
		case AVRPresenter.DEVICE_TYPE_21INCH:
			init21View();
			break;
		case AVRPresenter.DEVICE_TYPE_MIRROR:
			initMirrorView();
			break;
		case AVRPresenter.DEVICE_TYPE_UHOME:
			initUHomeView();
			break;
		default:
			init10View();
			break;
		}
	}

	/**
	 * 10 style: landscape, green theme
	 */
	private void init10View()
	{
		// Sets up the landscape 10-inch layout: beat images, remote-assistance buttons and the
		// home/back/menu control bar, with a green wave as the sound view.
		try{
			setContentView(R.layout.activity_call_10);

			// Requesting an orientation can make Android recreate the activity when the current
			// orientation differs, in which case this setup runs again.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			
			// IDs
			mIvBeat1 = (ImageView) findViewById(R.id.iv_beat1);
			mIvBeat2 = (ImageView) findViewById(R.id.iv_beat2);
			// The cast to CircleView fails if the layout's iv_kf is a different view type. The
			// surrounding catch would then skip the rest of this setup.
			mIvKf = (CircleView) findViewById(R.id.iv_kf);
			mLlInfo = (LinearLayout) findViewById(R.id.ll_info);
			mTvStatus = (TextView) findViewById(R.id.tv_status);
			mTvWait = (TextView) findViewById(R.id.tv_wait);
			mTvKf = (TextView) findViewById(R.id.tv_kf);
			mTvTime = (TextView) findViewById(R.id.tv_time);
			mTvTime.setText(AudioHelper.getInstance().mTimeString);
			mWaitView = findViewById(R.id.rl_wait);
			// The wave view is created in code rather than in XML and then added to mRlCallEffect.
			// Only its color differs from the mirror layout's wave, while phone and UHome pass
			// larger numeric arguments.
			mSoundView = new SyncPhaseWaveView(getApplicationContext(), 30,
					30, 0.03f, 4, getApplicationContext()
							.getResources().getColor(R.color.xn_call_color_green), 3, 1);
			mRlCallEffect = (RelativeLayout) findViewById(R.id.ll_call_effect);
			mRlCallEffect.addView(mSoundView);
			mBtnCallHang = (Button) findViewById(R.id.btn_call_hang);
			mBtnCallMute = (Button) findViewById(R.id.btn_call_mute);
			mBtnRemotePause = (Button) findViewById(R.id.btn_remote_pause);
			mBtnRemoteStop = (Button) findViewById(R.id.btn_remote_stop);
			mLlRemote = (LinearLayout) findViewById(R.id.ll_remote);
			mBtnRemoteConfirm = (Button) findViewById(R.id.btn_remote_confirm);
			mBtnRemoteReject = (Button) findViewById(R.id.btn_remote_reject);
			// Listener registration
			mBtnCallHang.setOnClickListener(mOnClickListener);
			mBtnCallMute.setOnClickListener(mOnClickListener);
			mBtnRemotePause.setOnClickListener(mOnClickListener);
			mBtnRemoteStop.setOnClickListener(mOnClickListener);
			mBtnRemoteConfirm.setOnClickListener(mOnClickListener);
			mBtnRemoteReject.setOnClickListener(mOnClickListener);
			
			// Only the 10-inch and mirror layouts look up this control bar and the home and menu
			// buttons.
			mLlControl = (LinearLayout) findViewById(R.id.ll_control);
			mLlControl.setVisibility(View.VISIBLE);
			mBtnHome = (Button) findViewById(R.id.btn_home);
			mBtnBack = (Button) findViewById(R.id.btn_back);
			mBtnMenu = (Button) findViewById(R.id.btn_menu);
			mBtnHome.setOnClickListener(mOnClickListener);
			mBtnBack.setOnClickListener(mOnClickListener);
			mBtnMenu.setOnClickListener(mOnClickListener);

			// Animates the waiting dots every 800 ms. Starting from " ", the label goes " " → " ."
			// → " .." → " ..." (length 4) → " ", a four-step cycle of 3.2 s.
			mBindHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					String temp = mTvWait.getText().toString();
					String point;
					if (temp.length() < 4)
					{
						point = temp + ".";
					}
					else
					{
						point = " ";
					}
					mTvWait.setText(point);

					// Reposts itself, so it keeps running on mBindHandler for as long as that
					// handler processes messages.
					mBindHandler.postDelayed(this, 800);
				}
			}, 800);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 21 style: portrait
	 */
	private void init21View()
	{
		// Sets up the portrait 21-inch layout, the only one that looks up mIvDefault. It uses a
		// ColorView as the sound view and has a back button but no home or menu buttons.
		try
		{
			setContentView(R.layout.activity_call_21);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			// ID Representation
			mIvDefault = findViewById(R.id.iv_icon);
			mIvBeat1 = (ImageView) findViewById(R.id.iv_beat1);
			mIvBeat2 = (ImageView) findViewById(R.id.iv_beat2);
			mIvKf = (ImageView) findViewById(R.id.iv_kf);
			mLlInfo = (LinearLayout) findViewById(R.id.ll_info);
			mWaitView = findViewById(R.id.rl_wait);
			mTvWait = (TextView) findViewById(R.id.tv_wait);
			mTvStatus = (TextView) findViewById(R.id.tv_status);
			mTvKf = (TextView) findViewById(R.id.tv_kf);
			mTvTime = (TextView) findViewById(R.id.tv_time);
			// ColorView takes no color or size arguments here, unlike the wave views of the other
			// layouts.
			mSoundView = new ColorView(getApplicationContext());
			mRlCallEffect = (RelativeLayout) findViewById(R.id.ll_call_effect);
			mRlCallEffect.addView(mSoundView);
			mBtnCallHang = (Button) findViewById(R.id.btn_call_hang);
			mBtnCallMute = (Button) findViewById(R.id.btn_call_mute);
			mBtnRemotePause = (Button) findViewById(R.id.btn_remote_pause);
			mBtnRemoteStop = (Button) findViewById(R.id.btn_remote_stop);
			mBtnRemoteConfirm = (Button) findViewById(R.id.btn_remote_confirm);
			mBtnRemoteReject = (Button) findViewById(R.id.btn_remote_reject);
			mLlRemote = (LinearLayout) findViewById(R.id.ll_remote);
			mBtnRemoteConfirm = (Button) findViewById(R.id.btn_remote_confirm);
			mBtnRemoteReject = (Button) findViewById(R.id.btn_remote_reject);
			// Listener registration
			mBtnCallHang.setOnClickListener(mOnClickListener);
			mBtnCallMute.setOnClickListener(mOnClickListener);
			mBtnRemotePause.setOnClickListener(mOnClickListener);
			mBtnRemoteStop.setOnClickListener(mOnClickListener);
			mBtnRemoteConfirm.setOnClickListener(mOnClickListener);
			mBtnRemoteReject.setOnClickListener(mOnClickListener);
			// Back
			mBtnBack = (Button) findViewById(R.id.btn_back);
			mBtnBack.setOnClickListener(mOnClickListener);
			mBindHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					String temp = mTvWait.getText().toString();
					String point;
					if (temp.length() < 4)
					{
						point = temp + ".";
					}
					else
					{
						point = " ";
					}
					mTvWait.setText(point);
					mBindHandler.postDelayed(this, 800);
				}
			}, 800);
			// Waiting for the animation of beat-jump
			AnimationSet animation1 = (AnimationSet) AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_call_wait);
			animation1.setInterpolator(new Interpolator()
			{
				@Override
				public float getInterpolation(float t)
				{
					// Shifts the animation by half a cycle: t=0.2 becomes 0.7 and t=0.6 becomes
					// 0.1. The two beat rings therefore pulse out of phase.
					if (t < 0.5f)
					{
						return t + 0.5f;
					}
					else
					{
						return t - 0.5f;
					}
				}
			});
			AnimationSet animation2 = (AnimationSet) AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_call_wait);
			findViewById(R.id.iv_remote_beat1).startAnimation(animation1);
			findViewById(R.id.iv_remote_beat2).startAnimation(animation2);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * mirror style: landscape
	 */
	private void initMirrorView()
	{
		// Sets up the landscape mirror layout. It matches the 10-inch setup step for step, except
		// for the layout resource and the bright-blue wave color.
		try
		{
			setContentView(R.layout.activity_call_mirror);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			
			mIvBeat1 = (ImageView) findViewById(R.id.iv_beat1);
			mIvBeat2 = (ImageView) findViewById(R.id.iv_beat2);
			mIvKf = (CircleView) findViewById(R.id.iv_kf);
			mLlInfo = (LinearLayout) findViewById(R.id.ll_info);
			mTvStatus = (TextView) findViewById(R.id.tv_status);
			mTvWait = (TextView) findViewById(R.id.tv_wait);
			mTvKf = (TextView) findViewById(R.id.tv_kf);
			mTvTime = (TextView) findViewById(R.id.tv_time);
			mTvTime.setText(AudioHelper.getInstance().mTimeString);
			mWaitView = findViewById(R.id.rl_wait);
			mSoundView = new SyncPhaseWaveView(getApplicationContext(), 30,
					30, 0.03f, 4, getApplicationContext()
							.getResources().getColor(R.color.xn_call_color_mirror_blue_bright), 3,
					1);
			mRlCallEffect = (RelativeLayout) findViewById(R.id.ll_call_effect);
			mRlCallEffect.addView(mSoundView);
			mBtnCallHang = (Button) findViewById(R.id.btn_call_hang);
			mBtnCallMute = (Button) findViewById(R.id.btn_call_mute);
			mBtnRemotePause = (Button) findViewById(R.id.btn_remote_pause);
			mBtnRemoteStop = (Button) findViewById(R.id.btn_remote_stop);
			mLlRemote = (LinearLayout) findViewById(R.id.ll_remote);
			mBtnRemoteConfirm = (Button) findViewById(R.id.btn_remote_confirm);
			mBtnRemoteReject = (Button) findViewById(R.id.btn_remote_reject);
			// Listener registration
			mBtnCallHang.setOnClickListener(mOnClickListener);
			mBtnCallMute.setOnClickListener(mOnClickListener);
			mBtnRemotePause.setOnClickListener(mOnClickListener);
			mBtnRemoteStop.setOnClickListener(mOnClickListener);
			mBtnRemoteConfirm.setOnClickListener(mOnClickListener);
			mBtnRemoteReject.setOnClickListener(mOnClickListener);
			
			mLlControl = (LinearLayout) findViewById(R.id.ll_control);
			mLlControl.setVisibility(View.VISIBLE);
			mBtnHome = (Button) findViewById(R.id.btn_home);
			mBtnBack = (Button) findViewById(R.id.btn_back);
			mBtnMenu = (Button) findViewById(R.id.btn_menu);
			mBtnHome.setOnClickListener(mOnClickListener);
			mBtnBack.setOnClickListener(mOnClickListener);
			mBtnMenu.setOnClickListener(mOnClickListener);

			mBindHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					String temp = mTvWait.getText().toString();
					String point;
					if (temp.length() < 4)
					{
						point = temp + ".";
					}
					else
					{
						point = " ";
					}
					mTvWait.setText(point);

					mBindHandler.postDelayed(this, 800);
				}
			}, 800);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Phone style: portrait, orange theme
	 */
	private void initPhoneView()
	{
		// Sets up the portrait phone layout. It has no beat images, no remote-assistance views and
		// no info/remote panels, but it adds a speaker button and the top and bottom blocks that
		// waitJoin animates.
		try
		{
			setContentView(R.layout.activity_call_phone);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			mLlTop = (LinearLayout) findViewById(R.id.ll_top);
			mIvKf = (CircleView) findViewById(R.id.iv_kf);
			mTvStatus = (TextView) findViewById(R.id.tv_status);
			mTvWait = (TextView) findViewById(R.id.tv_wait);
			mTvKf = (TextView) findViewById(R.id.tv_kf);
			mTvTime = (TextView) findViewById(R.id.tv_time);
			mTvTime.setText(AudioHelper.getInstance().mTimeString);
			mWaitView = findViewById(R.id.rl_wait);
			mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);
			// The wave arguments are identical to UHome's, and only the color differs.
			mSoundView = new SyncPhaseWaveView(getApplicationContext(), 50,
					80, 0.015f, 4, getApplicationContext()
							.getResources().getColor(R.color.xn_call_color_phone_orange_bright), 6,
					2);
			mRlCallEffect = (RelativeLayout) findViewById(R.id.ll_call_effect);
			mRlCallEffect.addView(mSoundView);
			mBtnCallHang = (Button) findViewById(R.id.btn_call_hang);
			mBtnCallMute = (Button) findViewById(R.id.btn_call_mute);
			mBtnCallSpeaker = (Button) findViewById(R.id.btn_call_speaker);
			// Listener registration
			mBtnCallHang.setOnClickListener(mOnClickListener);
			mBtnCallMute.setOnClickListener(mOnClickListener);
			mBtnCallSpeaker.setOnClickListener(mOnClickListener);
			mBtnBack = (Button) findViewById(R.id.btn_back);
			mBtnBack.setOnClickListener(mOnClickListener);

			mBindHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					String temp = mTvWait.getText().toString();
					String point;
					if (temp.length() < 4)
					{
						point = temp + ".";
					}
					else
					{
						point = " ";
					}
					mTvWait.setText(point);

					mBindHandler.postDelayed(this, 800);
				}
			}, 800);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * UHome style: portrait, blue theme
	 */
	private void initUHomeView()
	{
		// Sets up the portrait UHome layout. Apart from the layout resource and the blue wave
		// color, it is the same as initPhoneView.
		try
		{
			setContentView(R.layout.activity_call_uhome);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			mLlTop = (LinearLayout) findViewById(R.id.ll_top);
			mIvKf = (CircleView) findViewById(R.id.iv_kf);
			mTvStatus = (TextView) findViewById(R.id.tv_status);
			mTvWait = (TextView) findViewById(R.id.tv_wait);
			mTvKf = (TextView) findViewById(R.id.tv_kf);
			mTvTime = (TextView) findViewById(R.id.tv_time);
			mTvTime.setText(AudioHelper.getInstance().mTimeString);
			mWaitView = findViewById(R.id.rl_wait);
			mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);
			mSoundView = new SyncPhaseWaveView(getApplicationContext(), 50,
					80, 0.015f, 4, getApplicationContext()
							.getResources().getColor(R.color.xn_call_color_uhome_blue_bright), 6,
					2);
			mRlCallEffect = (RelativeLayout) findViewById(R.id.ll_call_effect);
			mRlCallEffect.addView(mSoundView);
			mBtnCallHang = (Button) findViewById(R.id.btn_call_hang);
			mBtnCallMute = (Button) findViewById(R.id.btn_call_mute);
			mBtnCallSpeaker = (Button) findViewById(R.id.btn_call_speaker);

			mBtnCallHang.setOnClickListener(mOnClickListener);
			mBtnCallMute.setOnClickListener(mOnClickListener);
			mBtnCallSpeaker.setOnClickListener(mOnClickListener);
			mBtnBack = (Button) findViewById(R.id.btn_back);
			mBtnBack.setOnClickListener(mOnClickListener);

			mBindHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					String temp = mTvWait.getText().toString();
					String point;
					if (temp.length() < 4)
					{
						point = temp + ".";
					}
					else
					{
						point = " ";
					}
					mTvWait.setText(point);

					mBindHandler.postDelayed(this, 800);
				}
			}, 800);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Establish
	 */
	private void changeToEstablishView()
	{
	}

	/**
	 * Show the waiting state while calling out
	 */
	private void waitJoin()
	{
		// Handles the OUT status. It hides the name, timer and mute button, shows the waiting
		// view, and starts the waiting animations that fit the layout.
		try
		{
			XNLOG.d("AVRInfo", "CallActivity WAIT_JOIN Start");
			// Phone and UHome layouts never look up the beat images, so they are shown only for
			// the other types.
			if ((mDeviceType != AVRPresenter.DEVICE_TYPE_PHONE) && (mDeviceType != AVRPresenter.DEVICE_TYPE_UHOME))
			{
				mIvBeat1.setVisibility(View.VISIBLE);
				mIvBeat2.setVisibility(View.VISIBLE);
			}
			// On 21-inch the agent image stays invisible because the default icon is shown in its
			// place further down.
			mIvKf.setVisibility((mDeviceType == AVRPresenter.DEVICE_TYPE_21INCH) ? View.INVISIBLE : View.VISIBLE);
			mRlCallEffect.setVisibility(View.VISIBLE);
			mTvKf.setVisibility(View.GONE);
			mWaitView.setVisibility(View.VISIBLE);
			// During the wait, the sound view is visible only on phone and UHome. On other types
			// it is invisible but keeps its space.
			mSoundView.setVisibility((mDeviceType == AVRPresenter.DEVICE_TYPE_PHONE || mDeviceType == AVRPresenter.DEVICE_TYPE_UHOME) ? View.VISIBLE
					: View.INVISIBLE);
			mTvTime.setVisibility(View.INVISIBLE);
			// On mirror, GONE removes the mute button from the layout. Elsewhere, INVISIBLE keeps
			// its space so the controls do not shift once it reappears in joinChannel.
			mBtnCallMute.setVisibility((mDeviceType == AVRPresenter.DEVICE_TYPE_MIRROR) ? View.GONE : View.INVISIBLE);
			// The remote buttons are null on phone and UHome, which never look them up.
			if (mBtnRemotePause != null)
			{
				mBtnRemotePause.setVisibility(View.GONE);
			}
			if (mBtnRemoteStop != null)
			{
				mBtnRemoteStop.setVisibility(View.GONE);
			}

			// Runs for every type except phone, including UHome, whose layout sets no beat image
			// fields.
			if (mDeviceType != AVRPresenter.DEVICE_TYPE_PHONE)
			{
				playCallOutAnimation();
			}
			if (mDeviceType == AVRPresenter.DEVICE_TYPE_21INCH)
			{
				// Clearing first stops a calling animation that may still be running, so the icon
				// is shown in its resting state.
				mIvDefault.clearAnimation();
				mIvDefault.setVisibility(View.VISIBLE);
			}
			// The speaker button and the top/bottom blocks exist only in these two layouts.
			if ((mDeviceType == AVRPresenter.DEVICE_TYPE_PHONE) || (mDeviceType == AVRPresenter.DEVICE_TYPE_UHOME))
			{
				mBtnCallSpeaker.setVisibility(View.INVISIBLE);

				// Wait join animation
				mLlTop.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.anim_call_wait_phone_top));
				mLlBottom.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.anim_call_wait_phone_bottom));
			}
			XNLOG.d("AVRInfo", "CallActivity WAIT_JOIN Success");
		}
		catch (Exception e)
		{
			XNLOG.e("AVRInfo", "CallActivity WAIT_JOIN Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Join the channel connected successfully to else party
	 */
	private void joinChannel()
	{
		// Handles the CALL status. It stops the beat animations, then shows the name, timer, sound
		// view and mute button in place of the waiting view.
		try
		{
			XNLOG.d("AVRInfo", "CallActivity JOIN_CHANNEL Start");
			if ((mDeviceType != AVRPresenter.DEVICE_TYPE_PHONE) && (mDeviceType != AVRPresenter.DEVICE_TYPE_UHOME))
			{
				mIvBeat1.clearAnimation();
				mIvBeat2.clearAnimation();
				mIvBeat1.setVisibility(View.INVISIBLE);
				mIvBeat2.setVisibility(View.INVISIBLE);
			}
			mTvKf.setVisibility(View.VISIBLE);
			mTvTime.setVisibility(View.VISIBLE);
			mWaitView.setVisibility(View.GONE);
			mSoundView.setVisibility(View.VISIBLE);
			mBtnCallMute.setVisibility(View.VISIBLE);
			// The default-to-agent transition on 21-inch runs once per presenter flag. Once
			// playCallingAnimation has set mCallingAnimHasPlayed, a later CALL on a rebuilt screen
			// just hides the default icon instead.
			if (mDeviceType == AVRPresenter.DEVICE_TYPE_21INCH)
			{
				mIvKf.setVisibility(View.VISIBLE);
				if (!AVRPresenter.getInstance().mCallingAnimHasPlayed)
				{
					playCallingAnimation();
				}
				else
				{
					mIvDefault.setVisibility(View.INVISIBLE);
				}
			}
			if ((mDeviceType == AVRPresenter.DEVICE_TYPE_PHONE) || (mDeviceType == AVRPresenter.DEVICE_TYPE_UHOME))
			{
				mBtnCallSpeaker.setVisibility(View.VISIBLE);
			}
			XNLOG.d("AVRInfo", "CallActivity JOIN_CHANNEL Success");
		}
		catch (Exception e)
		{
			XNLOG.e("AVRInfo", "CallActivity JOIN_CHANNEL Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Exit the channel
	 */
	private void leaveChannel()
	{
		// Handles the TERMINATE status by hiding the call effect, the mute button and the speaker
		// button. Each field is null-checked because the speaker button exists only in the phone
		// and UHome layouts.
		try
		{
			XNLOG.d("AVRInfo", "CallActivity LEAVE_CHANNEL Start");
			if (mRlCallEffect != null)
			{
				mRlCallEffect.setVisibility(View.INVISIBLE);
			}
			if (mBtnCallMute != null)
			{
				mBtnCallMute.setVisibility(View.INVISIBLE);
			}
			if (mBtnCallSpeaker != null)
			{
				mBtnCallSpeaker.setVisibility(View.INVISIBLE);
			}
			XNLOG.d("AVRInfo", "CallActivity LEAVE_CHANNEL Success");
		}
		catch (Exception e)
		{
			XNLOG.e("AVRInfo", "CallActivity LEAVE_CHANNEL Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Beat animation while calling out, the two layers run half a cycle apart
	 */
	private void playCallOutAnimation()
	{
		// Both rings load the same animation resource, and only animation1 gets the half-cycle
		// shifting interpolator. For example, t=0.25 maps to 0.75, and t=0.75 maps to 0.25.
		try
		{
			AnimationSet animation1 = (AnimationSet) AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_call_wait);
			animation1.setInterpolator(new Interpolator()
			{
				@Override
				public float getInterpolation(float t)
				{
					if (t < 0.5f)
					{
						return t + 0.5f;
					}
					else
					{
						return t - 0.5f;
					}
				}
			});
			AnimationSet animation2 = (AnimationSet) AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_call_wait);
			// Clearing before starting restarts both rings from the beginning, even if waitJoin
			// runs again while they are still animating.
			mIvBeat1.clearAnimation();
			mIvBeat2.clearAnimation();
			mIvBeat1.startAnimation(animation1);
			mIvBeat2.startAnimation(animation2);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Animation for the call in 21 style
	 */
	private void playCallingAnimation()
	{
		// Plays the default icon's animation while the agent image fades in over 1200 ms. When the
		// icon's animation ends, the listener hides it.
		try
		{
			AnimationSet animationDefault = (AnimationSet) AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_calling);
			animationDefault.setAnimationListener(new AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					mIvDefault.setVisibility(View.INVISIBLE);
				}
			});
			mIvDefault.startAnimation(animationDefault);

			AlphaAnimation animationKf = new AlphaAnimation(0, 1);
			animationKf.setDuration(1200);
			mIvKf.startAnimation(animationKf);

			// Set once the animations have started, so joinChannel does not replay them for the
			// rest of the presenter's lifetime.
			AVRPresenter.getInstance().mCallingAnimHasPlayed = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Shows either the call info panel or the remote-assistance prompt, never both. The panels are
	 * found only in the 10-inch, 21-inch and mirror layouts.
	 */
	private void switchRemoteTip(boolean tip)
	{
		try
		{
			if (tip)
			{
				mLlInfo.setVisibility(View.GONE);
				mLlRemote.setVisibility(View.VISIBLE);
			}
			else
			{
				mLlInfo.setVisibility(View.VISIBLE);
				mLlRemote.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * While remote assistance is active, the pause and stop buttons replace the hang button, and
	 * the name is wrapped in the xn_remote_on format string. When it ends, the plain name returns.
	 */
	private void switchRemoteButton(boolean status)
	{
		try
		{
			if (status)
			{
				mBtnRemotePause.setVisibility(View.VISIBLE);
				mBtnRemoteStop.setVisibility(View.VISIBLE);
				mBtnCallHang.setVisibility(View.GONE);
				// The opposite user's uname fills the format string. If mOppositeUser is null, the
				// exception is printed and the buttons keep the visibility already set above.
				mTvKf.setText(String.format(
						getApplicationContext().getResources().getString(R.string.xn_remote_on),
						AVRManager.getInstance().mOppositeUser.uname));
			}
			else
			{
				mBtnRemotePause.setVisibility(View.GONE);
				mBtnRemoteStop.setVisibility(View.GONE);
				mBtnCallHang.setVisibility(View.VISIBLE);
				mTvKf.setText(AVRManager.getInstance().mOppositeUser.uname);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The pause button's selected state mirrors whether sharing is on. The null check covers the
	 * phone and UHome layouts, which have no such button.
	 */
	private void switchRemoteShare(boolean status)
	{
		if (mBtnRemotePause != null)
		{
			mBtnRemotePause.setSelected(status);
		}
	}

	/**
	 * While diverting, the status label shows the diverting text and the waiting view replaces the
	 * name. On false, the name returns, but the status text is left as it was.
	 */
	private void switchCallDivert(boolean divert)
	{
		try
		{
			XNLOG.e("AVRInfo", "CallActivity Divert : " + divert + "2");
			if (divert)
			{
				mTvStatus.setText(getApplicationContext().getString(R.string.xn_call_diverting));
				mTvKf.setVisibility(View.GONE);
				mWaitView.setVisibility(View.VISIBLE);
			}
			else
			{
				mTvKf.setVisibility(View.VISIBLE);
				mWaitView.setVisibility(View.GONE);
			}
			XNLOG.e("AVRInfo", "CallActivity Divert : " + divert + "3");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onNetInvalid()
	{
		// Dialog work must run on the UI thread, so the call is posted there.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				showDialogTips();
			}
		});
	}

	/**
	 * One listener serves every button in all layouts and dispatches on the view id. It first
	 * reports the click to the VdsAgent analytics hook.
	 */
	private OnClickListener mOnClickListener = new OnClickListener()
	{
		@Override
		@Instrumented
		public void onClick(View v)
		{
			VdsAgent.onClick(this, v);
			try
			{
				if (R.id.btn_call_hang == v.getId())
				{
					XNLOG.w("Hang", "btnHang has been clicked");
					
					// Stops the call first, then disables the hang button so repeated taps during
					// the next 500 ms do nothing. After that delay the button is re-enabled and
					// the activity finishes.
					AVRPresenter.getInstance().stopAVR();
					// Block repeated clicks until the activity finishes
					mBtnCallHang.setClickable(false);
					v.postDelayed(new Runnable(){
						@Override
						public void run() {
							try{
								if(mBtnCallHang != null)
									mBtnCallHang.setClickable(true);
								finish();
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}, 500);
				}
				else if (R.id.btn_call_mute == v.getId())
				{
					AVRPresenter.getInstance().toggleAudioMute();
				}
				else if (R.id.btn_call_speaker == v.getId())
				{
					AVRPresenter.getInstance().toggleAudioSpeaker();
				}
				else if (R.id.btn_remote_pause == v.getId())
				{
					AVRPresenter.getInstance().toggleRemoteShare();
				}
				else if (R.id.btn_remote_stop == v.getId())
				{
					AVRPresenter.getInstance().stopRemote();
				}
				else if (R.id.btn_remote_confirm == v.getId())
				{
					XNLOG.e("RemoteAssistant", "BtnRemoteConfirm has been clicked");
					AVRPresenter.getInstance().responseRemoteTip(true);
				}
				else if (R.id.btn_remote_reject == v.getId())
				{
					XNLOG.e("RemoteAssistant", "BtnRemoteReject has been clicked");
					AVRPresenter.getInstance().responseRemoteTip(false);
				}
				else if (R.id.btn_back == v.getId())
				{
					// Back only finishes this screen. The call is not stopped here, unlike with
					// hang.
					CallActivity.this.finish();
				}
				else if (R.id.btn_home == v.getId())
				{
					// Home leaves the activity running behind the launcher.
					pressHome();
				}
				else if (R.id.btn_menu == v.getId())
				{
					XNLOG.e("MENU", "btnMenu has been clicked");
					// Opens the audio-mode popup anchored under the menu button, which exists only
					// in the 10-inch and mirror layouts.
					showSwitchAudioModleWindow(v);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onDivert(final boolean divert)
	{
		try
		{
			// The numbered logs trace the order of events. When called on the UI thread,
			// runOnUiThread runs the switch immediately, giving the order 1, 2, 3, 4. From another
			// thread, 4 is usually logged before 2 and 3, and 5 appears only if posting throws.
			XNLOG.e("AVRInfo", "CallActivity Divert : " + divert + "1");
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					switchCallDivert(divert);
				}
			});
			XNLOG.e("AVRInfo", "CallActivity Divert : " + divert + "4");
		}
		catch (Exception e)
		{
			XNLOG.e("AVRInfo", "CallActivity Divert : " + divert + "5");
			e.printStackTrace();
		}
	}

	@Override
	public void onTalkerChanged(final ChatBaseUser user)
	{
		try{
			runOnUiThread(new Runnable(){
				@Override
				public void run() 
				{
					try {
						// The new talker's name is wrapped in the xn_remote_on format while remote
						// assistance is active.
						mTvKf.setText(AVRPresenter.getInstance().isRemoteStart() ? String.format(getApplicationContext()
								.getResources().getString(R.string.xn_remote_on), user.uname)
								: user.uname);
						// Each device type supplies its own fallback avatar drawable, passed as
						// both of the two fallback arguments. Unknown types keep the current
						// image.
						switch (mDeviceType) {
						case AVRPresenter.DEVICE_TYPE_10INCH:
							ImageShow.getInstance(getApplicationContext()).DisplayImage(4, null, user.usericon,
									mIvKf, null, R.drawable.head_default_10, R.drawable.head_default_10, null);
							break;
						case AVRPresenter.DEVICE_TYPE_PHONE:
							ImageShow.getInstance(getApplicationContext()).DisplayImage(4, null, user.usericon,
									mIvKf, null, R.drawable.head_default_phone, R.drawable.head_default_phone, null);
							break;
						case AVRPresenter.DEVICE_TYPE_MIRROR:
							ImageShow.getInstance(getApplicationContext()).DisplayImage(4, null, user.usericon,
									mIvKf, null, R.drawable.head_default_mirror, R.drawable.head_default_mirror, null);
							break;
						case AVRPresenter.DEVICE_TYPE_21INCH:
							// On 21-inch, sex == 1 selects the male avatar, and any other value
							// selects the female one.
							ImageShow.getInstance(getApplicationContext()).DisplayImage(3, null, user.usericon, mIvKf,
									null, user.sex == 1 ? R.drawable.head_sim_male : R.drawable.head_sim_female,
											user.sex == 1 ? R.drawable.head_sim_male : R.drawable.head_sim_female, null);
							break;
						case AVRPresenter.DEVICE_TYPE_UHOME:
							ImageShow.getInstance(getApplicationContext()).DisplayImage(4, null, user.usericon,
									mIvKf, null, R.drawable.head_default_uhome, R.drawable.head_default_uhome, null);
							break;
						default:
							break;
						}
					}
					catch(Exception e){
						XNLOG.e("AVRInfo", "Exception in Activity onTalkerChanged");
						e.printStackTrace();
					}
				}
			});
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onCallStatusChanged(final CallStatus callStatus)
	{
		try
		{
			XNLOG.w("AVRInfo", "CallStatus", "CallActivity CallStatus : " + callStatus);
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// ESTABLISH, OUT, CALL and TERMINATE each select one view handler. Any other
					// status leaves the screen unchanged.
					switch (callStatus)
					{
					case ESTABLISH:
						changeToEstablishView();
						break;
					case OUT:
						waitJoin();
						break;
					case CALL:
						joinChannel();
						break;
					case TERMINATE:
						leaveChannel();
						break;
					default:
						break;
					}
				}
			});
		}
		catch (Exception e)
		{
			XNLOG.e("AVRInfo", "CallStatus", "Exception in CallActivity CallStatus : " + callStatus);
			e.printStackTrace();
		}
	}

	@Override
	public void onMuteChanged(boolean mute)
	{
		// Unlike most callbacks here, this one updates the button on the calling thread without
		// posting to the UI thread.
		if (mBtnCallMute != null)
		{
			mBtnCallMute.setSelected(mute);
		}
	}

	@Override
	public void onRouteChanged(boolean openSpeaker)
	{
		// The speaker button is null on layouts that never look it up, so the update is skipped
		// there.
		if (mBtnCallSpeaker != null)
		{
			mBtnCallSpeaker.setSelected(openSpeaker);
		}
	}

	@Override
	public void onVolumeChanged(int volume)
	{
		try
		{
			((SoundView) mSoundView).input(volume);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onSecondChanged(String time)
	{
		try
		{
			// The field is written before the shared runnable is posted, so the runnable reads the
			// newest time when it runs.
			mTimeString = time;
			runOnUiThread(mTimeUpdater);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onTransfer(String transfer, boolean isSuccess) { }

	@Override
	public void onRemoteTip(final boolean tipDisplay)
	{
		// Phone is excluded because its layout has no info or remote panels for switchRemoteTip to
		// toggle.
		if (mDeviceType != AVRPresenter.DEVICE_TYPE_PHONE)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					switchRemoteTip(tipDisplay);
				}
			});
		}
	}

	@Override
	public void onRemoteStatus(final boolean status)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Posted to the UI thread because switchRemoteButton changes visibility and text.
				switchRemoteButton(status);
			}
		});
	}

	@Override
	public void onRemoteShare(final boolean status)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Posted to the UI thread like the other remote callbacks.
				switchRemoteShare(status);
			}
		});
	}
	
	
	//tip dialog shown when the network is invalid
	private void initDialogTips(){
		// The network-loss dialog is fullscreen with no title. Back presses and outside touches
		// cannot close it, so only the confirm button can.
		try{
			tipDialog = new Dialog(CallActivity.this, R.style.DialogStyle); 
			tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			tipDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			tipDialog.setContentView(R.layout.xn_dialog_tips);
			tipDialog.setCanceledOnTouchOutside(false);
			tipDialog.setCancelable(false);
			
			dialog_text = (TextView)tipDialog.findViewById(R.id.dialog_tips_text);
			dialog_confirm = (Button)tipDialog.findViewById(R.id.dialog_tips_confirm);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void showDialogTips(){
		try{
			// Skipped when the dialog is already visible, so repeated network-loss events do not
			// stack listeners or shows. A null dialog from a failed init is also skipped.
			if (tipDialog != null && !tipDialog.isShowing()){
				
				// Confirm dismisses the dialog before releasing the presenter.
				dialog_confirm.setOnClickListener(new OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						tipDialog.dismiss();
						AVRPresenter.getInstance().release();
					}
				});
				VdsAgent.showDialog(tipDialog);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Pop-up window with the switch type
	 */
	private void showSwitchAudioModleWindow(View button)
	{
		try
		{
			// contentView doubles as a guard: the popup is built only when it is null. Every
			// dismiss path sets it back to null, so a tap while the popup is open does nothing,
			// and the next tap rebuilds it.
			if (null == contentView)
			{
				contentView = LayoutInflater.from(this).inflate(R.layout.xn_avr_audio,
						null);
				ListView listView = (ListView) contentView.findViewById(R.id.sms_model_list);
				// Four entries, one for each combination of two stream types and two sources. List
				// positions 0 to 3 follow this insertion order.
				List<AudioParams> berss = new ArrayList<AudioParams>();
				AudioParams bean = new AudioParams();
				bean.setAudio_stream_type(0);
				bean.setAudio_stream_source(1);
				berss.add(bean);
				
				AudioParams beanSpeak = new AudioParams();
				beanSpeak.setAudio_stream_type(3);
				beanSpeak.setAudio_stream_source(1);
				berss.add(beanSpeak);
				
				AudioParams beanRemote = new AudioParams();
				beanRemote.setAudio_stream_type(0);
				beanRemote.setAudio_stream_source(7);
				berss.add(beanRemote);
		        
		        AudioParams beanRemoteSpeak = new AudioParams();
		        beanRemoteSpeak.setAudio_stream_type(3);
		        beanRemoteSpeak.setAudio_stream_source(7);
		        berss.add(beanRemoteSpeak);
				
				// Show the audio models in the list
				AudioModelAdapter sba = new AudioModelAdapter(this, berss);
				listView.setAdapter(sba);
				// The final true makes the popup focusable.
				final PopupWindow popupWindow = new PopupWindow(contentView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
				listView.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					@Instrumented
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						VdsAgent.onItemClick(this, parent, view, position, id);
						try
						{
							// Reset with the selected audio model
							AudioHelper.getInstance().selectAudioModel(position + 1);
							// The presenter is released right after the model is selected, and a
							// toast then shows the xn_call_toast_recall string.
							AVRPresenter.getInstance().release();
							popupWindow.dismiss();
							contentView = null;
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.xn_call_toast_recall), Toast.LENGTH_SHORT);
							VdsAgent.showToast(toast);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
				popupWindow.setTouchable(true);
				popupWindow.setOutsideTouchable(true);
				// The popup is placed 160 px left of and 120 px above the menu button's
				// bottom-left corner. The listeners below are attached right after showing it.
				VdsAgent.showAsDropDown(popupWindow, button, -160,-120);
				popupWindow.setOnDismissListener(new OnDismissListener()
				{
					@Override
					public void onDismiss() {
						try
						{
							// Also runs after the other dismiss paths. Clearing contentView here
							// lets the next menu tap rebuild the popup.
							popupWindow.dismiss();
							contentView = null;
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
				
				// Dismiss on touches outside the window
				popupWindow.setTouchInterceptor(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						// A touch outside the popup closes it and is consumed. All other touches
						// return false and pass through to the list.
						if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
							try
							{
								popupWindow.dismiss();
								contentView = null;
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							return true;
						}
						return false;
					}
				});
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
