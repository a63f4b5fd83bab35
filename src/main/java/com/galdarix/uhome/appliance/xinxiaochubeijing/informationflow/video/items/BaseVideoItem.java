/*
 * Base for a video list row shared by the video player manager and the visibility calculator.
 * Subclasses supply the layout id, build the view holder and bind data in update. createView
 * inflates the row and stores the holder as the view's tag. getVisibilityPercents measures how
 * much of the row is on screen, and setActive passes the newly active row to an optional
 * ItemCallback.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.items;

import android.graphics.Rect;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.volokh.danylo.video_player_manager.manager.VideoItem;
import com.volokh.danylo.visibility_utils.items.ListItem;

public abstract class BaseVideoItem<VH extends RecyclerView.ViewHolder> implements VideoItem, ListItem {

    private static final String TAG = BaseVideoItem.class.getSimpleName();

    private static final boolean SHOW_LOGS = false;
    /**
     * Optional listener. While it is unset, activation changes are not reported anywhere.
     */
    private ItemCallback mItemCallback;

    public void setItemCallback(ItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }

    public abstract VH createViewHolder(View view);

    /**
     * Subclasses that override this must call super, because the callback notification happens
     * only here.
     */
    @Override
    @CallSuper
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (mItemCallback != null ) {
            mItemCallback.onActiveViewChangedActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
    }

    public View createView(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, so the parent still applies its own layout
        // params when it adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        VH viewHolder = createViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public int getVisibilityPercents(View view) {
        // Starts at 100 and drops only when one edge is clipped. For height 200, a visible top of
        // 50 gives (200 - 50) * 100 / 200 = 75, and a visible bottom of 120 gives 120 * 100 / 200
        // = 60.
        int percents = 100;

        view.getLocalVisibleRect(mCurrentViewRect);

        final int height = view.getHeight();

        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }

        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        // A bottom of 0 is excluded, so this case covers only rows cut at the lower edge with part
        // of them still visible.
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    public abstract int getLayoutId();
    public abstract void update(int position, VH view);

    /**
     * A single Rect is reused by every visibility check, so no new Rect is allocated per call.
     */
    private final Rect mCurrentViewRect = new Rect();

    public interface ItemCallback {
        void onActiveViewChangedActive(View newActiveView, int newActiveViewPosition);
    }
}
