/*
 * A centred, padded TextView with chainable helpers for underline, colour resources,
 * click-to-activity navigation and colour-split text. Each setter returns this so calls can be
 * chained after construction. The two click helpers share the single click listener slot, so
 * whichever is called last wins.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFuncActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.ColorPhrase;

/**
 * 用于设置颜色文字/ 下划线
 */
public class XTextView extends AppCompatTextView implements ViewInterface {

    public XTextView(Context context) {
        this(context, null);
    }

    public XTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDatas();
        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        setGravity(Gravity.CENTER);
        // The padding is 10 raw pixels on every side.
        setPadding(10, 10, 10, 10);
    }

    @Override
    public void initDatas() {

    }

    public XTextView setUnLine() {
        // The underline flag is added to the paint flags already set.
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        return this;
    }

    /**
     * Overload taking a colour resource id, which is resolved through the given context before it
     * is applied.
     */
    public XTextView setTextColor(Context context, @ColorRes int colorRes) {
        setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * 直接点击跳转页面
     *
     * @param cls
     */
    public XTextView setClickToActivity(final Context mContext, @NonNull final Class<?> cls) {

        // Replaces any earlier click listener. The passed context, not the view's own, starts the
        // activity.
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, cls);
                mContext.startActivity(intent);
            }
        });

        return this;
    }

    /**
     * 点击设置跳转到功能界面
     */
    public XTextView setClickToFuncActivity(final Context mContext, final int resId) {

        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Delegates to DeviceFuncActivity.startActivity with the given id.
                DeviceFuncActivity.startActivity(mContext, resId);
            }
        });

        return this;
    }

    public CharSequence getTextFormatColor(Context context, @ColorRes int innerColor, @ColorRes int outerColor, String text) {
        // Builds the text with ColorPhrase using "{}" as the separator, after resolving both
        // colour resources to values. The result is returned and is not applied to this view.
        CharSequence colorText = ColorPhrase.from(text).withSeparator("{}")
                .innerColor(context.getResources().getColor(innerColor))
                .outerColor(context.getResources().getColor(outerColor))
                .format();
        return colorText;
    }

}
