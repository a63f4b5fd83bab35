/*
 * Shows the push notification settings layout in an untitled dialog with a white background; its
 * only button closes it, and nothing is reported back to the caller.
 */
package com.galdarix.uhome.dia;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

public class DiaPushNotitionSettings extends DialogFragment {
	
	Button btn_know;

	public static DiaPushNotitionSettings newInstance(){
		return new DiaPushNotitionSettings();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The no-title feature has to be requested before the content is set up, which is why it
		// is the first step in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View v = inflater.inflate(R.layout.dia_push_notification_settings, null);
		btn_know=(Button) v.findViewById(R.id.btn_diaPushNotSetKnow);
		setListener();
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	
	private void setListener(){
		btn_know.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});
	}

}
