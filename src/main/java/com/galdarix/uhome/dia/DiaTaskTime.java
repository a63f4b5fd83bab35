/*
 * A dialog fragment, anchored to the bottom of the screen, lets the user pick an hour and minute
 * and passes the result to the hosting activity. newInstance packs the theme, hour and minute into
 * arguments, and onCreate reads them back. onCreateView inflates the layout, seeds the TimePicker
 * with those values and wires up the buttons. The picker's change listener keeps mHour and
 * mMinitues current. OK reports the time through the host activity, which must implement
 * OnTimeChangedListener, and then dismisses the dialog.
 */
package com.galdarix.uhome.dia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TimePicker;

import com.galdarix.uhome.appliance.R;

public class DiaTaskTime extends DialogFragment {
	public final String TAG = getClass().getSimpleName();
	Button btn_cancel, btn_ok;
	TimePicker dp_timeSel;
	OnTimeChangedListener mOnTimeChangedListener;
	int mHour, mMinitues;
	int mThemeType;

	public static DiaTaskTime newInstance(int themeType, int hour, int minitues) {
		DiaTaskTime tta = new DiaTaskTime();
		Bundle bundle = new Bundle();
		bundle.putInt("themeType", themeType);
		bundle.putInt("hour", hour);
		bundle.putInt("minitues", minitues);
		tta.setArguments(bundle);
		return tta;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		mThemeType = bundle.getInt("themeType");
		// Missing keys default to -1, and findView passes that value straight to the picker.
		mHour = bundle.getInt("hour", -1);
		mMinitues = bundle.getInt("minitues", -1);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity does not implement
		// OnTimeChangedListener.
		mOnTimeChangedListener = (OnTimeChangedListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This must run before the content view is added, because requesting a window feature
		// after content is set throws.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dia_time_sel, container, false);
		// Order matters: findView assigns the widget fields that setListener and initUI then use.
		findView(view);
		setListener();
		initUI();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.back_dia)));
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		localLayoutParams.gravity = Gravity.BOTTOM;
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and hugs
		// its content at the bottom.
		localLayoutParams.width = -1;
		localLayoutParams.height = -2;
		window.setAttributes(localLayoutParams);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Syncs the cached fields with what the picker shows, so the pre-Lollipop OK path reports
		// the displayed time even if no change event fired.
		mHour = dp_timeSel.getCurrentHour();
		mMinitues = dp_timeSel.getCurrentMinute();
	}

	public interface OnTimeChangedListener {
		void timeChanged(int hour, int minute);
	}

	private void findView(View parent) {
		btn_cancel = (Button) parent.findViewById(R.id.btn_timeSelCancel);
		btn_ok = (Button) parent.findViewById(R.id.btn_timeSelOk);
		dp_timeSel = (TimePicker) parent.findViewById(R.id.dp_timeSel);
		// setHour and setMinute exist only from API 23, so older devices use the deprecated
		// setters.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			dp_timeSel.setHour(mHour);
			dp_timeSel.setMinute(mMinitues);
		}else{
			dp_timeSel.setCurrentHour(mHour);
			dp_timeSel.setCurrentMinute(mMinitues);
		}

	}

	private void setListener() {
		btn_cancel.setOnClickListener(v -> dismiss());
		btn_ok.setOnClickListener(v -> {
			// On API 21 and above the picker is read directly; below 21 the values cached by the
			// change listener are reported instead.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				mOnTimeChangedListener.timeChanged(dp_timeSel.getHour(), dp_timeSel.getMinute());
			}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
				mOnTimeChangedListener.timeChanged(dp_timeSel.getCurrentHour(), dp_timeSel.getCurrentMinute());
			}else {
				mOnTimeChangedListener.timeChanged(mHour, mMinitues);
			}
			dismiss();
		});
	}

	private void initUI() {
		// Updates mHour and mMinitues on every picker change, which keeps the pre-Lollipop OK path
		// accurate.
		dp_timeSel.setOnTimeChangedListener((view, hour, minute) -> {
			mHour=hour;
			mMinitues=minute;
		});

	}
	
}
