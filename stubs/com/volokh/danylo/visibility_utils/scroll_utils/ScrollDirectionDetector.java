// Stand-in for VisibilityUtils (com.volokh.danylo.visibility_utils.scroll_utils.ScrollDirectionDetector): tells from
// the first shown item and its top whether the list now scrolls up or down, and reports each change of direction.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

public class ScrollDirectionDetector {

    public enum ScrollDirection {
        UP, DOWN
    }

    public interface OnDetectScrollListener {
        void onScrollDirectionChanged(ScrollDirection scrollDirection);
    }

    private final OnDetectScrollListener mOnDetectScrollListener;
    private int mOldTop;
    private int mOldFirstVisibleItem;
    private ScrollDirection mOldScrollDirection;

    public ScrollDirectionDetector(OnDetectScrollListener onDetectScrollListener) {
        mOnDetectScrollListener = onDetectScrollListener;
    }

    public void onDetectedListScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem) {
        View view = itemsPositionGetter.getChildAt(0);
        int top = view == null ? 0 : view.getTop();
        ScrollDirection direction = null;
        if (firstVisibleItem == mOldFirstVisibleItem) {
            if (top > mOldTop) {
                direction = ScrollDirection.UP;
            } else if (top < mOldTop) {
                direction = ScrollDirection.DOWN;
            }
        } else {
            direction = firstVisibleItem < mOldFirstVisibleItem ? ScrollDirection.UP : ScrollDirection.DOWN;
        }
        mOldTop = top;
        mOldFirstVisibleItem = firstVisibleItem;
        if (direction != null && direction != mOldScrollDirection) {
            mOldScrollDirection = direction;
            mOnDetectScrollListener.onScrollDirectionChanged(direction);
        }
    }
}
