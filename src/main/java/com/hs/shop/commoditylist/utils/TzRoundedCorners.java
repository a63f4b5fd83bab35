package com.hs.shop.commoditylist.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners named by the CornerType with the given radius in px.
 */
public class TzRoundedCorners extends BitmapTransformation {

    private static final String ID = "com.hs.shop.commoditylist.utils.TzRoundedCorners";

    public enum CornerType {
        NONE, ALL, TOP
    }

    private final int mRadius;
    private final CornerType mCornerType;

    public TzRoundedCorners(int radius, CornerType cornerType) {
        mRadius = radius;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        switch (mCornerType) {
            case ALL:
                canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
                break;
            case TOP:
                // Rounded top edge; the lower part is drawn square over the lower rounded corners.
                canvas.drawRoundRect(new RectF(0, 0, width, Math.min(height, 2 * mRadius)), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(0, Math.min(height, mRadius), width, height), paint);
                break;
            default:
                canvas.drawRect(new RectF(0, 0, width, height), paint);
                break;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TzRoundedCorners && ((TzRoundedCorners) o).mRadius == mRadius
                && ((TzRoundedCorners) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 10 + mCornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }
}
