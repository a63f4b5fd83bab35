/*
 * Shows a task's date and content in a dialog docked at the bottom of the screen at full width,
 * and passes the user's choice back to the host activity. newInstance stores both strings in the
 * arguments Bundle. onCreateView copies them into mDate and mContent, fills the text views and
 * wires three click handlers that call OnDoTaskEditListener. The listener is the host activity,
 * captured in onAttach. The dialog never calls dismiss itself, so closing it after edit, OK or
 * cancel is up to the listener.
 */
package com.galdarix.uhome.dia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

public class DiaTask extends DialogFragment {


    TextView
            tv_diaTaskDay, // 天
            tv_diaTaskEidt,// 编辑
            tv_taskAlarmTime,// 时间
            tv_taskAlarmContent;// 内容

    Button
            btn_diaTaskCancel,// 取消按钮
            btn_diaTaskOk;// 确定按钮
    String
            mDate,// 날짜
            mContent;// 내용
    OnDoTaskEditListener mOnDoTaskEditListener; // 点击事件编辑回调接口

    /**
     * Use this factory rather than the constructor. getArgs reads the "date" and "content" keys
     * from getArguments() and would throw on a null Bundle if no arguments were set.
     */
    public static DiaTask newInstance(String date, String content) {
        DiaTask diaTask = new DiaTask();

        Bundle args = new Bundle();

        args.putString("date", date);
        args.putString("content", content);
        diaTask.setArguments(args);

        return diaTask;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 removes the default dialog frame. The inflated layout and
        // the window background set in onStart then decide how the dialog looks.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnDoTaskEditListener, or this cast throws
        // ClassCastException when the dialog is attached.
        mOnDoTaskEditListener = (OnDoTaskEditListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dia_task, container, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // getArgs must run before initUI, because initUI reads mDate and mContent to fill the text
        // views.
        getArgs();
        initUI(view);
        setListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.back_dia)));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make the dialog a full-width
        // sheet at the foot of the screen, as tall as its content.
        attributes.gravity = Gravity.BOTTOM;
        // 设置bottom效果
        attributes.width = LayoutParams.MATCH_PARENT;
        attributes.height = LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取参数
     */
    private void getArgs() {
        Bundle args = getArguments();
        // The "" default covers a missing key or a null value, so mDate and mContent are never
        // null after this. initUI then treats an empty value the same as a missing one.
        mDate = args.getString("date", "");
        mContent = args.getString("content", "");
    }

    /**
     * 设置
     */
    private void setBottom(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化
     */
    private void initUI(View view) {
        tv_diaTaskDay = (TextView) view.findViewById(R.id.tv_diaTaskDay);
        tv_diaTaskEidt = (TextView) view.findViewById(R.id.tv_diaTaskEidt);
        tv_taskAlarmTime = (TextView) view.findViewById(R.id.tv_taskAlarmTime);
        tv_taskAlarmContent = (TextView) view.findViewById(R.id.tv_taskAlarmContent);
        btn_diaTaskCancel = (Button) view.findViewById(R.id.btn_diaTaskCancel);
        btn_diaTaskOk = (Button) view.findViewById(R.id.btn_diaTaskOk);

        // An empty date shows the time_resolve_erro string instead of a blank field. The content
        // field below follows the same rule with content_resolve_erro.
        if (TextUtils.isEmpty(mDate)) {
            tv_taskAlarmTime.setText(getResources().getString(R.string.time_resolve_erro));
        } else {
            tv_taskAlarmTime.setText(mDate);
        }
        if (TextUtils.isEmpty(mContent)) {
            tv_taskAlarmContent.setText(getResources().getString(R.string.content_resolve_erro));
        } else {
            tv_taskAlarmContent.setText(mContent);
        }
    }

    /**
     * 设置监听..
     */
    private void setListener() {
        tv_diaTaskEidt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick receives the listener and the clicked view before the handler
                // does its own work.
                VdsAgent.onClick(this, v);
                // Passes the stored strings, not the displayed text, so the listener gets ""
                // rather than the fallback message when a value was missing.
                mOnDoTaskEditListener.doEdit(mDate, mContent);
            }
        });
        btn_diaTaskOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // OK sends the same pair as edit. The host can tell the two apart only by which
                // method is called.
                mOnDoTaskEditListener.doSure(mDate, mContent);
            }
        });
        btn_diaTaskCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel sends no data and, like the other two buttons, leaves dismissing to the
                // listener.
                mOnDoTaskEditListener.doCancel();
            }
        });
    }

    // 事件处理回调接口
    public interface OnDoTaskEditListener {
        /**
         * 编辑事件...
         *
         * @param mDate    时间..
         * @param mContent 内容
         */
        void doEdit(String mDate, String mContent);

        /**
         * 确定事件
         *
         * @param mDate    时间..
         * @param mContent 内容
         */
        void doSure(String mDate, String mContent);

        /**
         * 取消事件
         */
        void doCancel();
    }
}
