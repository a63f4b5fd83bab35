/*
 * Process-wide singleton that forwards every ImageLoader call to a replaceable implementation,
 * which is ImageLoaderGlide by default.
 */
package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class ImageLoaderManger implements ImageLoader {
    private static final ImageLoaderManger IMAGE_LOAD_MANGER = new ImageLoaderManger();

    private ImageLoader mImageLoader = new ImageLoaderGlide();

    private ImageLoaderManger() {

    }

    public static ImageLoaderManger getInstance() {
        return IMAGE_LOAD_MANGER;
    }

    /**
     * A null argument is ignored, so the current loader is kept.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        if (imageLoader != null) {
            this.mImageLoader = imageLoader;
        }
    }

    @Override
    public void display(Object url, View target, ImageConfig imageConfig) {
        mImageLoader.display(url, target, imageConfig);
    }

    /**
     * Passes a null config, so the default Glide loader uses its own fallback config unless the
     * url carries a packed one.
     */
    public void display(Object url, View target) {
        display(url, target, null);
    }

    @Override
    public void clear(@NonNull View view) {
        mImageLoader.clear(view);
    }

    @Override
    public void pause(Context context) {
        mImageLoader.pause(context);
    }

    @Override
    public void resume(Context context) {
        mImageLoader.resume(context);

    }
}
