package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚轮选择器；监听器带一个标签，同一个监听器挂在几个滚轮上时可分辨是哪一个滚轮选中了
 */
public class WheelView extends com.galdarix.uhome.common.dialog.WheelView {

    public interface OnWheelViewListener {
        void onSelected(String tag, int selectedIndex, String item);
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWheelViewListener(final String tag, final OnWheelViewListener listener) {
        setOnWheelViewListener(new com.galdarix.uhome.common.dialog.WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                listener.onSelected(tag, selectedIndex, item);
            }
        });
    }
}
