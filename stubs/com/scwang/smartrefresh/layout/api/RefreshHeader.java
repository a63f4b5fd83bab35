// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the view shown above the
// content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view that the layout shows above its content. */
    View getView();

    /** The content moved: offset is how far it stands down, percent is offset / headerHeight. */
    default void onPullingDown(float percent, int offset, int headerHeight) {
    }

    /** The refresh starts (the listener is called next). */
    default void onStartAnimator(RefreshLayout layout, int headerHeight) {
    }

    /** The refresh ended; returns how many milliseconds the header stays before it goes back. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
