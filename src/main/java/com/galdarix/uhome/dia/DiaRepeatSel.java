/*
 * Bottom-sheet dialog where the user picks the weekdays on which something repeats and returns the
 * choice to the host activity. A list adapter is built over the weekday names and the working
 * DaysOfWeek, mNewDaysOfWeek. Pressing OK passes that object to setDaysOfWeek, which calls set on
 * both held DaysOfWeek objects, and then hands it to the activity's OnRepeatChangedListener. The
 * host activity must implement that interface, because onAttach casts it.
 */
package com.galdarix.uhome.dia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.tx.adapter.AdaRepeatZdy;
import com.galdarix.uhome.tx.domain.DaysOfWeek;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiaRepeatSel extends DialogFragment {

    /**
     * mDaysOfWeek holds the confirmed selection returned by getDaysOfWeek; mNewDaysOfWeek is the
     * working copy given to the adapter. Both start as DaysOfWeek(0).
     */
    private DaysOfWeek mDaysOfWeek = new DaysOfWeek(0);
    private DaysOfWeek mNewDaysOfWeek = new DaysOfWeek( 0);
	
	int mThemeType;



	OnRepeatChangedListener mOnRepeatChangedListener;
	
	ListView lv_repeatZdy;
	
	Button btn_cancel;
	
	Button btn_ok;
	
	/**
	 * DateFormatSymbols.getWeekdays uses the default locale and numbers Sunday as 1 through
	 * Saturday as 7, leaving index 0 empty.
	 */
	String[] weekdays = new DateFormatSymbols().getWeekdays();

	/**
	 * Reorders the names so Monday comes first and Sunday last: indices 2 to 7 give Monday to
	 * Saturday, then index 1 adds Sunday.
	 */
	String[] values =new String[]{weekdays[2],weekdays[3],weekdays[4],weekdays[5],weekdays[6],weekdays[7],weekdays[1]};
	
	List<String> listsWeeks;

	AdaRepeatZdy mAdaRepeatZdy;
	

	public static DiaRepeatSel newInstance(int themeType){
		DiaRepeatSel diaRepeatSel = new DiaRepeatSel();
		Bundle br = new Bundle();
		br.putInt("themeType",themeType);
		diaRepeatSel.setArguments(br);
		return diaRepeatSel;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// The arguments come from newInstance; creating the dialog any other way leaves
		// getArguments null here.
		mThemeType = args.getInt("themeType");
		
		listsWeeks=new ArrayList<>();
		listsWeeks.addAll(Arrays.asList(values));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mOnRepeatChangedListener=(OnRepeatChangedListener)activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);	
		View view=inflater.inflate(R.layout.dia_repeat_zdy, container);
		lv_repeatZdy=(ListView)view.findViewById(R.id.lv_repeatZdy);
		btn_cancel=(Button) view.findViewById(R.id.btn_repeatZdyCancel);
		btn_ok=(Button) view.findViewById(R.id.btn_repeatZdySelOk);
		
		mAdaRepeatZdy=new AdaRepeatZdy(getActivity(), mNewDaysOfWeek,listsWeeks);
		lv_repeatZdy.setAdapter(mAdaRepeatZdy);
		
		setListener();
		
		return view;
	}  
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Window window=getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.back_dia)));
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams params=window.getAttributes();
		// BOTTOM gravity with MATCH_PARENT width anchors the dialog to the bottom edge at full
		// width.
		params.gravity=Gravity.BOTTOM;
		params.width=WindowManager.LayoutParams.MATCH_PARENT;
		params.height=WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);	
		// Refreshes the list each time the dialog starts, so the rows redraw from the adapter's
		// current data.
		mAdaRepeatZdy.notifyDataSetChanged();
	}

	private void setListener(){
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
                // Runs setDaysOfWeek before notifying the listener, so getDaysOfWeek matches what
                // the listener receives.
                setDaysOfWeek(mNewDaysOfWeek);
				mOnRepeatChangedListener.doRepateChanged(mNewDaysOfWeek);
				dismiss();
			}
		});
	}

	public interface OnRepeatChangedListener{
		void doRepateChanged(DaysOfWeek days);
	}

    public void setDaysOfWeek(DaysOfWeek daysOfWeek) {
        mDaysOfWeek.set(daysOfWeek);
        mNewDaysOfWeek.set(daysOfWeek);
    }

    public DaysOfWeek getDaysOfWeek() {
        return mDaysOfWeek;
    }
}
