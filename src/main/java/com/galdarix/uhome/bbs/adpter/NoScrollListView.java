/*
 * Replaces only the height measurement: a huge AT_MOST spec lets ListView measure all rows and
 * take their summed height, so every row shows without inner scrolling.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 这是一个控制
 * 当条目全部加载完成的时候,不可以随便滑动的一个控件
 */

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);//值越大,控件显示的高度越高
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
