package com.hs.life_main.view.mycalendar.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hs.life_main.view.mycalendar.bean.DateBean;
import com.hs.life_main.view.mycalendar.listener.OnMultiChooseListener;
import com.hs.life_main.view.mycalendar.listener.OnPagerChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month calendar with marked days. Dates are written "yyyy.M" (a month) or "yyyy.M.d" (a day).
 * Configure with the setters, then call init; lastMonth and nextMonth page within the start and
 * end months.
 */
public class CalendarView extends View {

    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<String> mMarked = new HashSet<>();
    private int[] mStart = {1900, 1};
    private int[] mEnd = {2100, 12};
    private int[] mDisableStart;
    private int[] mDisableEnd;
    private int mYear, mMonth;
    private OnMultiChooseListener mChooseListener;
    private OnPagerChangeListener mPagerListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mMark.setColor(Color.parseColor("#FF9E0B"));
    }

    public CalendarView setStartEndDate(String start, String end) {
        mStart = parse(start);
        mEnd = parse(end);
        return this;
    }

    /**
     * Days outside this range are shown grey and cannot be tapped.
     */
    public CalendarView setDisableStartEndDate(String start, String end) {
        mDisableStart = parse(start);
        mDisableEnd = parse(end);
        return this;
    }

    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        mYear = d[0];
        mMonth = d[1];
        return this;
    }

    public CalendarView setMultiDate(List<String> dates) {
        mMarked.clear();
        for (String date : dates == null ? new ArrayList<String>() : dates) {
            int[] d = parse(date);
            mMarked.add(key(d[0], d[1], d[2]));
        }
        return this;
    }

    public void init() {
        invalidate();
    }

    public void setOnMultiChooseListener(OnMultiChooseListener listener) {
        mChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerListener = listener;
    }

    public void lastMonth() {
        int y = mMonth == 1 ? mYear - 1 : mYear;
        int m = mMonth == 1 ? 12 : mMonth - 1;
        showMonth(y, m);
    }

    public void nextMonth() {
        int y = mMonth == 12 ? mYear + 1 : mYear;
        int m = mMonth == 12 ? 1 : mMonth + 1;
        showMonth(y, m);
    }

    private void showMonth(int year, int month) {
        int value = year * 12 + month;
        if (value < mStart[0] * 12 + mStart[1] || value > mEnd[0] * 12 + mEnd[1]) {
            return;
        }
        mYear = year;
        mMonth = month;
        invalidate();
        if (mPagerListener != null) {
            mPagerListener.onPagerChanged(new int[]{mYear, mMonth});
        }
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] d = {1, 1, 1};
        for (int i = 0; i < parts.length && i < 3; i++) {
            d[i] = Integer.parseInt(parts[i].trim());
        }
        return d;
    }

    private static String key(int y, int m, int d) {
        return y + "." + m + "." + d;
    }

    private int firstWeekday() {
        Calendar c = Calendar.getInstance();
        c.set(mYear, mMonth - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.set(mYear, mMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private boolean enabled(int day) {
        if (mDisableStart == null) {
            return true;
        }
        long v = mYear * 10000L + mMonth * 100L + day;
        long s = mDisableStart[0] * 10000L + mDisableStart[1] * 100L + mDisableStart[2];
        long e = mDisableEnd[0] * 10000L + mDisableEnd[1] * 100L + mDisableEnd[2];
        return v >= s && v <= e;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 6 / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float rowH = getHeight() / 6f;
        int first = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = first + day - 1;
            float cx = (index % 7 + 0.5f) * cell;
            float cy = (index / 7 + 0.5f) * rowH;
            boolean marked = mMarked.contains(key(mYear, mMonth, day));
            if (marked) {
                canvas.drawCircle(cx, cy, Math.min(cell, rowH) * 0.4f, mMark);
            }
            mText.setColor(marked ? Color.WHITE : enabled(day) ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            canvas.drawText(String.valueOf(day), cx, cy - (mText.descent() + mText.ascent()) / 2, mText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 6f));
            int day = row * 7 + col - firstWeekday() + 1;
            if (day >= 1 && day <= daysInMonth() && enabled(day)) {
                String k = key(mYear, mMonth, day);
                boolean checked = !mMarked.remove(k);
                if (checked) {
                    mMarked.add(k);
                }
                invalidate();
                if (mChooseListener != null) {
                    mChooseListener.onMultiChoose(this, new DateBean(mYear, mMonth, day), checked);
                }
            }
            return true;
        }
        return true;
    }
}
