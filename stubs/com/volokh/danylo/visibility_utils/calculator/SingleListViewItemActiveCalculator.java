// Stand-in for VisibilityUtils (com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator):
// keeps one item active, the most visible of those shown (the first of equals); when another becomes the most visible,
// the callback deactivates the old one and activates the new.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;
    private int mActivePosition = -1;
    private View mActiveView;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = callback;
        mListItems = listItems;
    }

    @Override
    public void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem, int visibleItemCount,
            int scrollState) {
        calculateActiveItem(itemsPositionGetter, firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition,
            int lastVisiblePosition) {
        calculateActiveItem(itemsPositionGetter, firstVisiblePosition, lastVisiblePosition);
    }

    private void calculateActiveItem(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        if (firstVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition) {
            return;
        }
        int firstChildPosition = getter.getFirstVisiblePosition();
        int bestPosition = -1;
        View bestView = null;
        int bestPercents = 0;
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            if (position >= mListItems.size()) {
                break;
            }
            View view = getter.getChildAt(position - firstChildPosition);
            if (view == null) {
                continue;
            }
            int percents = mListItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition < 0 || (bestPosition == mActivePosition && bestView == mActiveView)) {
            return;
        }
        if (mActivePosition >= 0 && mActivePosition < mListItems.size() && mActiveView != null) {
            mCallback.deactivateCurrentItem(mListItems.get(mActivePosition), mActiveView, mActivePosition);
        }
        mActivePosition = bestPosition;
        mActiveView = bestView;
        mCallback.activateNewCurrentItem(mListItems.get(bestPosition), bestView, bestPosition);
    }
}
