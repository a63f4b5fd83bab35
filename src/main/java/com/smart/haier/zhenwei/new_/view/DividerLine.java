/*
 * Draws solid divider bars over a RecyclerView's children after they are laid out. In VERTICAL
 * mode each bar spans the padded width just below a child's bottom margin; in HORIZONTAL mode it
 * spans the padded height just right of a child's right margin. Color comes from setColor and
 * thickness from setSize.
 */
package com.smart.haier.zhenwei.new_.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLine extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private int orientation;
    /**
     * Thickness in pixels. It starts at 0, so bars have no extent until setSize is called.
     */
    private int size;
    private int color;
    /**
     * Until setColor runs, bars use a new Paint's default color, black.
     */
    private Paint paint;

    /**
     * 默认方向为 VERTICAL
     *  分割线方向 两种 VERTICAL HORIZONTAL
     */
    public DividerLine() {
        this(VERTICAL);
    }

    public DividerLine(int orientation) {
        this.orientation = orientation;
        paint = new Paint();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // A VERTICAL list stacks items, so its dividers run horizontally between rows.
        if(orientation == VERTICAL){
            drawHorizontal(c, parent);
        }else {
            drawVertical(c, parent);
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setSize(int size) {
        this.size = size;
    }

    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        // Only attached children at index 1 through childCount-3 get a bar; indexes count attached
        // views, not adapter positions. With 5 children, i takes the values 1 and 2, and with 3 or
        // fewer children no bar is drawn.
        for (int i = 1; i < childSize - 2; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts after the right margin and is size pixels wide. For example, child
            // right 300, margin 8 and size 2 give x from 308 to 310.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 1; i < childSize - 2; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, child bottom 500, margin 4 and size 2 give a bar from y 504 to 506
            // across the padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
