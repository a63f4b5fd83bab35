package com.hs.shop.index.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space in px below every item.
 */
public class RecyclerViewSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecyclerViewSpaceDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpace;
    }
}
