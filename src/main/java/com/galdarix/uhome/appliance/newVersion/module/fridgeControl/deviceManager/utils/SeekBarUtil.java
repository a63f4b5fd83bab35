/*
 * Places a TextView label along a SeekBar so it follows the thumb for a given progress value.
 * fixedPosition converts progress into a pixel offset from the bar's current width and, on the
 * upper half of the bar, pulls the label left by a fixed margin plus the text width from
 * getTextWidth. The bar must already be laid out, since an unmeasured width of 0 keeps the label
 * at offset 0. resetStatus moves the label back to the parent's left edge.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.common.util.LogUtil;

import java.math.BigDecimal;

/**
 * SeekBar 工具类
 */
public class SeekBarUtil {

    private static final String TAG = SeekBarUtil.class.getSimpleName();

    public static void fixedPosition(int progress, SeekBar seekBar, TextView txtSeekbar){

        LogUtil.d(TAG, "fixedPosition:更新设置温度位置" + progress);

        // The fraction is rounded half-up to three places, e.g. progress 7 of max 12 gives 0.583,
        // which on a 600 px bar is about 350 px; a max of 0 makes the fraction NaN or infinite,
        // which BigDecimal rejects with NumberFormatException.
        double number = progress / Double.valueOf(seekBar.getMax());
        BigDecimal bigDecimal = new BigDecimal(Double.toString(number));
        bigDecimal = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP);
        double percentNum = bigDecimal.floatValue();
        float newVal = (float) seekBar.getWidth() * (float) percentNum;
        // Integer division, so with max 12 only progress 7 and up counts as the upper half; there
        // the label shifts left 60 px more, plus 40 px for empty or one-character text, or else
        // its measured text width.
        if(progress > seekBar.getMax()/2){
            newVal -= 60;
            if(TextUtils.isEmpty(txtSeekbar.getText()) || txtSeekbar.getText().length() <= 1){
                newVal -= 60 - 20;
            }else{
                LogUtil.d(TAG, "SeekBar Util max progress now execute: " + txtSeekbar.getText().toString());
                float w = getTextWidth(HaierApp.getContext(), txtSeekbar, 20);
                newVal -= w;
            }
        }

        // Translation is an offset from the label's layout position, while resetStatus sets the
        // absolute X (left plus translation) to 0.
        txtSeekbar.setTranslationX(newVal);
    }

    public static void resetStatus(TextView txtSeekbar){
        txtSeekbar.setX(0);
    }


    /**
     * 获取显示文本的宽度 dip
     * @param context
     * @param textView
     * @param dip
     * @return
     */
    public static float getTextWidth(Context context, TextView textView, int dip) {

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        int width = textView.getMeasuredWidth();

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * dip);
        String strList = textView.getText().toString();

        // The result is the text's width in pixels as drawn by the TextView's own paint.
        float textCachedWidth = textView.getPaint().measureText(strList);

        LogUtil.d(TAG, "字符串:"  + strList);
        LogUtil.d(TAG, "getMeasuredWidth:"  + width);
        LogUtil.d(TAG, "textView getPaint measureText:"  + textCachedWidth);
        return  textCachedWidth;
    }


}
