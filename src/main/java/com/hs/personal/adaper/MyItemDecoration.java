/*
 * Item decoration that gives every RecyclerView child zero offsets on all four sides, so it adds
 * no spacing.
 */
package com.hs.personal.adaper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
