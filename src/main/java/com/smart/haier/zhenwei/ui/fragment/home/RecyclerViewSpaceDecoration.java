/*
 * Gives each item left, right and bottom spacing of space pixels, and adds top spacing only to the
 * item at position 0.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewSpaceDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RecyclerViewSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Each gap between rows is only one item's bottom offset, so it stays at a single space.
        if (parent.getChildPosition(view) == 0)
            outRect.top = space;
    }
}
