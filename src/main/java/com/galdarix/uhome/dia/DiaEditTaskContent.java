/*
 * Full-width, frameless dialog with a text field that sends edited task text back to its host
 * activity. onAttach stores the activity as the listener. onCreateView binds the two buttons and
 * the field before setListener wires them, and onStart stretches the window to the screen width.
 */
package com.galdarix.uhome.dia;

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

public class DiaEditTaskContent extends DialogFragment {
	
	Button btn_ok;
	
	Button btn_cancel;

    OnTaskChangedListener mOnTaskChangedListener;
    
    EditText edit_task;
	

	public static DiaEditTaskContent newInstance(){
		return new DiaEditTaskContent();
	}
	
	
	public interface OnTaskChangedListener{
		public void doChangeTask(String content);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_FRAME drops the default dialog frame; onStart then supplies the white
		// background and the width.
		setStyle(STYLE_NO_FRAME, 0);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OnTaskChangedListener; any other activity makes this
		// cast throw ClassCastException when the dialog attaches.
		mOnTaskChangedListener=(OnTaskChangedListener) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View v = inflater.inflate(R.layout.layout_edit_task, container, false);
		btn_ok=(Button) v.findViewById(R.id.btn_editTaskOk);
		btn_cancel=(Button) v.findViewById(R.id.btn_editTaskCancel);
		edit_task = (EditText) v.findViewById(R.id.edit_task);
		setListener();
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Window window=getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams params=window.getAttributes();
		// Width comes from the display metrics, so on a 1080-pixel-wide screen the dialog is 1080
		// pixels wide while its height wraps the content.
		params.width=dm.widthPixels;
		params.height=WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
	}



	private void setListener(){
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// When no listener is set, pressing OK leaves the dialog open.
				if (mOnTaskChangedListener!=null){
					String text = edit_task.getText().toString();
					// Empty input closes the dialog without calling doChangeTask, so the listener
					// only ever receives non-empty text.
					if (TextUtils.isEmpty(text) || text == null) {
						dismiss();
					} else {
						mOnTaskChangedListener.doChangeTask(text);
						dismiss();
					}
				}
			}
		});
		
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});
	}

}
