/*
 * Presents a bottom-anchored dialog listing the seven weekdays from Monday to Sunday through
 * AdaRepeatZdy, which is given mNewDaysOfWeek. OK copies mNewDaysOfWeek into both stored
 * DaysOfWeek objects and passes it to the listener resolved in onAttach, the fragment tagged
 * "ZDY". Cancel only dismisses. The dialog must be built through newInstance, because onCreate
 * reads themeType from the arguments bundle.
 */
package com.galdarix.uhome.tx.dia;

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

/**
 * 功能：重复模式设置
 */
public class DiaRepeatSel extends DialogFragment {
    ListView lv_repeatZdy;
    Button btn_cancel;
    Button btn_ok;
    AdaRepeatZdy mAdaRepeatZdy;
    List<String> listsWeeks;
    int mThemeType;
    OnRepeatChangedListener mOnRepeatChangedListener;
    /**
     * 保存传进来的重复模式，当点击了取消按钮或者点击空白区域返回时，返回此对象，保证原有对象不被修改
     */
    private DaysOfWeek mDaysOfWeek = new DaysOfWeek(0);
    /**
     * 保存修改后的重复模式
     */
    private DaysOfWeek mNewDaysOfWeek = new DaysOfWeek(0);

    /**
     * getWeekdays() is indexed by Calendar day constants: index 0 is empty, Sunday is 1 and
     * Saturday is 7. values therefore takes indices 2 to 7 and then 1, so the list starts on
     * Monday and ends on Sunday, in the default locale's names.
     */
    String[] weekdays = new DateFormatSymbols().getWeekdays();
    String[] values = {
            weekdays[2],
            weekdays[3],
            weekdays[4],
            weekdays[5],
            weekdays[6],
            weekdays[7],
            weekdays[1]
    };

    public static DiaRepeatSel newInstance(int themeType) {
        DiaRepeatSel diaRepeatSel = new DiaRepeatSel();
        Bundle bundle = new Bundle();
        bundle.putInt("themeType", themeType);
        diaRepeatSel.setArguments(bundle);
        return diaRepeatSel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the dialog was created by newInstance, so a directly
        // constructed instance fails here.
        mThemeType = getArguments().getInt("themeType");
        listsWeeks = new ArrayList<>();
        listsWeeks.addAll(Arrays.asList(values));
    }

    /**
     * The listener is the fragment registered under tag "ZDY" in the activity's support fragment
     * manager. It must implement OnRepeatChangedListener or the cast fails, and if no fragment has
     * that tag the listener stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (3 == mThemeType) {
            mOnRepeatChangedListener = (DiaRepeatSel.OnRepeatChangedListener) getActivity().getSupportFragmentManager().findFragmentByTag("ZDY");
        } else {
            mOnRepeatChangedListener = (DiaRepeatSel.OnRepeatChangedListener) getActivity().getSupportFragmentManager().findFragmentByTag("ZDY");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dia_repeat_zdy, container);
        lv_repeatZdy = (ListView) view.findViewById(R.id.lv_repeatZdy);
        btn_cancel = (Button) view.findViewById(R.id.btn_repeatZdyCancel);
        btn_ok = (Button) view.findViewById(R.id.btn_repeatZdySelOk);
        // The adapter receives the mNewDaysOfWeek object itself, and OK reports whatever state
        // that object holds when tapped.
        mAdaRepeatZdy = new AdaRepeatZdy(getActivity(), mNewDaysOfWeek, listsWeeks);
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
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.back_dia)));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge at full width and content height.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.FILL_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Refreshes the rows each time the dialog starts, so they reflect mNewDaysOfWeek,
        // including a value loaded by setDaysOfWeek before showing.
        mAdaRepeatZdy.notifyDataSetChanged();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Copies the edited pattern into mDaysOfWeek as well, so getDaysOfWeek returns the
                // confirmed value afterwards; the listener then receives mNewDaysOfWeek itself.
                setDaysOfWeek(mNewDaysOfWeek);
                mOnRepeatChangedListener.doRepateChanged(mNewDaysOfWeek);
                dismiss();
            }
        });
    }

    /**
     * Loads the given pattern into both the saved and the edited objects through set; calling it
     * before showing preselects those days in the list.
     */
    public void setDaysOfWeek(DaysOfWeek daysOfWeek) {
        mDaysOfWeek.set(daysOfWeek);
        mNewDaysOfWeek.set(daysOfWeek);
    }

    /**
     * Returns the saved pattern, which changes only through setDaysOfWeek, including the call made
     * on OK.
     */
    public DaysOfWeek getDaysOfWeek() {
        return mDaysOfWeek;
    }

    public interface OnRepeatChangedListener {
        void doRepateChanged(DaysOfWeek daysOfWeek);
    }
}
