/*
 * Draws the ImageView's bitmap as a square scaled to the view width, cut off below a
 * downward-bulging curve. Each onDraw builds a filled mask path on an offscreen bitmap, paints the
 * image over it with SRC_IN so only pixels inside the mask remain, and draws the result at the
 * top-left. super.onDraw is never called, so only this clipped image appears; any exception, such
 * as a drawable that is not a BitmapDrawable, is printed and nothing is drawn.
 */
package cn.xiaoneng.uiview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ArcView extends ImageView {

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            if (this.getWidth() == 0 || this.getHeight() == 0) {
                return; // nothing to draw (empty bounds)
            }

            measure(0, 0);
            if (drawable.getClass() == NinePatchDrawable.class) {
                return;
            }


            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // Crops and scales work on this mutable ARGB_8888 copy rather than on the drawable's
            // own bitmap.
            Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
            int w = getWidth();
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();

            // Center crop: a 300x500 bitmap keeps rows 100 to 399 as a 300x300 square.
            if (bh > bw) {// bitmap高度 > bitmap宽度，居中裁剪为正方形
                bitmap = Bitmap.createBitmap(bitmap, 0, (bh - bw) / 2, bw, bw);
            } else if (bh < bw) {// bitmap高度 < bitmap宽度，居中裁剪为正方形
                bitmap = Bitmap.createBitmap(bitmap, (bw - bh) / 2, 0, bh, bh);
            }

            // The square is scaled to width by width whatever the view height is.
            if (bitmap.getWidth() != w || bitmap.getHeight() != w) {//拉伸bitmap
                bitmap = Bitmap.createScaledBitmap(bitmap, w, w, true);
            }
            // 创建一个bitmap
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // 产生一个同样大小的画布
            Canvas canvas1 = new Canvas(output);

            final int color = 0xff00ff00;

            //控件的宽
            final int cw = getWidth();
            //控件的高
            final int ch = getHeight();
            //圆弧的起点
            final float left = 0f;
            final float top = 0;
            //宽高中较小者
            final float narrowY = cw <= ch ? cw : ch;
            // 圆弧两端的 Y
            final float narrowBezierY = narrowY * 5f / 7f;
            final float right = cw;
            final float bottom = narrowBezierY;
            final float controlX = right / 2;
            final float controlY = narrowY;

            final Paint paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            // 创建贝赛尔曲线Path
            Path path = new Path();
            // Left side down, curve across to the right side, right side up; close() adds the top
            // edge.
            path.moveTo(left, top);// 圆点
            path.lineTo(left, bottom); //左边线
            path.quadTo(controlX, // 控制点位 X
                    controlY, // 控制点位 Y
                    right, // 终点 X
                    bottom); // 终点 Y
            path.lineTo(right, top); //右边线
            path.close(); // 封闭形成一个圆弧封闭区域

            // 2.取两层绘制交集。显示上层。
            final Paint paint2 = new Paint();
            // SRC_IN keeps bitmap pixels only where the path was already painted, so the path has
            // to be drawn first, and the green fill color never shows.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas1.drawARGB(0, 0, 0, 0);
            // 3.绘制形状
            canvas1.drawPath(path, paint);
            // 4.绘制图片
            canvas1.drawBitmap(bitmap, new Matrix(), paint2);


            Bitmap bitmap2 = output.copy(Bitmap.Config.ARGB_8888, true);


            canvas.drawBitmap(bitmap2, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
