/*
 * A GridView that outlines its visible cells with lines in the split_line_color resource, drawn
 * after the items themselves. It also exposes an isMove flag that decides whether the parent may
 * intercept touch gestures. The drawing pass takes the column count from the first visible child's
 * width and walks the visible children. The first row gets top edges, the first column gets left
 * edges and every cell gets right and bottom edges, so adjacent cells share one divider.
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

public class FoodGridView extends GridView {

	float x1,y1,x2,y2;
	/**
	 * Checked on each touch event: true asks the parent to leave the gesture to this grid, false
	 * allows the parent to intercept. It is only ever set from outside.
	 */
	public boolean isMove;
	 
    public FoodGridView(Context context) {   
        super(context);   
    }   
     
    public FoodGridView(Context context, AttributeSet attrs) {
        super(context, attrs);   
    }   

    public FoodGridView(Context context, AttributeSet attrs, int defStyle) {   
        super(context, attrs, defStyle);   
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The request is sent again on every event, so flipping isMove applies from the next event
        // onward.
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
        // Items are drawn before the lines so the dividers stay visible on top of them.
        super.dispatchDraw(canvas);
        View localView = getChildAt(0);
        // An empty grid draws nothing, and the first child is required as the width divisor below.
        if (localView == null) {
            return;
        }

        // Integer division of the grid width by one cell width, for example 720 / 240 = 3 columns.
        // It assumes every cell matches the first child's width.
        int cloumNumber = getWidth() / localView.getWidth(); // 一行能放下的列数
        
        // Counts only the children currently on screen, so row and column tests below are relative
        // to the first visible child, not to adapter positions.
        int childLen = getChildCount();
        
        Paint localPaint;
        // A fresh stroke Paint is made for each draw, with the default width that Android renders
        // as a one-pixel hairline.
        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        //方框颜色
        localPaint.setColor(getContext().getResources().getColor(R.color.split_line_color));
        for (int i = 0; i < childLen; i++) {
            localView = getChildAt(i);
            // 第一行item画上边
            if (i < cloumNumber) {
                // The top edge is drawn only for the children in the first row.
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
            
            // Example with 5 children and 2 columns: indexes 1 and 3 end full rows and come here.
            // The limit 5 - 5 % 2 = 4 sends index 4 (since 5 > 4) to the partial-row branch, and
            // indexes 0 and 2 go to the last. Each branch draws the right and bottom edges.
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
