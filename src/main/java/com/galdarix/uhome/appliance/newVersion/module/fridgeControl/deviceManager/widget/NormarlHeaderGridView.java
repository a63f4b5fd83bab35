package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that shows all its rows, for use inside a scrolling page; it draws no cell lines.
 */
public class NormarlHeaderGridView extends GridView {

    public NormarlHeaderGridView(Context context) {
        super(context);
    }

    public NormarlHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormarlHeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
