/*
 * Adds even spacing around RecyclerView items: every item gets the gap on its left, right and
 * bottom, and only the item at position zero also gets it on top.
 */
package com.hs.life_main;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewSpaceDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RecyclerViewSpaceDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //每个格子都设左边、右边和底部的间距
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        //只有第一个格子设顶部间距
        if (parent.getChildPosition(view) == 0) {
            // Example: with space 8, item 0 gets 8 pixels above and below it, while item 1 gets no
            // top offset, so the gap between rows stays 8 pixels rather than 16.
            outRect.top = space;
        }
    }

}
