/*
 * Runs a push-to-talk voice dialog for creating alarms. Pressing the button starts the speech
 * understander; releasing it stops listening and shows a waiting panel. The JSON result is parsed
 * for the spoken text, the content slot and the date and time slot, and these go to the fragment
 * tagged "Alarm", which onAttach takes as the OnSpeechInputListener. Understander errors appear in
 * the waiting panel with a confirm button that restores the talk button. The understander is
 * created in onCreate and cancelled and destroyed in onDestroy.
 */
package com.galdarix.uhome.tx.dia;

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
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.UnderstanderResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：语音输入闹钟提示框
 */
public class DiaSpeechInput extends DialogFragment {
    private static String TAG = DiaSpeechInput.class.getSimpleName();
    Button btn_speechInput;
    private  LinearLayout ll_pb_loading;//等待框的主布局
    private  TextView pb_loading_text;//等待框的信息
    private  TextView pb_loading_btn;//等待框的确定按钮
    OnSpeechInputListener mOnSpeechInputListener;// 声明自定义监听器
    private SpeechUnderstander understander;//语言理解对象
    private SpeechUnderstanderListener mUnderstanderListener;//语言识别监听器
    /**
     * Last recognised text; it keeps its value between results until a later result reads a new
     * "text" key.
     */
    String content;
    String datetime;
    String event;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the speech library with the app id; this has to happen before the
        // understander is created.
        SpeechUtility.createUtility(getActivity(), "appid=" + "YOUR_IFLYTEK_APP_ID");
        understander = SpeechUnderstander.createUnderstander(getActivity(), null);
        // Requests Chinese recognition with semantic results returned as JSON, the format
        // resultParser expects.
        understander.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        understander.setParameter(SpeechConstant.DOMAIN, "iat");
        understander.setParameter(SpeechConstant.NLP_VERSION, "2.0");
        understander.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 理解回调
        mUnderstanderListener = new SpeechUnderstanderListener() {
            @Override
            public void onResult(final UnderstanderResult result) {
                String str = result.getResultString();
                LogUtil.i(TAG, str);
                //解析识别results

                resultParser(str);
            }
            @Override
            public void onError(SpeechError error) {
                LogUtil.i(TAG,error.toString());
                pb_loading_text.setText(error.getPlainDescription(true));
                pb_loading_btn.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBeginOfSpeech() {
                LogUtil.i(TAG,"录音开始");
            }
            @Override
            public void onEndOfSpeech() {
                LogUtil.i(TAG,"录音结束");
            }
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
            }
            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        };
    }

    /**
     * Expects a top-level "text" plus "semantic.slots" holding "content" and a "datetime" object
     * with "date" and "time". On success the listener receives date and time joined by one space,
     * e.g. date D and time T give "D T", together with the content slot. Any missing key throws
     * JSONException; datetime and event are then cleared and the listener gets an empty datetime
     * with content, which is this result's text if that key was read and otherwise its earlier
     * value.
     */
    protected void resultParser(String results){
        try {
            JSONObject jsonObject = new JSONObject(results);
            //解析识别内容
            content = jsonObject.getString("text");
            //解析识别槽
            JSONObject semantic_json = jsonObject.getJSONObject("semantic");
            JSONObject slots_json = semantic_json.getJSONObject("slots");
            //获取事件名称
            event = slots_json.getString("content");
            JSONObject datetime_json = slots_json.getJSONObject("datetime");
            datetime= datetime_json.getString("date")+" "+ datetime_json.getString("time");
            editTask( datetime, event);
        } catch (JSONException e) {
            e.printStackTrace();
             datetime="";
             event="";
             mOnSpeechInputListener.doSspeechInput( datetime, content);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 指定监听器是谁.
        mOnSpeechInputListener = (OnSpeechInputListener)getActivity().getSupportFragmentManager()
            .findFragmentByTag("Alarm");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dia_speech_input, null, false);
        btn_speechInput = (Button) view.findViewById(R.id.btn_speechInput);
        ll_pb_loading= (LinearLayout) view.findViewById(R.id.ll_pb_loading);
        pb_loading_text= (TextView) view.findViewById(R.id.pb_loading_text);
        pb_loading_btn= (TextView) view.findViewById(R.id.pb_loading_btn);
        // INVISIBLE keeps the panel's space in the layout while hiding it until recognition
        // starts.
        ll_pb_loading.setVisibility(View.INVISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        Dialog dialog = builder.create();
        setListener();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        int wid = ScreenUtils.getScreenWidth(getActivity());
        Window window = getDialog().getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Makes the window a square three quarters of the screen width, e.g. a width of 1080
        // pixels gives 810 by 810.
        params.width = wid * 3/4;
        params.height = wid * 3/4;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Stops any session still running, then releases the understander created in onCreate.
        understander.cancel();
        understander.destroy();
        super.onDestroy();
    }

    /**
     * 设置监听器
     */
    private void setListener(){
        // One ButtonListener handles touch and click on the talk button and click on the confirm
        // button, telling them apart by view id.
        ButtonListener listener=new ButtonListener();
        btn_speechInput.setOnClickListener(listener);
        btn_speechInput.setOnTouchListener(listener);
        pb_loading_btn.setOnClickListener(listener);
    }

    private void editTask(String datetime,String event){
        mOnSpeechInputListener.doSspeechInput(datetime,event);
    }

    /**
     * 按钮监听类
     * 按住说话和点击确定					
     */
    private class ButtonListener implements View.OnClickListener,View.OnTouchListener{
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            int id=view.getId();
            if(id==R.id.btn_speechInput){
                LogUtil.i(TAG, "点击了录音话筒");
            }
            // The confirm button becomes visible only through onError; tapping it hides the panel
            // and re-enables the talk button that ACTION_UP disabled.
            if(id==R.id.pb_loading_btn){
                ll_pb_loading.setVisibility(View.GONE);
                btn_speechInput.setEnabled(true);
                btn_speechInput.setText("按住说话");
            }
        }
        @SuppressLint("ResourceAsColor")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int id=view.getId();
            if(id==R.id.btn_speechInput){
                // Release ends capture so the understander can return its result; the talk button
                // is disabled and the waiting panel shown in the meantime.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogUtil.i(TAG, "抬起，准备识别");
                    understander.stopUnderstanding();
                    //设置识别界面可视化
                    btn_speechInput.setText("");
                    btn_speechInput.setEnabled(false);
                    pb_loading_text.setText("正在识别语音，请稍后");
                    //识别界面的提示信息设置
                    ll_pb_loading.setVisibility(View.VISIBLE);
                    pb_loading_btn.setVisibility(View.INVISIBLE);
                }
                // Pressing starts a new understanding session that reports to the shared callback.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //开始录音
                    LogUtil.i(TAG, "按下话筒，准备录音");
                    understander.startUnderstanding(mUnderstanderListener);
                    btn_speechInput.setText(R.string.speech_in_start);
                }
            }
            // Returning false leaves the event unconsumed, so the button's normal click handling
            // still runs and onClick fires for the talk button as well.
            return false;
        }
    }

    /**
     * Receives the date-time string and either the content slot or, after a parse failure, an
     * empty datetime with the recognised text.
     */
    public interface OnSpeechInputListener {
        /**
         * 语音识别结果回调
         * @param datetime
         * @param content
         */
    	void doSspeechInput(String datetime,String content);
    }
}
