/*
 * A GridView that draws divider lines around its visible cells after the items are drawn, using
 * the split_line_color resource. It also lets callers decide, through the public isMove flag,
 * whether the parent may take over touch gestures. dispatchDraw lets GridView draw the items
 * first, then derives the column count from the first visible child's width. It walks the visible
 * children, giving the first row top edges, the first column left edges and every cell right and
 * bottom edges, so neighbouring cells share one line instead of two.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.galdarix.uhome.appliance.R;

/**
 * 说明：本界面为自定义GridView，为每个item绘制分割线
 */
public class CustomGridView extends GridView {
    float x1,y1,x2,y2;
    /**
     * Read on every touch event: true makes the grid ask its parent not to intercept the gesture,
     * false lets the parent intercept again. Callers set it directly, and nothing in this class
     * changes it.
     */
    public boolean isMove;
     
    public CustomGridView(Context context) {   
        super(context);   
    }   
     
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);   
    }   

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {   
        super(context, attrs, defStyle);   
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        
        // The request is repeated on each event, so a change to isMove applies from the next touch
        // event the grid receives.
        if (isMove) {
            //当GridView处理触摸事件时不让父View拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        
        return super.onTouchEvent(ev);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * 重写dispatchDraw()方法用于画线
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so the lines land on top of the item views instead of being
        // covered by them.
        super.dispatchDraw(canvas);
        View localView = getChildAt(0);
        // With no visible child there is nothing to outline, and the first child's width is needed
        // below as a divisor.
        if (localView == null) {
            return;
        }

        // Integer division of the grid width by one cell width: 1080 / 360 gives 3 columns, and
        // 1080 / 350 also gives 3 because the remainder is dropped. All cells are assumed to be as
        // wide as the first child.
        int cloumNumber = getWidth() / localView.getWidth(); // 一行能放下的列数
        
        // getChildCount and getChildAt cover only the children laid out on screen, so the first
        // row here is the first visible row, not adapter position 0.
        int childLen = getChildCount();
        
        Paint localPaint;
        // Stroke style with the default width, which Android draws as a one-pixel hairline. A new
        // Paint is made on each draw pass.
        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        //方框颜色
        localPaint.setColor(getContext().getResources().getColor(R.color.split_line_color));
        for (int i = 0; i < childLen; i++) {
            localView = getChildAt(i);
            // 第一行item画上边
            if (i < cloumNumber) {
                // The top edge is drawn only for the children in the first row, that is the first
                // cloumNumber children.
                canvas.drawLine(localView.getLeft(), localView.getTop(),
                        localView.getRight(), localView.getTop(),
                        localPaint);
            }
            
            // 第一列画左边
            if (i % cloumNumber == 0) {
                canvas.drawLine(localView.getLeft(), localView.getTop(),
                        localView.getLeft(), localView.getBottom(),
                        localPaint);
            }
            
            // Trace with 7 children and 3 columns: indexes 2 and 5 end full rows and take this
            // branch. The limit 7 - 7 % 3 = 6 sends only index 6 (since 7 > 6) to the next branch,
            // and indexes 0, 1, 3 and 4 fall to the last. Every branch draws the cell's right and
            // bottom edges.
            if ((i + 1) % cloumNumber == 0) { // 每行最后一列
                canvas.drawLine(localView.getLeft(), localView.getBottom(),
                        localView.getRight(), localView.getBottom(),
                        localPaint);
                canvas.drawLine(localView.getRight(), localView.getTop(),
                        localView.getRight(), localView.getBottom(),
                        localPaint);
            } else if (i + 1 > childLen - childLen % cloumNumber) {
                // 最后一行未排满的item画右边
                canvas.drawLine(localView.getRight(), localView.getTop(),
                        localView.getRight(), localView.getBottom(),
                        localPaint);
                // 画下边
                canvas.drawLine(localView.getLeft(), localView.getBottom(),
                        localView.getRight(), localView.getBottom(),
                        localPaint);
            } else {
                canvas.drawLine(localView.getRight(), localView.getTop(),
                        localView.getRight(), localView.getBottom(),
                        localPaint);
                // 画下边
                canvas.drawLine(localView.getLeft(), localView.getBottom(),
                        localView.getRight(), localView.getBottom(),
                        localPaint);
            }
        }
        
    }
    }
