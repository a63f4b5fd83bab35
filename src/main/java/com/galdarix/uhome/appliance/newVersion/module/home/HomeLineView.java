/*
 * Draws a small chart: a grid of 15 vertical and 5 horizontal lines, with the 4th, 8th and 12th
 * vertical lines colored as dividers that split it into four columns, and two data series plotted
 * as joined rings, one per column. All sizes are recomputed from the current width and height on
 * every onDraw. A single Paint is reused and restyled by each drawing step in turn. Only the
 * constructor that takes the two arrays sets the paint, grid counts, colors and data that onDraw
 * reads.
 */
package com.galdarix.uhome.appliance.newVersion.module.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;

public class HomeLineView extends View {

    private int xPoint;// 坐标系原点X
    private int yPoint;// 坐标系原点Y
    private int xScale;// X坐标刻度大小
    private int yScale;// Y坐标刻度大小
    private int xScaleFour;
    private int heightView;// 自定义View高度
    private int widthView;// 自定义View宽度

    private String TAG = HomeLineView.class.getSimpleName();

    Paint paint;

    private float[] mFamily;
    private float[] mStandard;

    private int lineHorizontalNumber;
    private int lineVerticalNumber;

    private int lineColor;
    private int lineColorLimit;
    private int colorFamily;
    private int colorStandard;

    public HomeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeLineView(Context context, float[]family, float[] standard) {
        super(context);

        paint = new Paint();
        this.mFamily = family;
        this.mStandard = standard;

        lineHorizontalNumber = 6;
        lineVerticalNumber = 16;

        lineColor = context.getResources().getColor(R.color.colorSheet);
        lineColorLimit = context.getResources().getColor(R.color.colorWarning);
        colorFamily = context.getResources().getColor(R.color.task_lists_bg);
        colorStandard = context.getResources().getColor(R.color.colorStandard);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        init();
        drawLine(canvas);
        drawData(canvas);
    }

    // 初始化
    public void init() {
        // The origin is the bottom-left corner. For a view 320 wide and 300 high, xScale is 20,
        // xScaleFour is 80 and yScale is 50; integer division drops any remainder.
        heightView = getHeight();
        widthView = getWidth();
        xPoint = 0;
        yPoint = heightView;
        xScale = widthView / lineVerticalNumber;
        xScaleFour = widthView / 4;
        yScale = heightView / lineHorizontalNumber;

    }

    //画出边界线
    private void drawLine(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);


        for (int i = 1; i < lineVerticalNumber; i++) {
            int x = xPoint + xScale * i;
            int y1 = yPoint;
            int y2 = (yPoint - heightView);
            // Divider lines are placed by the quarter width, shifted 3 px left: at 320 wide they
            // fall at 77, 157 and 237.
            if (i == 4 || i == 8 || i == 12) {
                x = i / 4 * xScaleFour - 3;
                paint.setColor(lineColorLimit);
                paint.setStrokeWidth(1f);
            } else {
                paint.setColor(lineColor);
                // A stroke width of 0 draws Android's one-pixel hairline.
                paint.setStrokeWidth(0F);
            }
            canvas.drawLine(x, y1, x, y2, paint);
        }

        for (int i = 1; i < lineHorizontalNumber; i++) {
            int x1 = xPoint;
            // Lines are measured up from the bottom: at a height of 300 they sit at y 250, 200,
            // 150, 100 and 50.
            int y =  yPoint - yScale * i;
            int x2 = widthView;
            paint.setColor(lineColor);
            paint.setStrokeWidth(1f);
            canvas.drawLine(x1, y, x2, y, paint);
        }


    }

    private void drawData(Canvas canvas) {
        // The family series is drawn first, so the standard series paints over it where the two
        // overlap.
        doDrawData(canvas,mFamily,colorFamily);
        doDrawData(canvas,mStandard,colorStandard);
    }

    private void doDrawData(Canvas canvas,float[]datas,int colorData) {
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        for (int i = 0;i < datas.length;i++) {
            //实际的x，y轴坐标
            float data = datas[i];
            LogUtil.i(TAG, "value: " + data);
            // Point i sits in the middle of column i, at grid slots 2, 6, 10 and 14, which gives x
            // 40, 120, 200 and 280 at 320 wide.
            int x = xPoint + xScale * (2 + i * 4) ;
            // y is the value times the height, counted down from the top, so 0.5 at a height of
            // 300 gives 150.
            int y = (int) ( data * heightView);
            paint.setStrokeWidth(18f);
            paint.setColor(colorData);
            // The paint still has the STROKE style set in drawLine, so each point is a ring of
            // radius 8 with an 18 px stroke.
            canvas.drawCircle(x,y,8,paint);
            // The last point has no successor, so a data array of length n gets n minus 1 joining
            // lines.
            if (i < datas.length - 1) {
                int x1 = xPoint + xScale * (2 + (i + 1) * 4);
                int y1 = (int) (datas[i+1]* heightView);
                paint.setStrokeWidth(6f);
                canvas.drawLine(x,y,x1,y1,paint);
            }
        }

    }

}
