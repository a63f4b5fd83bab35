// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.charts.PieChart): draws a pie (or ring, with a hole)
// of the data set's slices on a Canvas, with the centre text, entry labels and values (inside the slices or outside on
// value lines), an optional legend, a grow-in animation, and tap selection that moves the slice out and tells the
// listener. The stand-in does not turn the pie by dragging.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mEntryLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mPlainFormat = new DecimalFormat("###,###,##0.0");
    private final RectF mOval = new RectF();

    private PieData mData;
    private OnChartValueSelectedListener mListener;
    private boolean mUsePercentValues;
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;
    private boolean mDrawEntryLabels = true;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xffffffff;
    private int mTransparentCircleColor = 0xffffffff;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;
    private int mHighlighted = -1;
    private float mPhaseY = 1f;

    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHolePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));
        mValuePaint.setTextSize(dp(13f));
        mEntryLabelPaint.setColor(0xffffffff);
        mEntryLabelPaint.setTextSize(dp(13f));
        mCenterTextPaint.setColor(0xff000000);
        mCenterTextPaint.setTextSize(dp(12f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- settings

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        mHighlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** Values are shown as each slice's share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = dp(left);
        mOffsetTop = dp(top);
        mOffsetRight = dp(right);
        mOffsetBottom = dp(bottom);
    }

    /** Sets how fast a turn by dragging slows down; the stand-in pie does not turn by dragging. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** The stand-in pie does not turn by dragging, the same as when rotation is off. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Same as setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelPaint.setColor(color);
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelPaint.setTextSize(dp(size));
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Selects the slices of the given highlights (only one is shown); null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices from nothing to their full size. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(animation -> {
            mPhaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // ---------------------------------------------------------------- drawing

    private List<PieEntry> entries() {
        return mData == null || mData.getDataSet() == null ? null : mData.getDataSet().getEntries();
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        return total;
    }

    private boolean valuesOutside() {
        PieDataSet set = mData.getDataSet();
        return (mData.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE)
                || (mDrawEntryLabels && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
    }

    /** The pie's circle for the current size: centre x, centre y, radius. */
    private float[] circle() {
        float left = getPaddingLeft() + mOffsetLeft;
        float top = getPaddingTop() + mOffsetTop;
        float right = getWidth() - getPaddingRight() - mOffsetRight;
        float bottom = getHeight() - getPaddingBottom() - mOffsetBottom;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        if (mData != null) {
            radius -= dp(mData.getDataSet().getSelectionShift());
            if (valuesOutside()) {
                radius *= 0.65f;
            }
        }
        return new float[]{(left + right) / 2f, (top + bottom) / 2f, Math.max(0f, radius)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = entries();
        float[] c = circle();
        float cx = c[0];
        float cy = c[1];
        float radius = c[2];
        if (entries == null || entries.isEmpty() || radius <= 0f) {
            drawCenterText(canvas, cx, cy, radius);
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = total(entries);
        float gapDegrees = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? Math.abs(entries.get(i).getValue()) / total * 360f * mPhaseY : 0f;
            float gap = entries.size() > 1 ? Math.min(gapDegrees, sweep) : 0f;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float shift = i == mHighlighted ? dp(set.getSelectionShift()) : 0f;
            float sx = cx + (float) Math.cos(mid) * shift;
            float sy = cy + (float) Math.sin(mid) * shift;
            mOval.set(sx - radius, sy - radius, sx + radius, sy + radius);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle + gap / 2f, sweep - gap, true, mSlicePaint);
            angle += sweep;
        }
        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mHolePaint.setColor(mTransparentCircleColor);
                mHolePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, transparent, mHolePaint);
            }
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        drawValues(canvas, entries, total, cx, cy, radius);
        drawCenterText(canvas, cx, cy, radius);
        drawLegend(canvas, entries);
    }

    private void drawValues(Canvas canvas, List<PieEntry> entries, float total, float cx, float cy, float radius) {
        PieDataSet set = mData.getDataSet();
        boolean drawValues = mData.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setTextSize(dp(mData.getValueTextSize()));
        mLinePaint.setColor(set.getValueLineColor());
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = total > 0 ? Math.abs(entry.getValue()) / total * 360f * mPhaseY : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = null;
            if (drawValues) {
                float shown = mUsePercentValues && total > 0 ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                value = mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(shown)
                        : mPlainFormat.format(shown);
            }
            String label = mDrawEntryLabels ? entry.getLabel() : null;
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            if ((value != null && valueOutside) || (label != null && labelOutside)) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length() * 0.5f);
                float x0 = cx + cos * start;
                float y0 = cy + sin * start;
                float x1 = cx + cos * bend;
                float y1 = cy + sin * bend;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length() * 0.5f;
                canvas.drawLine(x0, y0, x1, y1, mLinePaint);
                canvas.drawLine(x1, y1, x2, y1, mLinePaint);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x2 + (cos >= 0 ? 1 : -1) * dp(2f);
                if (value != null && valueOutside) {
                    mValuePaint.setTextAlign(align);
                    canvas.drawText(value, tx, y1 - dp(2f), mValuePaint);
                }
                if (label != null && labelOutside) {
                    mEntryLabelPaint.setTextAlign(align);
                    canvas.drawText(label, tx, y1 + mEntryLabelPaint.getTextSize(), mEntryLabelPaint);
                }
            }
            float inside = hole + (radius - hole) / 2f;
            float ix = cx + cos * inside;
            float iy = cy + sin * inside;
            if (value != null && !valueOutside) {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(value, ix, iy, mValuePaint);
                iy += mValuePaint.getTextSize();
            }
            if (label != null && !labelOutside) {
                mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, ix, iy, mEntryLabelPaint);
            }
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        if (!mDrawCenterText || mCenterText.length() == 0) {
            return;
        }
        float room = (mDrawHole ? radius * mHoleRadiusPercent / 100f : radius) * 2f * 0.8f;
        int width = (int) Math.max(1f, room);
        StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries) {
        if (!mLegend.isEnabled()) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float form = dp(8f);
        float textSize = dp(10f);
        mValuePaint.setTextSize(textSize);
        mValuePaint.setColor(0xff000000);
        mValuePaint.setTextAlign(Paint.Align.RIGHT);
        float right = getWidth() - getPaddingRight() - dp(5f);
        float y = getPaddingTop() + dp(mLegend.getYOffset()) + textSize;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() != null ? entries.get(i).getLabel() : "";
            canvas.drawText(label, right, y, mValuePaint);
            float textWidth = mValuePaint.measureText(label);
            mSlicePaint.setColor(set.getColor(i));
            float formRight = right - textWidth - dp(5f);
            canvas.drawRect(formRight - form, y - form, formRight, y, mSlicePaint);
            y += textSize + dp(mLegend.getYEntrySpace()) + dp(4f);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mHighlightPerTap && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < mTouchSlop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        List<PieEntry> entries = entries();
        float[] c = circle();
        int index = -1;
        if (entries != null && !entries.isEmpty() && Math.hypot(x - c[0], y - c[1]) <= c[2]) {
            float total = total(entries);
            double angle = Math.toDegrees(Math.atan2(y - c[1], x - c[0])) - mRotationAngle;
            angle = ((angle % 360) + 360) % 360;
            float start = 0f;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
                if (angle >= start && angle < start + sweep) {
                    index = i;
                    break;
                }
                start += sweep;
            }
        }
        if (index < 0 || index == mHighlighted) {
            mHighlighted = -1;
            invalidate();
            if (mListener != null) {
                mListener.onNothingSelected();
            }
            return;
        }
        mHighlighted = index;
        invalidate();
        if (mListener != null) {
            PieEntry entry = entries.get(index);
            mListener.onValueSelected(entry, new Highlight(index, entry.getValue()));
        }
    }
}
