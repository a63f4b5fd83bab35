package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角图片, with an optional border (round and border width in dp)
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.smart.haier.zhenwei.utils.GlideRoundTransform";

    private final float mRadius;
    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideRoundTransform(Context context, int roundDp, int borderWidthDp, int borderColor) {
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = roundDp * density;
        mBorderWidth = borderWidthDp * density;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            float half = mBorderWidth / 2;
            canvas.drawRoundRect(new RectF(half, half, source.getWidth() - half, source.getHeight() - half), mRadius, mRadius, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return mRadius == other.mRadius && mBorderWidth == other.mBorderWidth && mBorderColor == other.mBorderColor;
    }

    @Override
    public int hashCode() {
        return (ID + mRadius + mBorderWidth + mBorderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + mBorderWidth + mBorderColor).getBytes(CHARSET));
    }
}
