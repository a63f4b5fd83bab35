/*
 * Shows one fridge compartment: a title, a temperature text, a round progress ring and a fan
 * switch. Checking the switch shows a spinning fan icon and hides the temperature block.
 * Unchecking it does the reverse. Every change of the switch, including changes made from code, is
 * passed to the registered listener. setProgress shifts the temperature by minus the configured
 * minimum, so negative ranges start at zero. It then hands the value and the shifted maximum to
 * the ring, and writes the raw value with a degree sign.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;

/**
 * 冰箱层控件
 */
public class CustomFridgeLayered extends LinearLayout {
    private ImageView fan_ImageView;
    /**
     * 标题
     */
    private TextView m_TitleView;
    /**
     * 温度
     */
    private TextView m_TempValueView;
    /**
     * seekbar
     */
    private CustonRoundProgress m_RoundProgress;
    /**
     * 开关
     */
    private Switch m_SwitchView;
    /**
     * 控制速冻layout的隐藏显示
     */
    private LinearLayout temp_LinearLayout;
    /**
     * 温控监听
     */
    private FridgeTemperatureListener m_Listener;
    /**
     * 优雪泉seekbar最大值
     */
    private int m_MaxValue = 12;
    /**
     * 优雪泉seekbar最小值
     */
    private int m_MinValue;
    /**
     * Holds minus the minimum value; it is set only by setMinValue and stays 0 until then.
     */
    private int m_Offset;
    /**
     * seekbar是否可点击
     */
    private boolean m_seekbarEnabled = true;
    /**
     * 优雪泉温度字大小
     */
    private int m_TempSize;
    /**
     * 优雪泉不可点击温度字大小
     */
    private int m_TempDisableSize;
    /**
     * 优雪泉可点击时温度的背景颜色
     */
    private int m_EnableProgressColor;
    /**
     * 优雪泉不可点击时温度的背景颜色
     */
    private int m_UnEnableProgressColor;
    /**
     * 标识是否滑动了
     */
    private boolean isSeeking = false;
    /**
     * Double copy of m_Offset; this is the value setProgress actually adds.
     */
    private double offSet = 0;
    public CustomFridgeLayered(Context context) {
        this(context,null);
    }

    /**
     * init runs here, so the layout's children exist as soon as the view is built.
     */
    public CustomFridgeLayered(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private void init() {
        // Both text sizes resolve to the same px30 dimension, so disable does not visibly change
        // the text size.
        m_TempSize = getContext().getResources().getDimensionPixelSize(R.dimen.px30);
        m_TempDisableSize = getContext().getResources().getDimensionPixelSize(R.dimen.px30);
        m_EnableProgressColor = getContext().getResources().getColor(R.color.color_orange);
        m_UnEnableProgressColor = getContext().getResources().getColor(R.color.setting_seek_bg);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with this as parent attaches the layout's children directly to this view.
        View view = layoutInflater.inflate(R.layout.custom_layered, this);
        m_TitleView = (TextView) view.findViewById(R.id.title_TextView);
        m_TempValueView = (TextView) view.findViewById(R.id.temp_value_TextView);
        m_RoundProgress = (CustonRoundProgress) view.findViewById(R.id.custom_roundProgress_bar);
        m_SwitchView = (Switch) view.findViewById(R.id.wind_switch);
        // Set before the listener is registered, so this initial state reports nothing.
        m_SwitchView.setChecked(false);
        temp_LinearLayout= (LinearLayout) view.findViewById(R.id.temp_LinearLayout);
        fan_ImageView = (ImageView) view.findViewById(R.id.fan_layered);
        isSeeking = false;
        m_SwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The listener fires before the fan and temperature views are toggled, and also
                // for setSwitchValue and hideSwitchView calls that change the state.
                if (m_Listener != null) {
                    m_Listener.onSwitchValueChanged(isChecked);
                }
                if(isChecked){
                    fan_ImageView.setVisibility(View.VISIBLE);
                    Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.setting_fan_rotate);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    fan_ImageView.startAnimation(operatingAnim);
                    temp_LinearLayout.setVisibility(View.GONE);
                }else{
                    fan_ImageView.setVisibility(View.GONE);
                    fan_ImageView.clearAnimation();
                    temp_LinearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setFridgeTemperatureListener(FridgeTemperatureListener listener) {
        m_Listener = listener;
    }

    /**
     * 设置seekbar最大值
     */
    public void setMaxValue(int maxValue) {
        // Stored only; the ring picks it up on the next setProgress.
        this.m_MaxValue = maxValue;
    }

    /**
     * 设置seekbar最小值
     */
    public void setMinValue(int minValue) {
        this.m_MinValue = minValue;
        // Example: min -6 gives offset 6, so with max 12, setProgress(-2) sends 4 of 18 to the
        // ring. Call this before setProgress so the offset is applied.
        m_Offset = 0 - m_MinValue;
        offSet = m_Offset;
    }

    /**
     * 设置进度值
     */
    public void setProgress(double progress) {
        // Values up to 1 after adding the offset from the minimum draw an empty ring, while the
        // text still shows the real value. For
        // example, 5 with max 12 asks the ring for 5/12. The text comes from a double, so 5 reads
        // "5.0℃".
        m_RoundProgress.setProgressData((progress+offSet) <= 1 ? 0:(progress+offSet), m_MaxValue+offSet);
        setProgressText(progress + "\u2103");
        isSeeking = false;
    }

    /**
     * 设置进度条上方文字
     */
    public void setProgressText(String progressText) {
        m_TempValueView.setText(progressText);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        m_TitleView.setText(title);
    }

    public void setTitle(int resId) {
        m_TitleView.setText(resId);
    }

    /**
     * 将开关隐藏
     */
    public void hideSwitchView() {
        m_SwitchView.setChecked(false);
        m_SwitchView.setVisibility(View.GONE);
    }

    /**
     * 显示开关
     */
    public void showSwitchView() {
        m_SwitchView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置seekbar是否可点击
     *
     * @param enabled
     */
    public void setEnableSeekBar(boolean enabled) {
        if (enabled) {
            // Alpha applies to the whole compartment view; the flag is only stored for
            // getEnableSeekBar and does not block touches here.
            setAlpha((float) 1.0);
        } else {
            setAlpha((float) 0.4);
        }
        m_seekbarEnabled = enabled;
    }

    /**
     * 返回seekbar是否可点击
     *
     */
    public boolean getEnableSeekBar(){
        return m_seekbarEnabled;
    }

    /**
     * 设置开关值
     */
    public void setSwitchValue(boolean value) {
        m_SwitchView.setChecked(value);
    }

    /**
     * 不可点击状态
     */
    public void disable(String text) {
		m_TempValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_TempDisableSize);
		m_TempValueView.setText(text);
        // Only the switch is disabled; the ring keeps its last drawn state.
        m_SwitchView.setEnabled(false);
    }

    /**
     * 可点击状态
     */
    public void enable(int value) {
        m_SwitchView.setEnabled(true);
        // The int widens to double, so the text reads like "5.0℃".
        setProgress(value);
    }

    /**
     * 速冻可点击时文字展示
     */
    public void enable(String string) {
        // Null or empty means 0. Otherwise the float is cut toward zero, so "3.7" becomes 3 and
        // "-1.5" becomes -1. Text that is not a number throws NumberFormatException.
        if (string == null || string.equals("")) {
            string = "0";
        }
        m_SwitchView.setEnabled(true);
        setProgress((int) (Float.parseFloat(string)));
    }

    public void enable() {
        m_SwitchView.setEnabled(true);
    }

    public void enableSwitchButton(boolean enabled) {
        m_SwitchView.setEnabled(enabled);
    }

    public boolean isSwitchButtonEnabled() {
        return m_SwitchView.isEnabled();
    }

    /**
     * Reports switch changes only; temperature values are pushed in by the caller and never sent
     * back out.
     */
    public interface FridgeTemperatureListener {
        void onSwitchValueChanged(boolean value);
    }

    public boolean isSeeking() {
        return isSeeking;
    }

    public void cancelSeeking(){
        this.isSeeking = false;
    }

    public ImageView getFanImageView(){
        return this.fan_ImageView;
    }

    /**
     * 冰温室切换风扇与温度显示
     * */
    public void setFanImageView(boolean flag){
        // The animation is cleared first, so repeated calls do not stack; true shows the
        // temperature text and false shows the spinning fan. This toggles only the text view,
        // unlike the switch, which hides the whole temperature block.
        if(null != fan_ImageView && null != m_TempValueView) {
            fan_ImageView.clearAnimation();
            if (flag) {
                m_TempValueView.setVisibility(View.VISIBLE);
                fan_ImageView.setVisibility(View.GONE);
            }
            else {
                m_TempValueView.setVisibility(View.GONE);
                fan_ImageView.setVisibility(View.VISIBLE);
                AppHelper.startViewAnim(getContext(), fan_ImageView);
            }
        }
    }
}
