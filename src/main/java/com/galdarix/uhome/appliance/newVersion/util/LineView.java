/*
 * Custom view that draws a grid and two data series as dots joined by lines. On each draw it
 * recomputes spacing from the current size and draws 15 vertical lines (every fourth one thicker
 * and in the warning color) and 5 horizontal lines. It then plots the family series and the
 * standard series in their own colors. Point i sits at column 4i+2 of 16, so four points span the
 * width, and its y is value × height measured from the top.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;

public class LineView extends View{
    private String TAG = LineView.class.getSimpleName();

    private int xPoint;// y轴的X坐标
    private int yPoint;// x轴的Y坐标

    private int widthView;// view的宽
    private int heightView;// view的高

    private int xScale;// x轴的刻度间的间距
    private int xScaleFour;//x轴四个刻度的间距

    private int yScale;// y轴的刻度间的间距

    /**
     * Pixel shift applied when a point's computed y is 0, moving its dot 18px down from the top
     * edge.
     */
    private int offSet=18;

    private int lineVerticalNumber;// 竖线总条数
    private int lineHorizontalNumber;// 横线总条数

    private int lineColor;

    private int lineColorLimit;

    private int colorFamily;

    private int colorStandard;

    // data
    private float[] mFamily;
    private float[] mStandard;

    /**
     * One Paint shared by all drawing; color and stroke width are set again before each draw call,
     * and STROKE style from drawLine stays in effect for the data.
     */
    Paint paint;

    /**
     * Constructor used when inflating from layout; it starts with empty series, so only the grid
     * is drawn.
     */
    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context, new float[0], new float[0]);
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps references to the given arrays instead of copying them.
     */
    public LineView(Context context, float[] family, float[] standard) {
        super(context);
        setUp(context, family, standard);
    }

    private void setUp(Context context, float[] family, float[] standard) {
        paint = new Paint();
        mFamily = family;
        mStandard = standard;

        lineHorizontalNumber = 6;
        lineVerticalNumber = 16;

        lineColor = context.getResources().getColor(R.color.colorSheet);
        lineColorLimit = context.getResources().getColor(R.color.colorWarning);

        colorFamily = context.getResources().getColor(R.color.colorFamily);
        colorStandard = context.getResources().getColor(R.color.colorStandard);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // Spacing is recomputed on every draw so the grid follows size changes.
        init();
        drawLine(canvas);
        drawData(canvas);
    }

    // 初始化
    public void init() {
        heightView = getHeight();
        widthView = getWidth();
        // 轴原点的坐标
        xPoint = 0;
        yPoint = heightView;

        // Integer division can leave pixels over, e.g. width 1000 gives xScale 62 (the last column
        // ends at 992) while xScaleFour is 250.
        xScale = widthView / lineVerticalNumber;
        xScaleFour=widthView/4;
        yScale = heightView / lineHorizontalNumber;
    }

    // 画网格线
    private void drawLine(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // 画竖线
        for (int i = 1; i < lineVerticalNumber; i++) {
            int startX =xPoint +xScale *i ;
            int startY = yPoint;
            int stopX = startX;
            int stopY = yPoint - heightView;
            if (i%4==0){
                // Thick lines come from the quarter width instead of xScale multiples, so with
                // width 1000 the line at i=4 lands at 247 rather than 248, after the 3px left
                // shift.
                startX=i/4*xScaleFour-3;//每四格的竖线比普通竖线粗些，且颜色不同
                stopX = startX;
                paint.setColor(lineColorLimit);
                paint.setStrokeWidth(6);
            }else {
                paint.setColor(lineColor);
                paint.setStrokeWidth(3);
            }
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
        // 画横线
        for (int i = 1; i < lineHorizontalNumber; i++) {
            int startX = xPoint;
            int startY = yPoint - yScale * i;
            int stopX = widthView;
            int stopY = startY;

            paint.setColor(lineColor);

            paint.setStrokeWidth(3);

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }

    // 画数据的点和点之间的连线
    private void drawData(Canvas canvas) {
        doDrawData(canvas, mFamily,colorFamily);
        doDrawData(canvas, mStandard,colorStandard);
    }

    private void doDrawData(Canvas canvas, float[] data, int color) {
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        for (int i = 0; i < data.length; i++) {
            float value = data[i];
            LogUtil.i(TAG, "value:i= "+value);

            // With xScale 100, points fall at x = 200, 600, 1000 and 1400, each centered in a
            // block of four columns.
            int startX =xPoint+ xScale * (4 * i + 2);
            // Truncated to whole pixels, e.g. value 0.5 with height 600 gives y 300; values near 0
            // truncate to 0 and are shifted below.
            int startY = (int) (value * heightView);
            if (startY == 0) {
                startY += offSet;
            }

            paint.setStrokeWidth(18);
            paint.setColor(color);
            LogUtil.e(TAG,"yStart================>"+startY);
            LogUtil.e(TAG,"xStart================>"+startX);
            // Radius 8 with an 18px stroke draws a ring thick enough to look like a solid dot.
            canvas.drawCircle(startX, startY, 8, paint);
            if (i < data.length - 1) {// 连线
                int stopX =xPoint+xScale *(4 *(i+1)+2);
                int stopY = (int) (heightView * data[i + 1]);
                paint.setStrokeWidth(6);

                // The next point's y is shifted only when this point was shifted and the next
                // value is exactly 0, so a run of zeros stays a flat line at offSet.
                if (startY == offSet && data[i + 1] == 0.0f) {
                    stopY += offSet;
                }

                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }

        }

    }
}
