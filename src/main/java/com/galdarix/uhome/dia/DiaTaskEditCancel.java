/*
 * Asks the user to confirm abandoning a task edit, setting the prompt layout's button and message
 * texts in code. OK calls the host activity's doCancelEditTask and then dismisses, while the other
 * button only dismisses. The listener is the host activity, captured in onAttach.
 */
package com.galdarix.uhome.dia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

public class DiaTaskEditCancel extends DialogFragment {

    TextView
            tv_content;// 内容
    Button
            btn_cancel,// 返回
            btn_ok;// 确定

    OnDCancelEditTaskListener mOnDeleteListener;// 编辑取消回调
    
    
    int
            group,child;



    public static DiaTaskEditCancel newInstance() {

        // Takes no arguments, so there is no Bundle to read.
        return new DiaTaskEditCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnDCancelEditTaskListener, or this cast throws
        // ClassCastException when the dialog is attached.
        mOnDeleteListener = (OnDCancelEditTaskListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dia_prompt,container);
        btn_cancel = (Button) view.findViewById(R.id.btn_promptCancel);
        btn_ok = (Button) view.findViewById(R.id.btn_promptOk);
        tv_content = (TextView) view.findViewById(R.id.tv_promptContent);
        // Overwrites the layout's texts with the cancel and OK labels and the cancel-edit prompt.
        btn_cancel.setText(R.string.do_cancel);
        btn_ok.setText(R.string.do_ok);
        tv_content.setText(R.string.prompt_canel_edit);
        setListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets only the window background to R.color.trans. Unlike the bottom-docked dialogs, this
        // window keeps its default size and position.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.trans)));
    }

    /**
     * 设置监听
     */
    private void setListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The callback runs before dismiss, so the host acts while the dialog is still
                // showing.
                mOnDeleteListener.doCancelEditTask();
                dismiss();
            }
        });
    }

    /**
     * 取消编辑提醒事项回调
     */
    public interface OnDCancelEditTaskListener {
        void doCancelEditTask();
    }
}
