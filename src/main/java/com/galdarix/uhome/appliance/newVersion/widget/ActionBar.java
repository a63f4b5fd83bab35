package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回图标，中间标题（两侧可带小图标），右侧文字和两个图标，底部分割线
 */
public class ActionBar extends RelativeLayout {

    /** 设置后点击左侧图标时调用它，代替默认的返回 */
    public View.OnClickListener listener;

    private ImageView leftImage;
    private ImageView titleLeftIcon;
    private TextView titleText;
    private ImageView titleRightIcon;
    private ImageView rightImage;
    private ImageView right2Image;
    private TextView rightTextView;
    private View barDivide;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int height = dp(48);
        int pad = dp(12);

        leftImage = new ImageView(context);
        leftImage.setId(View.generateViewId());
        leftImage.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImage, lp);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLeftIcon = new ImageView(context);
        titleText = new TextView(context);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        titleText.setPadding(dp(4), 0, dp(4), 0);
        titleRightIcon = new ImageView(context);
        titleLayout.addView(titleLeftIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleLayout.addView(titleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleLayout.addView(titleRightIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleLayout, lp);

        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        right2Image = new ImageView(context);
        right2Image.setPadding(pad, pad, pad, pad);
        right2Image.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightImage.setPadding(pad, pad, pad, pad);
        rightTextView = new TextView(context);
        rightTextView.setTextColor(Color.DKGRAY);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setGravity(Gravity.CENTER);
        rightLayout.addView(right2Image, new LinearLayout.LayoutParams(height, height));
        rightLayout.addView(rightImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        rightLayout.addView(rightTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightLayout, lp);

        barDivide = new View(context);
        barDivide.setBackgroundColor(Color.LTGRAY);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(barDivide, lp);

        setMinimumHeight(height);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getTitleLeftIcon() {
        return titleLeftIcon;
    }

    public ImageView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public ImageView getRight2Image() {
        return right2Image;
    }

    public void setRight2Image(int resId) {
        right2Image.setImageResource(resId);
        right2Image.setVisibility(VISIBLE);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getBarDivide() {
        return barDivide;
    }

    public ActionBar setTitleText(CharSequence text) {
        titleText.setText(text);
        return this;
    }

    public ActionBar setTitleText(int resId) {
        titleText.setText(resId);
        return this;
    }

    public ActionBar setTitleTextColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    public ActionBar setLeftImage(int resId) {
        leftImage.setImageResource(resId);
        return this;
    }

    public ActionBar setRightImage(int resId) {
        rightImage.setImageResource(resId);
        return this;
    }

    public ActionBar setTitleRightIcon(int resId) {
        titleRightIcon.setImageResource(resId);
        return this;
    }

    public ActionBar setActionBarBackgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    public void setRightText(int resId) {
        rightTextView.setText(resId);
    }

    /** 点击左侧图标时调用 l，代替默认的返回 */
    public void onFinishClickListener(View.OnClickListener l) {
        this.listener = l;
    }
}
