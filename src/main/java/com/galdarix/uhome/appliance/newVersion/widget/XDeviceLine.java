/*
 * A LinearLayout row holding a text label and a colored view, with chainable setters for the text,
 * the color, and the padding and margin of the x_line child. onFinishInflate looks up x_line,
 * line_text and line_color, so the setters need this view inflated from XML with those children;
 * otherwise those fields stay null.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

public class XDeviceLine extends LinearLayout {

    private View parent;

    private TextView line_text;

    private View line_color;

    public XDeviceLine(Context context) {
        super(context);
    }

    public XDeviceLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XDeviceLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        parent = findViewById(R.id.x_line);

        line_text = (TextView) findViewById(R.id.line_text);

        line_color = findViewById(R.id.line_color);

        // getLayoutParams is overridden, so this replaces the params from inflation with new
        // MATCH_PARENT by WRAP_CONTENT params.
        LinearLayout.LayoutParams layoutParams = getLayoutParams();

        setLayoutParams(layoutParams);
    }
    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 设置外边距
     *
     * @param margin
     */
    public XDeviceLine setXDeviceLineMargin(int margin) {

        // The margins go on a new params object that is applied to the x_line child, not to this
        // view.
        LinearLayout.LayoutParams layoutParams = getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        parent.setLayoutParams(layoutParams);
        return this;
    }

    @NonNull
    @Override
    public LinearLayout.LayoutParams getLayoutParams() {
        // Returns a new object on every call, so changing the returned params has no effect until
        // they are set on a view.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置padding值
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */
    public XDeviceLine setXDeviceLinePadding(int left, int top, int right, int bottom) {
        parent.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 默认padding
     * @return
     */
    public XDeviceLine setXDeviceLinePadding(){
        // 10 dp on every side, converted with the system display metrics.
        parent.setPadding(dp2px(10),dp2px(10),dp2px(10),dp2px(10));
        return this;
    }

    /**
     * 设置LineText
     * @param lineText
     * @return
     */
    public XDeviceLine setLineText(CharSequence lineText) {
        line_text.setText(lineText);
        return this;
    }

    public XDeviceLine setLineColor(@ColorInt int color) {
        line_color.setBackgroundColor(color);
        return this;
    }
}
