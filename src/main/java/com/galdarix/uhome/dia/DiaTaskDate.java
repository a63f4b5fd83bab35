/*
 * Lets the user pick a reminder date and returns it to the host activity as a year, a zero-based
 * month and a day. The starting date comes through newInstance's arguments and is copied into
 * mYear, mMonth and mDay0fMonth in onCreate. The DatePicker's change listener overwrites those
 * fields and refreshes the label, so the fields hold the latest choice. OK reports the fields
 * through OnDateChangendListener and dismisses, while Cancel only dismisses. onStart docks the
 * window at the bottom of the screen at full width.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

import java.util.Calendar;

/**
 * 提醒日期选择Dialog
 */
public class DiaTaskDate extends DialogFragment {
    DatePicker dp_dateSel;// 日期控制器
    Button btn_ok,// 确定
            btn_cancel;// 取消
    TextView
            tv_selDate;// 日期

    int
            mYear,// 年
            mMonth,// 月
            mDay0fMonth,// 日
            mThemeType;// 主题类型...
    OnDateChangendListener mOnDateChangendListener;


    public static DiaTaskDate newInstance(int year, int month, int dayOfMonth, int type) {
        DiaTaskDate dateFragment = new DiaTaskDate();

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("dayOfMonth", dayOfMonth);
        args.putInt("themeType", type);
        dateFragment.setArguments(args);

        return dateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取bund中的数据
        Bundle args = getArguments();
        // Missing keys fall back to year 2016, month 0 and day 1. The month is zero-based as in
        // Calendar and DatePicker, so 0 means January. A missing themeType gives 0.
        mYear = args.getInt("year", 2016);
        mMonth = args.getInt("month", 0);
        mDay0fMonth = args.getInt("dayOfMonth", 1);
        mThemeType = args.getInt("themeType");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnDateChangendListener, or this cast throws
        // ClassCastException when the dialog is attached.
        mOnDateChangendListener = (OnDateChangendListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dia_date_sel, container, false);
        findView(view);
        setListener();
        // initUI must run after findView, because it writes to tv_selDate and dp_dateSel.
        initUI();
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
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = LayoutParams.MATCH_PARENT;
        attributes.height = LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
    }

    /**
     * 控件初始化
     *
     * @param view 视图
     */
    private void findView(View view) {
        tv_selDate = (TextView) view.findViewById(R.id.tv_selDate);
        btn_cancel = (Button) view.findViewById(R.id.btn_dateSelCancel);
        btn_ok = (Button) view.findViewById(R.id.btn_dateSelOk);
        dp_dateSel = (DatePicker) view.findViewById(R.id.dp_dateSel);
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
                // Cancel closes without calling the listener, so the host keeps the date it had.
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports the fields as the picker last set them. If the user never moved the
                // picker, these equal the starting date.
                mOnDateChangendListener.dateChanged(mYear, mMonth, mDay0fMonth);
                dismiss();
            }
        });
    }

    /**
     * 初始化控件显示
     */
    private void initUI() {
        tv_selDate.setText(getDateFormate(mYear, mMonth, mDay0fMonth));

        // init sets the picker's starting date and its change listener in one call. The listener
        // keeps the three fields and the label in step with the picker.
        dp_dateSel.init(mYear, mMonth, mDay0fMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay0fMonth = dayOfMonth;
                tv_selDate.setText(getDateFormate(mYear, mMonth, mDay0fMonth));
            }
        });
    }

    /**
     * 获取星期表示
     */
    private String getDateFormate(int year, int month, int day0fMonth) {
        String week = "";
        Calendar calendar = Calendar.getInstance();
        // The time of day comes from now and only the date fields are replaced. Calendar's default
        // lenient mode rolls an out-of-range day forward: month 3 (April) with day 31 is looked up
        // as May 1.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day0fMonth);
        // Maps each DAY_OF_WEEK constant, Sunday through Saturday, to the single character that
        // follows the 周 prefix.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "天";
                break;
            case Calendar.MONDAY:
                week = "一";
                break;
            case Calendar.TUESDAY:
                week = "二";
                break;
            case Calendar.WEDNESDAY:
                week = "三";
                break;
            case Calendar.THURSDAY:
                week = "四";
                break;
            case Calendar.FRIDAY:
                week = "五";
                break;
            case Calendar.SATURDAY:
                week = "六";
                break;
        }
        // The weekday comes from the parameters, but the date text is built from the fields. Each
        // caller here passes those same fields. mMonth + 1 turns the zero-based month into a
        // calendar month: year 2016, month 0, day 1 gives 2016年1月1日, then a space, 周 and the
        // weekday character.
        return mYear + "年" + (mMonth + 1) + "月" + mDay0fMonth + "日 " + "周" + week;
    }

    /**
     * 日期改变时的回调接口
     */
    public interface OnDateChangendListener {
        /**
         * monthOfYear is zero-based, as the DatePicker reports it.
         */
        void dateChanged(int year, int monthOfYear, int dayOfMonth);

    }
}
