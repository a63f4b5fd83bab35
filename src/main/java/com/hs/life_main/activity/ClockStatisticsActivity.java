/*
 * Shows the current user's completion calendar and streak counts for one clock item. initData
 * reads the current month, requests statistics from the injected StatisticsPresenter for that
 * month and the "clockid" extra, and wires the month title to the calendar's page changes.
 * onStatisticsSuccess turns each clock log timestamp into a dotted date, marks those dates in the
 * CalendarView and fills the continuous and cumulative counters. The calendar is initialised only
 * inside onStatisticsSuccess, so it stays uninitialised after a failure.
 */
package com.hs.life_main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz_life.bean.ClockStatisticsBean;
import com.hs.biz_life.presenter.StatisticsPresenter;
import com.hs.biz_life.view.IClockStaticsView;
import com.hs.life_main.R;
import com.hs.life_main.view.mycalendar.bean.DateBean;
import com.hs.life_main.view.mycalendar.listener.OnMultiChooseListener;
import com.hs.life_main.view.mycalendar.listener.OnPagerChangeListener;
import com.hs.life_main.view.mycalendar.weiget.CalendarView;
import com.hs.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能： 完成统计
 */
public class ClockStatisticsActivity extends BaseActivity implements IClockStaticsView {
    private TextView calendar_title;
    private CalendarView calendarView;
    @Autowired
    StatisticsPresenter statisticsPresenter;
    private long clockid;
    private TextView text_continuous_completion;
    private TextView text_accumulate_completion;
    /**
     * Holds the marked days as "yyyy.MM.dd" strings. A new list is built on each successful
     * response.
     */
    private List<String> selectedList;
    /**
     * Holds the current month as "yyyy.MM", computed in initData and passed to setInitDate so the
     * calendar opens on this month.
     */
    private String initDate;
    private final String Tag = ClockStatisticsActivity.class.getSimpleName();

    public ClockStatisticsActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_statistics;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("完成统计");
        calendar_title = (TextView) findViewById(R.id.calendar_title);
        text_continuous_completion = findViewById(R.id.text_continuous_completion);
        text_accumulate_completion = findViewById(R.id.text_accumulate_completion);
        calendarView = (CalendarView) findViewById(R.id.calendar);
        // The "yyyy-MM" string is split on the dash, giving the year in split[0] and the two-digit
        // month in split[1]. The same string with a dot instead of the dash becomes initDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String format1 = format.format(new Date());
        String[] split = format1.split("-");
        initDate = format1.replace("-", ".");
        clockid = getIntent().getLongExtra("clockid", 0);
        // The arguments go as month first, then year, both as strings. The user id is parsed as a
        // long, and a missing "clockid" extra gives 0.
        statisticsPresenter.statistics(Long.parseLong(UserUtils.userId()), clockid, split[1], split[0]);
        calendar_title.setText(split[0] + "年" + split[1] + "月");
        calendarView.setOnMultiChooseListener(new OnMultiChooseListener() {
            @Override
            public void onMultiChoose(View view, DateBean date, boolean isChecked) {
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date[0] is shown as the year and date[1] as the month, keeping the title in step
                // as the user pages.
                calendar_title.setText(date[0] + "年" + date[1] + "月");
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * Both paging methods are public and take a View, the signature a layout onClick handler
     * needs. Nothing in this class calls them.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    @Override
    public void onStatisticsSuccess(ClockStatisticsBean data) {
        // With no data or no log list the method returns at once, leaving the calendar
        // uninitialised and the counters unset.
        if (data == null || data.getYcShjUserClockLog() == null)
            return;
        selectedList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < data.getYcShjUserClockLog().size(); i++) {
            // Each getClockTime() value is treated as milliseconds since the epoch. It is
            // formatted in the device's time zone and its dashes are replaced with dots so it
            // matches the calendar's date strings.
            String clockday = format.format(new Date(data.getYcShjUserClockLog().get(i).getClockTime())).replace("-", ".");
            selectedList.add(clockday);
        }

        // The same fixed bounds go to both the range setter and the disabled-range setter. init()
        // is called last, after the initial month and the marked days are set.
        calendarView.setStartEndDate("2017.1", "2030.10.7")
                .setDisableStartEndDate("2017.1", "2030.10.7")
                .setInitDate(initDate)
                .setMultiDate(selectedList)
                .init();
        text_continuous_completion.setText(String.valueOf(data.getContinusCount()));
        text_accumulate_completion.setText(String.valueOf(data.getTotalCount()));
    }

    @Override
    public void onStatisticsFail(String s) {
        Toast toast = Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }
}
