package com.smart.haier.zhenwei.utils;

import com.bumptech.glide.load.Transformation;

/**
 * 图片加载配置
 */
public interface ImageConfig {

    String getUrl();

    int getRound();

    int[] getPlaceholderSize();

    int[] getErrorSize();

    boolean isInvalid();

    boolean isCircle();

    boolean isSkipDiskCache();

    int getPlaceholder();

    int getError();

    int getPlaceholderColor();

    int getErrorColor();

    boolean isSkipMemoryCache();

    Transformation getTransformation();
}
