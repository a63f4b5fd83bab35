/*
 * Shows a horizontally scrolling strip of cabin controls with a left and a right arrow.
 * onFinishInflate finds the child views and makes both arrows call onClick. setFreezerDatas must
 * run after it: it shows the right arrow when the freezer has more than three cabins, passes the
 * data on to the function layout, and installs a scroll listener that swaps which arrow is
 * visible. The arrows jump the scroll view between offset 0 and one ROW_NUM-th of its width. The
 * listener uses that same offset as its right-end threshold.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.XFunctionLayout;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.tmall.wireless.tangram.view.HorizontalScrollViewExt;

import java.util.List;

/**
 * Description : 冰箱单个仓室控制界面
 * ClassName : com.galdarix.uhome.appliance.newVersion.widget.XCabinLayout
 */
public class XCabinLayout extends LinearLayout implements View.OnClickListener {

    private XFunctionLayout xfl_func;
    private View x_cabin_arrow_left;
    private View x_cabin_arrow_right;
    private HorizontalScrollViewExt x_cabin_h_sv;
    private final Context mContext;

    public XCabinLayout(Context context) {
        this(context, null);
    }

    public XCabinLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCabinLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups fill the fields that setFreezerDatas and onClick use later, so both depend
        // on this having run.
        xfl_func = (XFunctionLayout) findViewById(R.id.xfl_func);
        x_cabin_h_sv = (HorizontalScrollViewExt) findViewById(R.id.x_cabin_h_sv);
        x_cabin_arrow_left = findViewById(R.id.x_cabin_arrow_left);
        x_cabin_arrow_left.setOnClickListener(this);
        x_cabin_arrow_right = findViewById(R.id.x_cabin_arrow_right);
        x_cabin_arrow_right.setOnClickListener(this);
    }

    public void setFreezerDatas(DeviceFreezer deviceFreezer, DeviceBean deviceBean) {
        List<DeviceFreezer.CabinsBean> cabins = deviceFreezer.getCabins();
        // With a null list or three or fewer cabins, the right arrow keeps whatever visibility the
        // layout gave it, because nothing here hides it.
        if (cabins != null && cabins.size() > 3) {
            x_cabin_arrow_right.setVisibility(VISIBLE);
        }
        xfl_func.setFreezerDatas(deviceFreezer, deviceBean, true);
        x_cabin_h_sv.setOnScrollChangedListenerExt(new HorizontalScrollViewExt.OnScrollChangedListenerExt() {
            @Override
            public void onScrollChangedExt(int unconsumedX, int unconsumedY, int oldX, int oldY) {
                HorizontalScrollViewExt hsv = x_cabin_h_sv;
                int scrollX = hsv.getScrollX();
                // Integer division gives a width of W a threshold of W / ROW_NUM, which is the
                // offset the right arrow scrolls to. Reaching it counts as the right end.
                if (scrollX >= hsv.getWidth() / FridgeUtils.ROW_NUM) {
                    // 最右边
                    x_cabin_arrow_left.setVisibility(View.VISIBLE);
                    x_cabin_arrow_right.setVisibility(View.GONE);
                }
                // Offsets up to 10 px count as the left end. Between 10 px and the right-end
                // threshold, neither branch runs, so the arrows keep their previous state.
                if (scrollX <= 10) {
                    // 最左边
                    x_cabin_arrow_right.setVisibility(View.VISIBLE);
                    x_cabin_arrow_left.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click goes to VdsAgent first, and only then is it dispatched by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.x_cabin_arrow_left:
                x_cabin_h_sv.scrollTo(0, 0);
                break;
            case R.id.x_cabin_arrow_right:
                // Uses the measured width divided by ROW_NUM, matching the listener's threshold,
                // so this jump makes the listener show the left arrow.
                x_cabin_h_sv.scrollTo(x_cabin_h_sv.getMeasuredWidth() / FridgeUtils.ROW_NUM, 0);
                break;
            default:
                break;
        }
    }
}
