package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/**
 * Extension of {@link GridLayoutManager} that can report the vertical scroll distance.
 */
public class ScrollingGridLayoutManager extends GridLayoutManager {

    private final int duration;

    public ScrollingGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int duration) {
        super(context, spanCount, orientation, reverseLayout);
        this.duration = duration;
    }
    public int getScrollYDistance() {
        int position = findFirstVisibleItemPosition();
        View firstVisibleChild = findViewByPosition(position);
        // Returns 0 when no child is laid out at the first visible position.
        if (firstVisibleChild == null) {
            return 0;
        }
        // Assumes every row above has the first visible child's height. For example, two spans,
        // position 4, height 100 and top -30 give 230.
        int row = getSpanSizeLookup().getSpanGroupIndex(position, getSpanCount());
        return row * (firstVisibleChild.getHeight()) - firstVisibleChild.getTop();
    }
}
