/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime. When
 * setScrollEnabled(false) is called, canScrollVertically reports false; horizontal scrolling stays
 * as GridLayoutManager decides.
 */
package com.hs.shop.detail.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class CustomGridViewManager extends GridLayoutManager{

    /**
     * Defaults to true, so it behaves as a plain grid until turned off.
     */
    private boolean isScrollEnabled = true;

    public CustomGridViewManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridViewManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CustomGridViewManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag){
        this.isScrollEnabled = flag;
    }

	/**关闭滚动时禁止纵向滚动
     */
    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
