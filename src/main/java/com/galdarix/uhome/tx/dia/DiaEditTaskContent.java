/*
 * Shows a frameless, full-width dialog with a text field for editing an alarm's content. On OK, a
 * non-empty entry is passed to the host activity through OnTaskChangedListener, and either button
 * then closes the dialog. The host activity must implement OnTaskChangedListener, because onAttach
 * casts the activity to it. The buttons are found and wired in onCreateView, so they respond only
 * after that has run.
 */
package com.galdarix.uhome.tx.dia;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

/**
 * 功能：编辑闹钟内容
 */
public class DiaEditTaskContent extends DialogFragment{
    Button btn_ok;
    Button btn_cancel;
    EditText edit_task;
    /**
     * Set in onAttach from the host activity; a host that does not implement the interface fails
     * there with ClassCastException.
     */
    DiaEditTaskContent.OnTaskChangedListener mOnTaskChangedListener;

    public static DiaEditTaskContent newInstance(){
            return new DiaEditTaskContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 drops the dialog frame, so onStart can supply its own white
        // background and size.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mOnTaskChangedListener = (DiaEditTaskContent.OnTaskChangedListener)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why the title is
        // removed before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_edit_task, container, false);
        btn_ok = (Button) view.findViewById(R.id.btn_editTaskOk);
        btn_cancel = (Button) view.findViewById(R.id.btn_editTaskCancel);
        edit_task = (EditText) view.findViewById(R.id.edit_task);
        setListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width takes the display's full pixel width, e.g. 1080 on a 1080-pixel-wide screen, while
        // height wraps the content.
        params.width = metrics.widthPixels ;
        params.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * 设置监听器
     */
    private void setListener(){
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // If no listener is set, OK does nothing and the dialog stays open; otherwise it
                // always dismisses and passes the text on only when it is non-empty.
                if (mOnTaskChangedListener != null) {
                    String task = edit_task.getText().toString();
                    if (!TextUtils.isEmpty(task) && task != null) {
                        mOnTaskChangedListener.doChangeTask(task);
                        dismiss();
                    }else{
                        dismiss();
                    }
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });

    }

    /**
     * Implemented by the host activity to receive the edited text.
     */
    public interface OnTaskChangedListener{
        void doChangeTask(String content);
    }
}
