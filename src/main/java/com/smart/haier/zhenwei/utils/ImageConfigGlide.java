/*
 * Holds the display options for one image request and can pack them into the url string itself, so
 * one String carries both the address and its options. A Builder collects the options, and build()
 * copies them into a new instance. packingUrl() appends a marker and the Gson JSON of the instance
 * to the url. containGonfig() detects that marker, and parseUrl() splits the string back,
 * restoring url from the part before the marker. Fields marked transient (url and transformation)
 * stay out of the JSON, so a parsed config never has a transformation.
 */
package com.smart.haier.zhenwei.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.google.gson.Gson;

/**
 * Glide 类的配置
 */
public class ImageConfigGlide implements ImageConfig {
    /**
     * Transient so Gson leaves it out of the JSON; packingUrl puts it in front of the marker
     * instead, and parseUrl writes it back.
     */
    private transient String url;
    /**
     * Corner radius passed to GlideRoundTransform; ImageLoaderGlide applies a rounded transform
     * only when this is above 0.
     */
    private int round;
    private boolean isCircle;
    /**
     * Set by parseUrl when the string does not split into exactly one url part and one JSON part.
     */
    private boolean isInvalid;
    @DrawableRes
    private int placeholder;
    @DrawableRes
    private int error;
    @ColorInt
    private int placeholderColor;
    @ColorInt
    private int errorColor;
    private boolean isSkipMemoryCache;
    /**
     * Transient, so it does not survive packingUrl/parseUrl and is null on any parsed config.
     */
    private transient Transformation transformation;
    /**
     * Border settings reach the image only through the rounded transform, so they need round above
     * 0.
     */
    private int borderWidth;
    private int borderColor;
    private boolean isSkipDiskCache;
    /**
     * Fallback width and height for drawing transformed placeholders before the view has a size; a
     * 0 in either slot means no fallback.
     */
    private int placeholderSize[] = new int[]{0, 0};
    private int errorSize[] = new int[]{0, 0};
    private RequestListener listener;
    /**
     * 设置 动画持续时间。
     * 传0为不设置动画
     */
    private int crossFadeDuration;
    /**
     * Marker between url and JSON; String.split reads it as a regular expression, and none of its
     * characters is special there, so it matches literally.
     */
    private static final transient String SPLIT = "%IMAGE-CONFIG%";
    private static final transient Gson sGson = new Gson();

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getRound() {
        return round;
    }

    /**
     * Example: url "pic.png" gives "pic.png%IMAGE-CONFIG%" followed by the JSON object; Gson skips
     * static and transient fields.
     */
    public String packingUrl() {
        return url + SPLIT + sGson.toJson(this);
    }

    @Override
    public int[] getPlaceholderSize() {
        return placeholderSize;
    }

    @Override
    public int[] getErrorSize() {
        return errorSize;
    }

    @Override
    public boolean isInvalid() {
        return isInvalid;
    }

    @Override
    public boolean isCircle() {
        return isCircle;
    }

    @Override
    public boolean isSkipDiskCache() {
        return isSkipDiskCache;
    }

    @DrawableRes
    @Override
    public int getPlaceholder() {
        return placeholder;
    }

    @DrawableRes
    @Override
    public int getError() {
        return error;
    }

    @Override
    public int getPlaceholderColor() {
        return placeholderColor;
    }

    @Override
    public int getErrorColor() {
        return errorColor;
    }

    @Override
    public boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    @Override
    public Transformation getTransformation() {
        return transformation;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public RequestListener getListener() {
        return listener;
    }

    public int getCrossFadeDuration() {
        return crossFadeDuration;
    }

    /**
     * A packed string splits into exactly two parts. Any other count gives a config that holds
     * only the first part and is marked invalid. That includes a url with no marker, a marker that
     * appears twice, or an empty JSON part, which split drops as a trailing empty string. Gson
     * fills the other fields from the JSON, but url must be set by hand because it was never
     * serialized.
     */
    public static ImageConfigGlide parseUrl(String packingUrl) {
        ImageConfigGlide imageConfigGlide;
        String[] split = packingUrl.split(SPLIT);
        if (split.length == 2) {
            imageConfigGlide = sGson.fromJson(split[1], ImageConfigGlide.class);
            imageConfigGlide.url = split[0];
        } else {
            imageConfigGlide = ImageConfigGlide.builder(split[0]).invalidImageConfig(true).build();
        }

        return imageConfigGlide;
    }

    /**
     * False for null or empty input, so any string can be checked before calling parseUrl.
     */
    public static boolean containGonfig(String packingUrl) {
        return TextUtils.isEmpty(packingUrl) ? false : packingUrl.contains(SPLIT);
    }

    /**
     * Private: instances come from Builder.build() or from Gson in parseUrl.
     */
    private ImageConfigGlide() {

    }

    public static Builder builder(String url) {
        return new Builder(url);
    }

    /**
     * Same as builder(null); the Builder turns the null url into an empty string.
     */
    public static Builder builder() {
        return builder(null);
    }

    public static class Builder {
        private String url;
        private int round;
        private boolean isCircle;
        private boolean isInvalidImageConfig;
        @DrawableRes
        private int placeholder;
        @DrawableRes
        private int error;
        @ColorInt
        private int errorColor;
        @ColorInt
        private int placeholderColor;
        private boolean isSkipMemoryCache;
        private Transformation transformation;
        private int borderWidth;
        private int borderColor;
        private RequestListener listener;
        private int crossFadeDuration;
        private boolean isSkipDiskCache;
        private int[] placeholderSize = new int[]{0, 0};
        private int[] errorSize = new int[]{0, 0};

        public Builder(String url) {
            // A null or empty url both become "", so a config built here never has a null url.
            this.url = TextUtils.isEmpty(url) ? "" : url;
        }

        public Builder round(int round) {
            this.round = round;
            return this;
        }

        public Builder circle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder invalidImageConfig(boolean isInvalidImageConfig) {
            this.isInvalidImageConfig = isInvalidImageConfig;
            return this;
        }

        public Builder placeholder(@DrawableRes int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Each call makes a new array, and build() hands that array to the config without copying
         * it.
         */
        public Builder placeholderSize(int width, int height) {
            this.placeholderSize = new int[]{width, height};
            return this;
        }

        public Builder errorSize(int width, int height) {
            this.errorSize = new int[]{width, height};
            return this;
        }

        public Builder error(@DrawableRes int error) {
            this.error = error;
            return this;
        }

        public Builder placeholderColor(@ColorInt int placeholderColor) {
            this.placeholderColor = placeholderColor;
            return this;
        }

        public Builder errorColor(@ColorInt int errorColor) {
            this.errorColor = errorColor;
            return this;
        }

        public Builder skipMemoryCache(boolean isSkipMemoryCache) {
            this.isSkipMemoryCache = isSkipMemoryCache;
            return this;
        }

        public Builder skipDiskCache(boolean isSkipDiskCache) {
            this.isSkipDiskCache = isSkipDiskCache;
            return this;
        }

        public Builder transformation(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder borderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder borderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder listener(RequestListener requestListener) {
            this.listener = requestListener;
            return this;
        }

        public Builder crossFade(int duration) {
            this.crossFadeDuration = duration;
            return this;
        }

        /**
         * Only false has an effect, resetting the duration to 0; true keeps whatever
         * crossFade(int) set, which is 0 if it was never called.
         */
        public Builder crossFade(boolean switchStatus) {
            if (!switchStatus) this.crossFadeDuration = 0;
            return this;
        }

        /**
         * Copies every builder field one by one, so a field added to both classes must also be
         * copied here or it stays at its default.
         */
        public ImageConfigGlide build() {
            ImageConfigGlide imageConfigGlide = new ImageConfigGlide();
            imageConfigGlide.url = url;
            imageConfigGlide.round = round;
            imageConfigGlide.isCircle = isCircle;
            imageConfigGlide.isInvalid = isInvalidImageConfig;
            imageConfigGlide.placeholder = placeholder;
            imageConfigGlide.error = error;
            imageConfigGlide.isSkipMemoryCache = isSkipMemoryCache;
            imageConfigGlide.transformation = transformation;
            imageConfigGlide.borderWidth = borderWidth;
            imageConfigGlide.borderColor = borderColor;
            imageConfigGlide.listener = listener;
            imageConfigGlide.crossFadeDuration = crossFadeDuration;
            imageConfigGlide.errorColor = errorColor;
            imageConfigGlide.placeholderColor = placeholderColor;
            imageConfigGlide.isSkipDiskCache = isSkipDiskCache;
            imageConfigGlide.placeholderSize = placeholderSize;
            imageConfigGlide.errorSize = errorSize;

            return imageConfigGlide;
        }
    }
}
