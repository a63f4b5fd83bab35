/*
 * Extends LinearLayoutManager to estimate the vertical scroll offset from the first visible item
 * and to keep layout passes from crashing on index errors. It also defines a smooth scroller whose
 * scroll time is scaled from a fixed pixel distance.
 */
package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScrollingLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "ScrollingLinearLayoutMa";
    private static final float MILLISECONDS_PER_INCH = 0.3f;
    private final int duration;
    private Context context;

    public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        this.context = context;
        this.duration = duration;
    }

    public int getScrollYDistance() {
        int position = findFirstVisibleItemPosition();
        View firstVisibleChild = findViewByPosition(position);
        int itemHeight = 0;
        if (firstVisibleChild != null) {
            itemHeight = firstVisibleChild.getHeight();
            // Assumes every item above has the first visible child's height: position 3, height
            // 200 and top -50 give 3*200+50 = 650. With no visible child it returns 0.
            return (position * itemHeight) - firstVisibleChild.getTop();
        }
        return itemHeight;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from the base layout is caught and logged through L.d,
            // so that pass ends early instead of crashing the app.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            L.d(TAG + "  出现了这个错误 " + "Inconsistency detected. Invalid view holder adapter positionViewHolder");
        }
    }

    private class SmoothScroller extends LinearSmoothScroller {

        private static final int TARGET_SEEK_SCROLL_DISTANCE_PX = 10000;
        private final float ssDuration;
        private final float distanceInPixels;

        public SmoothScroller(Context context, int distance, int maxDuration) {
            super(context);
            this.distanceInPixels = distance;
            float millisecondsPerPx = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            // Distances under 10000 px take abs(distance) times the per-pixel speed, e.g. 500 px
            // at 0.1 ms/px gives 50 ms; larger distances take maxDuration.
            this.ssDuration = distance < TARGET_SEEK_SCROLL_DISTANCE_PX ?
                    (int) (Math.abs(distance) * millisecondsPerPx) : maxDuration;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ScrollingLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Scales the time by distanceInPixels/dx: distance 500, dx 100 and ssDuration 50 give
            // 250 ms. Results below 1 are raised to 1.
            int calculatedDuration = (int) (distanceInPixels / dx * ssDuration);
            return calculatedDuration >= 1 ? calculatedDuration : 1;
        }
    }


}
