package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image that can be dragged with one finger and zoomed with two.
 */
public class DragImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private float lastX;
    private float lastY;
    private float startDistance;
    private boolean zooming;

    public DragImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // start from the picture as it is shown now
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    zooming = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() > 1) {
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                } else if (!zooming) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zooming = false;
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
