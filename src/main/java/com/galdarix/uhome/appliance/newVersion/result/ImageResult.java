package com.galdarix.uhome.appliance.newVersion.result;

import android.graphics.Bitmap;

/**
 * 从服务器下载的一张图片
 */
public class ImageResult {

    private Bitmap bitmap;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmapImage() {
        return bitmap;
    }
}
