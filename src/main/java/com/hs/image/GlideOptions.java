package com.hs.image;

import android.support.annotation.DrawableRes;

/**
 * What GlideUtil shows while loading and on failure, and the corner radius in pixels (0 for none).
 */
public class GlideOptions {

    private final int replaceImage;
    private final int errorImage;
    private final int radius;

    public GlideOptions(@DrawableRes int replaceImage, int radius) {
        this(replaceImage, replaceImage, radius);
    }

    public GlideOptions(@DrawableRes int replaceImage, @DrawableRes int errorImage, int radius) {
        this.replaceImage = replaceImage;
        this.errorImage = errorImage;
        this.radius = radius;
    }

    public int getReplaceImage() {
        return replaceImage;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public int getRadius() {
        return radius;
    }
}
