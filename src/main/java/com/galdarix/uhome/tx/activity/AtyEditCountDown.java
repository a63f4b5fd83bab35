/*
 * Lets the user build one countdown reminder with a label, an hours/minutes/seconds duration from
 * the time picker, and an alert sound chosen in another activity; the label can be typed, taken
 * from one of four preset chips, or dictated through a speech understander. onCreate calls
 * initData, findView, initUI, setListener and initSpeech in that order, since initUI reads the
 * defaults set by initCountDown and the listeners need the views already found. The draft lives in
 * the time, content and alert fields, and isEdit decides whether leaving asks for confirmation
 * first. Save checks the duration and then the label, stores a CountDownBean through CountDowns,
 * broadcasts an action string and finishes.
 */
package com.galdarix.uhome.tx.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.dia.DiaTaskEditCancel;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.tx.domain.CountDowns;
import com.galdarix.uhome.tx.layout.TimePicker;
import com.galdarix.uhome.tx.util.TimeUtils;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.UnderstanderResult;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AtyEditCountDown extends FragmentActivity implements DiaTaskEditCancel.OnDCancelEditTaskListener,TimePicker.OnTimeChangedListener{
	ImageButton 	btn_back;
	Button			btn_save;
	TextView		tv_title;
	TextView		tv_cdCook;
	TextView		tv_cdMatelote;
	TextView		tv_cdSteam;
	TextView		tv_cdSpread;
	EditText		edit_editCountDown;
	TextView		tv_cdAlertSum;
	TimePicker 		mTimePicker;
	RelativeLayout	rl_alertCountDown;
	String 			mAlertName;
	String 			mAlertPath;
	int				mAlertType;
	ImageView iv_cdSpeechIn;
	String mContent;
	boolean mIs24HourView;
	int mHourOfDay;
    int mMinute;
    int mSeconds;
    /**
     * Duration comes from TimeUtils.formatTimeToLong over the three time fields; initCountDown
     * starts it at 1000 to go with its 0:0:1 default.
     */
    long mInterval;
    long mEndTime;
    long mId;
    /**
     * Set true when the picker reports a different time, a preset chip is tapped or the alert
     * changes; typing in the label field alone leaves it false.
     */
    boolean isEdit;
    /**
     * Built anew by showDialog on each press of the speech button, and set back to null by handler
     * once dismissed.
     */
    private Dialog diaSpeechIn;
    private SpeechUnderstander understander;
    private SpeechUnderstanderListener mUnderstanderListener;
    private RotateAnimation animation;
    private ImageView iv_speech_animotion;
    private ImageView iv_speech_state;
    private TextView tv_speech_state;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aty_edit_count_down);
		// Permission is asked for when the screen opens; the speech button checks it again on each
		// press and only shows a toast if it is still missing.
		PermissionHelper.handlePermission(this, Manifest.permission.RECORD_AUDIO);
		initData();
		findView();
		initUI();
		setListener();
		initSpeech();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one used when the alert row opens TelRingActivity.
		if (requestCode == 0) {
			if (data != null) {
				setAlert(data);
			}
		}
	}
	/**
	 * Reads the isSet and isDel extras, with isSet checked first. A set with a new path replaces
	 * the alert name, path and type and marks the draft edited; picking the path already in use
	 * changes nothing. A delete only matters when its path is the alert in use.
	 */
	public void setAlert(Intent data) {
		boolean isSet = data.getBooleanExtra("isSet", false);
		boolean isDel = data.getBooleanExtra("isDel", false);
		if (isSet) {
			String path = data.getStringExtra("path");
			if (!path.equals(mAlertPath)) {
				isEdit = true;
				mAlertPath = path;
				mAlertName = data.getStringExtra("alert");
				mAlertType = data.getIntExtra("alertType", 0);
				tv_cdAlertSum.setText(mAlertName);
			}
		}else if (isDel) {
			String delAlertPath = data.getStringExtra("path");
			if (delAlertPath.equals(mAlertPath)) {
				// the deleted alert was in use, fall back to the default ringtone
				Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
				Ringtone rt = RingtoneManager.getRingtone(this, uri);
				mAlertName = rt.getTitle(this);
				mAlertPath =uri.toString();
				mAlertType = 0;
				tv_cdAlertSum.setText(mAlertName);
				isEdit = true;
			}
		}
	}
    private void initData() {
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry extras, because the bundle is used without a null check.
		mId = bundle.getInt("COUNT_DOWN_ID",-1);
		isEdit = false;
		initCountDown();
	}
	private void initCountDown(){
		mHourOfDay = 0;
		mMinute = 0;
		// One second rather than zero, so a freshly opened screen does not start at a zero
		// duration.
		mSeconds = 1;
		mInterval = 1000;
		mEndTime = 0;
		mIs24HourView = true;
		Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		Ringtone rt = RingtoneManager.getRingtone(this, uri);
		mAlertPath = uri.toString();
		mAlertName = rt.getTitle(this);
		mAlertType = 0;
	}
	private void findView() {
		// The back, save and title views are inside the included title bar, so they are looked up
		// through that container.
		btn_back		=	(ImageButton)findViewById(R.id.in_editCountdownTitile).findViewById(R.id.btn_titleBack);
		btn_save		=	(Button)findViewById(R.id.in_editCountdownTitile).findViewById(R.id.btn_titleBackSub);
		tv_title		=	(TextView)findViewById(R.id.in_editCountdownTitile).findViewById(R.id.tv_titleBack);
		tv_cdCook		=	(TextView)findViewById(R.id.tv_cdCook);
		tv_cdMatelote	=	(TextView)findViewById(R.id.tv_cdMatelote);
		tv_cdSteam		=	(TextView)findViewById(R.id.tv_cdSteam);
		tv_cdSpread		=	(TextView)findViewById(R.id.tv_cdSpread);
		edit_editCountDown		=	(EditText)findViewById(R.id.edit_editCountDown);
		tv_cdAlertSum		=	(TextView)findViewById(R.id.tv_cdAlertSum);
		mTimePicker		=	(TimePicker)findViewById(R.id.timePicker);
		iv_cdSpeechIn		=	(ImageView)findViewById(R.id.iv_cdSpeechIn);
		rl_alertCountDown		=	(RelativeLayout)findViewById(R.id.rl_alertCountDown);
	}

	private void initUI(){
		tv_title.setText(getResources().getString(R.string.count_down));
		mTimePicker.setCurrentHour(mHourOfDay);
		mTimePicker.setCurrentMinute(mMinute);
		mTimePicker.setCurrentSecond(mSeconds);
		mTimePicker.setIs24HourView(mIs24HourView);
		tv_cdAlertSum.setText(mAlertName);
	}
	private void setListener() {
		MyOnClickListener 	listener = new MyOnClickListener();
		mTimePicker.setOnTimeChangedListener(this);
		tv_cdCook.setOnClickListener(listener);
		tv_cdMatelote.setOnClickListener(listener);
		tv_cdSteam.setOnClickListener(listener);
		tv_cdSpread.setOnClickListener(listener);
		rl_alertCountDown.setOnClickListener(listener);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// An edited draft goes through the confirm dialog, and an untouched one closes at
				// once; onKeyDown uses the same rule for the hardware back key.
				if (isEdit) {
					doQuick();
				}else {
					doCancelEditTask();
				}
			}
		});
		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// The duration is checked before the label. mContent is still null if the user
				// never typed, picked a chip or dictated, which is why both null and blank are
				// rejected.
				if (!CountDowns.isSetCountDown(mHourOfDay, mMinute, mSeconds)) {
					VdsAgent.showToast(Toast.makeText(AtyEditCountDown.this, "\u5012\u8ba1\u65f6\u65f6\u95f4\u4e0d\u80fd\u4e3a0\u79d2\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e\uff01", Toast.LENGTH_SHORT));
				}else if (mContent == null || TextUtils.isEmpty(mContent.trim())) {
					VdsAgent.showToast(Toast.makeText(AtyEditCountDown.this, "\u5012\u8ba1\u65f6\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u8f93\u5165", Toast.LENGTH_SHORT));
				}else {
					saveCountDown();
					// Sent only after saveCountDown returns, and the screen closes right after.
					Intent intent = new Intent("com.galdarix.uhome.activity.main.remindpage.countdown");
					sendBroadcast(intent);
					finish();
				}
			}
		});
		iv_cdSpeechIn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN starts listening. Returning true for every action consumes the
				// whole gesture, so move and up events do nothing and no click fires.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if(!PermissionHelper.checkPermission(AtyEditCountDown.this,Manifest.permission.RECORD_AUDIO)){
						ToastUtils.showShort(AtyEditCountDown.this,
								String.format(getString(R.string.permission_help_text),getString(R.string.per_record_audio)));
					} else {
						understander.startUnderstanding(mUnderstanderListener);
						iv_cdSpeechIn.setImageResource(R.drawable.speech_pressed);
						showDialog();
					}

					break;

				default:
					break;
				}
				return true;
			}
		});
		edit_editCountDown.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Keeps mContent equal to the field on every edit, including the setText calls
				// made by the preset chips and by speech results.
				mContent = s.toString();
			}
		});
	}
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute, int second) {
		// Only a value that differs from the stored one marks the draft edited, so a callback that
		// repeats the current time changes nothing.
		if (mHourOfDay!=hourOfDay||mMinute != minute||mSeconds != second) {
			isEdit = true;
			mHourOfDay = hourOfDay;
			mMinute = minute;
			mSeconds = second;
			mInterval = TimeUtils.formatTimeToLong(mHourOfDay,mMinute,mSeconds);
		}
	}
	private class MyOnClickListener implements View.OnClickListener{

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			switch (v.getId()) {
			case R.id.tv_cdCook:
				isEdit = true;
				// The regex strips all whitespace from the chip label, so a label "a b" becomes
				// "ab" in both mContent and the field.
				mContent = tv_cdCook.getText().toString().replaceAll("\\s*", "");
				edit_editCountDown.setText(mContent);
				// Each chip sets its own duration: tv_cdCook 0:20:00, tv_cdMatelote 0:40:00,
				// tv_cdSteam 0:30:00 and tv_cdSpread 0:15:00.
				setCountDownTime(0,20,0);
				// Exactly one chip is drawn selected, and the other three are reset to the plain
				// style.
				setStyle(tv_cdCook, true);
				setStyle(tv_cdMatelote, false);
				setStyle(tv_cdSteam, false);
				setStyle(tv_cdSpread, false);
				break;
			case R.id.tv_cdMatelote:
				isEdit = true;
				mContent = tv_cdMatelote.getText().toString().replaceAll("\\s*", "");
				edit_editCountDown.setText(mContent);
				setCountDownTime(0,40,0);
				setStyle(tv_cdCook, false);
				setStyle(tv_cdMatelote, true);
				setStyle(tv_cdSteam, false);
				setStyle(tv_cdSpread, false);
				break;
			case R.id.tv_cdSteam:
				isEdit = true;
				mContent = tv_cdSteam.getText().toString().replaceAll("\\s*", "");
				edit_editCountDown.setText(mContent);
				setCountDownTime(0,30,0);
				setStyle(tv_cdCook, false);
				setStyle(tv_cdMatelote, false);
				setStyle(tv_cdSteam, true);
				setStyle(tv_cdSpread, false);
				break;
			case R.id.tv_cdSpread:
				isEdit = true;
				mContent = tv_cdSpread.getText().toString().replaceAll("\\s*", "");
				edit_editCountDown.setText(mContent);
				setCountDownTime(0,15,0);
				setStyle(tv_cdCook, false);
				setStyle(tv_cdMatelote, false);
				setStyle(tv_cdSteam, false);
				setStyle(tv_cdSpread, true);
				break;
			case R.id.rl_alertCountDown:
				// The choice comes back to onActivityResult under request code 0 and is applied by
				// setAlert.
				Intent i = new Intent(AtyEditCountDown.this, TelRingActivity.class);
				startActivityForResult(i, 0);
				break;
			default:
				break;
			}
		}

		private void setStyle(TextView tview,boolean isSelected){
			if (isSelected) {
				tview.setTextColor(Color.WHITE);
				tview.setBackgroundResource(R.drawable.sha_task_theme_sel);
			}else {
				tview.setBackgroundResource(R.drawable.sha_task_theme);
				tview.setTextColor(getResources().getColor(R.color.theme_sel));
			}
		}
	}
	private void setCountDownTime(int hourIndex,int minuIndex,int secIndex){
		mTimePicker.setCurrentHour(hourIndex);
		mTimePicker.setCurrentMinute(minuIndex);
		mTimePicker.setCurrentSecond(secIndex);
		
		// The fields are also set directly, so the draft is right whether or not the picker
		// reports these calls through onTimeChanged.
		mHourOfDay = hourIndex;
		mMinute = minuIndex;
		mSeconds = secIndex;
		mInterval = TimeUtils.formatTimeToLong(mHourOfDay,mMinute,mSeconds);
	}

	@Override
	public void doCancelEditTask() {
		this.finish();
	}
	public void doQuick(){
		// Any fragment already tagged "dialog" is removed in the same transaction that shows the
		// new one, so at most one confirm dialog is open.
		DiaTaskEditCancel taskListener = DiaTaskEditCancel.newInstance();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		DialogFragment prev = (DialogFragment) fm.findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		VdsAgent.showDialogFragment((DialogFragment) taskListener, ft, "dialog");
	}
	private void saveCountDown(){
		CountDownBean	countDown = new CountDownBean();
		// Year, month and day come from the clock at save time, and Calendar.MONTH is zero-based,
		// so January is stored as 0. Clearing MILLISECOND only affects the calendar fields read
		// below, while temp uses the raw currentMillis.
		long currentMillis = System.currentTimeMillis();
		Calendar mNowCal = Calendar.getInstance();
		mNowCal.setTimeInMillis(currentMillis);
		mNowCal.set(Calendar.MILLISECOND, 0);
		// Absolute end time. With currentMillis 1,000,000 and mInterval 1000, temp is 1,001,000.
		long temp = currentMillis + mInterval;
		countDown.setContent(mContent);
		countDown.setYear(mNowCal.get(Calendar.YEAR));
		countDown.setMonth(mNowCal.get(Calendar.MONTH));
		countDown.setDay(mNowCal.get(Calendar.DAY_OF_MONTH));
		countDown.setHour(mHourOfDay);
		countDown.setMinutes(mMinute);
		countDown.setSecond(mSeconds);
		countDown.setInterval(mInterval);
		countDown.setMillisecond(temp);
		countDown.setPath(mAlertPath);
		countDown.setPathtype(mAlertType);
		countDown.setKeeppause(1);
		CountDowns.addCountDowns(this, countDown);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == android.view.KeyEvent.KEYCODE_BACK){
			if (isEdit) {
				doQuick();
			}else {
				doCancelEditTask();
			}
			return true;
		}
		// Back is handled only by the branch above, and other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * The three views cached here are the ones the speech callbacks update, so the dialog has to
	 * exist before results arrive; the touch handler calls this right after startUnderstanding.
	 * Touching outside does not close it, and handler dismisses it instead.
	 */
	protected void showDialog() {
		View view = View.inflate(this, R.layout.dialog_audio, null);
		diaSpeechIn = new Dialog(this, R.style.Dialog_bocop);
		diaSpeechIn.setContentView(view);
		iv_speech_animotion = (ImageView) view.findViewById(R.id.iv_speech_animotion);
		iv_speech_state = (ImageView) view.findViewById(R.id.iv_speech_state);
		tv_speech_state = (TextView) view.findViewById(R.id.tv_speech_state);
		diaSpeechIn.setCanceledOnTouchOutside(false);
		VdsAgent.showDialog(diaSpeechIn);

	}
	private void initSpeech() {
		// The understander is set up once here, reused on every press of the speech button, and
		// released in onDestroy.
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
		understander = SpeechUnderstander.createUnderstander(this,null);
		understander.setParameter("language", "zh_cn");
		understander.setParameter("domain", "iat");
		understander.setParameter("nlp_version", "2.0");
		understander.setParameter("result_type", "json");
		understander.setParameter("vad_bos", "3000");
		understander.setParameter("vad_eos", "300");
		mUnderstanderListener = new SpeechUnderstanderListener() {
			@Override
			public void onVolumeChanged(int volume, byte[] data) {
				LogUtil.i("FrmAddAlarm", volume + "");
				// The volume picks one of the mic images by band. For example, a volume of 3 shows
				// mic_1, 7 shows mic_2, 12 shows mic_3, 17 shows mic_4 and 30 shows mic_5.
				if (volume < 5) {
					iv_speech_animotion.setBackgroundResource(R.drawable.mic_1);
				}
				if (volume < 10 && volume > 4) {
					iv_speech_animotion.setBackgroundResource(R.drawable.mic_2);
				}
				if (volume < 15 && volume > 9) {
					iv_speech_animotion.setBackgroundResource(R.drawable.mic_3);
				}
				if (volume < 20 && volume > 14) {
					iv_speech_animotion.setBackgroundResource(R.drawable.mic_4);
				}
				if (volume > 24) {
					iv_speech_animotion.setBackgroundResource(R.drawable.mic_5);
				}
			}

			@Override
			public void onResult(final UnderstanderResult result) {
				String text = result.getResultString();
				resultParser(text);
			}

			@Override
			public void onError(SpeechError error) {
				// On an error the waveform is hidden, a message is shown, the button image is
				// reset, and the dialog is set to close one second later.
				iv_speech_animotion.setVisibility(View.GONE);
				error.getPlainDescription(true);
				iv_speech_state.setBackgroundResource(R.drawable.speech_dia_londing);
				tv_speech_state.setText("\u60a8\u597d\u50cf\u6ca1\u6709\u8bf4\u8bdd\u54e6");
				iv_cdSpeechIn.setImageResource(R.drawable.speech_nor);
				handler.sendEmptyMessageDelayed(0, 1 * 1000);
			}

			@Override
			public void onEndOfSpeech() {
				iv_speech_animotion.setVisibility(View.GONE);
				iv_speech_state.setBackgroundResource(R.drawable.speech_dia_londing);
				// Spins the state image once over 1000 ms while the result is parsed; resultParser
				// cancels the spin when it finishes either way.
				animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(1000);
				iv_speech_state.startAnimation(animation);
				tv_speech_state.setText("\u6b63\u5728\u89e3\u6790");
			}

			@Override
			public void onBeginOfSpeech() {
			}

			@Override
			public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

			}
		};
	}

	/**
	 * Expects JSON with a top-level text, plus semantic.slots holding content and a datetime
	 * object with date and time. On success the content is cut to 20 characters, so a 25-character
	 * content keeps its first 20. Any JSONException leads to the catch, which uses the raw text
	 * instead.
	 */
	protected void resultParser(String string) {
		String text = null;
		try {
			JSONObject jo = new JSONObject(string);
			text = jo.getString("text");
			JSONObject semantic = jo.getJSONObject("semantic");
			JSONObject slots1 = semantic.getJSONObject("slots");
			String content = slots1.getString("content");
			// a missing date or time falls back to the recognized raw text
			JSONObject time = slots1.getJSONObject("datetime");
			time.getString("date");
			time.getString("time");

			if (content.length() > 20) {
				content = content.substring(0, 20);
			}
			// setText runs the TextWatcher, which sets mContent to the full text, and the
			// assignment below keeps the same value. For example, 10 characters shown gives 10
			// stored.
			edit_editCountDown.setText(content);
			mContent = content;
			animation.cancel();
			iv_speech_state.setBackgroundResource(R.drawable.speech_dia_yes);
			tv_speech_state.setText("\u8bed\u97f3\u8f93\u5165\u5b8c\u6210");
			iv_cdSpeechIn.setImageResource(R.drawable.speech_nor);
			handler.sendEmptyMessageDelayed(0, 1 * 1000);
		} catch (JSONException e) {
			e.printStackTrace();
			animation.cancel();
			// text is non-null only if the top-level text key was read before a later lookup
			// threw.
			if (text != null) {
				// Same 20-character cap as the content path.
				if (text.length() > 20) {
					text = text.substring(0, 20);
				}
				edit_editCountDown.setText(text);
				mContent = text;
				iv_speech_state.setBackgroundResource(R.drawable.speech_dia_yes);
				tv_speech_state.setText("\u8bed\u97f3\u8f93\u5165\u5b8c\u6210");
				iv_cdSpeechIn.setImageResource(R.drawable.speech_nor);
				handler.sendEmptyMessageDelayed(0, 1 * 1000);
			} else {
				// Neither content nor raw text was available, so a failure message is shown and
				// the dialog still closes after one second.
				iv_speech_state.setBackgroundResource(R.drawable.speech_dia_londing);
				tv_speech_state.setText("\u8bed\u97f3\u8f93\u5165\u5931\u8d25");
				iv_cdSpeechIn.setImageResource(R.drawable.speech_nor);
				handler.sendEmptyMessageDelayed(0, 1 * 1000);
			}

		}
	}

	/**
	 * Every delayed message here is what 0 after 1000 ms, and the message itself is ignored. The
	 * null check makes extra messages harmless once the dialog is gone.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (diaSpeechIn != null) {
				diaSpeechIn.dismiss();
				diaSpeechIn = null;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end for analytics are paired between onResume and onPause under the same
		// page name.
		MobclickAgent.onPageStart("\u5012\u8ba1\u65f6\u7f16\u8f91\u9875\u9762");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("\u5012\u8ba1\u65f6\u7f16\u8f91\u9875\u9762");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		// Any session still running is cancelled before the understander is destroyed.
		if (understander != null) {
			understander.cancel();
			understander.destroy();
		}
		super.onDestroy();
	}
}
