// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter): the view shown below the
// content while it is pulled up and while more is loaded.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view that the layout shows below its content. */
    View getView();

    /** The content moved: offset is how far it stands up, percent is offset / footerHeight. */
    default void onPullingUp(float percent, int offset, int footerHeight) {
    }

    /** The loading starts (the listener is called next). */
    default void onStartAnimator(RefreshLayout layout, int footerHeight) {
    }

    /** The loading ended; returns how many milliseconds the footer stays before it goes back. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
