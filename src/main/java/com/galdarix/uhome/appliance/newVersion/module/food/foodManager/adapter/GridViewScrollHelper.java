/*
 * When the grid comes to rest, tells the callback whether to load more: true if the last adapter
 * item is visible, false otherwise. The two fields hold the last visible position and the
 * on-screen Y of the last child from the previous trigger, and they are cleared after every idle
 * event that does not set them.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

/**
 * 用于辅助GridView实现滑动自动加载
 */
public class GridViewScrollHelper implements AbsListView.OnScrollListener {

    private static final String TAG = GridViewScrollHelper.class.getSimpleName();
    private AutoLoadCallBack mCallback;

    private int getLastVisiblePosition = 0;
    private int lastVisiblePositionY = 0;

    public interface AutoLoadCallBack {
        void execute(boolean canRequest);
    }

    public GridViewScrollHelper(AutoLoadCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (view.getChildCount() > 0 && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                View lastChildView = view.getChildAt(view.getChildCount() - 1);
                int[] lastPosition = new int[2];
                lastChildView.getLocationOnScreen(lastPosition);
                int x = lastPosition[0];
                int y = lastPosition[1];
                Log.d("x" + x, "y" + y);
                // For example, coming to rest at the bottom with last position 19 at y 1500 fires
                // true and stores 19 and 1500. Resting there again fires true through the next
                // branch and clears them, so a third rest fires through this branch once more.
                if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {
                    Log.e(TAG, "onScrollStateChanged: ");
                    mCallback.execute(true);
                    getLastVisiblePosition = view.getLastVisiblePosition();
                    lastVisiblePositionY = y;
                    return;
                } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {
                    mCallback.execute(true);
                }
            } else {
                mCallback.execute(false);//不需要加载更多
            }
            getLastVisiblePosition = 0;
            lastVisiblePositionY = 0;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
