/*
 * Press-and-hold voice input dialog that sends speech to a speech-understanding service and passes
 * the recognised time and task text to the host activity. onCreate configures the
 * SpeechUnderstander and its callback. Pressing the button starts understanding, and releasing it
 * stops recording and shows a waiting panel. resultParser parses a JSON result and forwards it
 * through OnSpeechInputListener; an error shows its description and a button that resets the
 * dialog. The host activity must implement that listener, and onDestroy cancels and destroys the
 * understander.
 */
package com.galdarix.uhome.dia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaSpeechInput extends DialogFragment {
	
	private static String TAG = DiaSpeechInput.class.getSimpleName();
	
	Button btn_speechInput;
	
	private LinearLayout ll_pb_loading; // 正在读取的语音布局
	private TextView pb_loading_text; // 加载语音的文本
	private TextView pb_loading_btn; // 加载语音的知道变更了
	
	private SpeechUnderstander understander; // 讯飞语音说配置器
    private SpeechUnderstanderListener mUnderstanderListener; // 讯飞监听
	
    OnSpeechInputListener mOnSpeechInputListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化不带UI的语音理解对象
        understander=SpeechUnderstander.createUnderstander(getActivity(), null);
        //设置语音的识别语言
        understander.setParameter("language", "zh_cn"); 
        //设置领域
        understander.setParameter("domain", "iat"); 
        //设置语义版本2.0
        understander.setParameter("nlp_version", "2.0");
        //设置返回结果为json格式
        understander.setParameter("result_type", "json");
        // Only the result and error callbacks change the dialog; the others just log or do
        // nothing.
        mUnderstanderListener= new SpeechUnderstanderListener() {
			
			@Override
			public void onVolumeChanged(int volume, byte[] data) {
			}
			
			@Override
			public void onResult(UnderstanderResult result) {
				String text = result.getResultString();
				LogUtil.i(TAG, text);
				resultParser(text);
			}
			
			@Override
			public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			}
			
			@Override
			public void onError(SpeechError error) {
				LogUtil.i(TAG, error.toString());
				// The error description replaces the waiting message, and showing pb_loading_btn
				// gives the user the only way to re-enable the speech button.
				pb_loading_text.setText(error.getPlainDescription(true));
				pb_loading_btn.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onEndOfSpeech() {
				LogUtil.i(TAG, "录音结束");
			}
			
			@Override
			public void onBeginOfSpeech() {
				LogUtil.i(TAG, "录音开始");
			}
		};
	}

	/**
	 * These fields keep the latest parse results between callbacks; if a result lacks the
	 * top-level text key, content keeps its earlier value.
	 */
	String content,event,datetime;
	
	/**
	 * Reads the spoken text from the top level, the task from semantic.slots.content, and the date
	 * and time from semantic.slots.datetime. For example, date "D" and time "T" become "D T",
	 * which is sent together with the task.
	 */
	protected void resultParser(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			//获取返回结果中得到的语音内容
			content = jsonObject.getString("text");
			
			// 获取返回结果中 semantic 对象  下面对象slots对象 得到时间和事件
			JSONObject semantic = jsonObject.getJSONObject("semantic");
			JSONObject slots = semantic.getJSONObject("slots");
			
			//获取事件
			event = slots.getString("content");
			
			//获取时间
			JSONObject time = slots.getJSONObject("datetime");
			String date = time.getString("date");
			String pointTime = time.getString("time");
			datetime = date + " " + pointTime;
			
			editTask(datetime, event);
		} catch (JSONException e) {
			// Any missing key lands here: the listener is still called, with an empty time and the
			// whole recognised text as the event.
			e.printStackTrace();
			datetime = "";
			event = "";
			mOnSpeechInputListener.doSspeechInput(datetime, content);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException unless the host activity implements OnSpeechInputListener.
		mOnSpeechInputListener=(OnSpeechInputListener) activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View v=LayoutInflater.from(getActivity()).inflate(R.layout.dia_speech_input, null,false);
		btn_speechInput=(Button) v.findViewById(R.id.btn_speechInput);
		ll_pb_loading = (LinearLayout)v.findViewById(R.id.ll_pb_loading);
		pb_loading_text = (TextView)v.findViewById(R.id.pb_loading_text);
		pb_loading_btn = (TextView)v.findViewById(R.id.pb_loading_btn);
		// INVISIBLE rather than GONE keeps the panel's space in the layout while it is hidden.
		ll_pb_loading.setVisibility(View.INVISIBLE);
		AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getActivity());
		mAlertDialog.setView(v);
		Dialog dialog = mAlertDialog.create();
		setListener();
		//Dialog 无法通过touch事件隐藏
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	@Override
	public void onResume() {
		super.onResume();	
	    int screenWidth = ScreenUtils.getScreenWidth(getActivity());
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Makes the window a square three quarters of the screen width, for example 810 by 810
		// pixels on a 1080-pixel-wide screen; the multiplication happens before the integer
		// division.
		params.width = screenWidth * 3/4;
		params.height = screenWidth * 3/4;
		window.setAttributes(params);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling first stops any session still in progress before the understander is
		// released.
		understander.cancel();
		understander.destroy();
	}
	
	private void setListener() {
		ButtonListener listener= new ButtonListener();
		btn_speechInput.setOnClickListener(listener);
		// One listener handles both clicks and touches; onTouch returns false, so the button's
		// normal click handling still runs after the touch logic.
		btn_speechInput.setOnTouchListener(listener);
		pb_loading_btn.setOnClickListener(listener);
	}
	
	private class ButtonListener implements View.OnClickListener, View.OnTouchListener{

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			if (v.getId()==R.id.btn_speechInput){
				LogUtil.i(TAG, "点击了录音话筒");
			}
			
			// The confirm button shown after an error hides the panel and puts the speech button
			// back in its ready state.
			if (v.getId()==R.id.pb_loading_btn){
				ll_pb_loading.setVisibility(View.GONE);
				btn_speechInput.setEnabled(true);
				btn_speechInput.setText("按住说话");
			}

        }

		@SuppressLint("ResourceAsColor")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v.getId()==R.id.btn_speechInput){
				// Release stops recording and switches to the waiting state; the button stays
				// disabled until the error confirmation resets it.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					LogUtil.i(TAG, "抬起，准备识别");
					understander.stopUnderstanding();
					btn_speechInput.setText("");
					btn_speechInput.setEnabled(false);
					pb_loading_text.setText("正在识别语音，请稍后");
					ll_pb_loading.setVisibility(View.VISIBLE);
					pb_loading_btn.setVisibility(View.INVISIBLE);
				}
					
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
					LogUtil.i(TAG, "按下话筒，准备录音");
					
					// Each press starts a new understanding session with the shared listener,
					// which the ACTION_UP branch stops on release.
					understander.startUnderstanding(mUnderstanderListener);
					btn_speechInput.setText(R.string.speech_in_start);
				}
			}
			return false;
		}
		
	}
	
	public interface OnSpeechInputListener{
		public void doSspeechInput(String time,String event);
	}
	
	private void editTask(String time,String event){
		mOnSpeechInputListener.doSspeechInput(time,event);
	}
	
}
