package com.smart.haier.zhenwei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 空白自定义 View (MyActivity)
 */
public class MyView extends View {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
