/*
 * Loads images into ImageViews through Glide, and every entry point follows the same pattern. It
 * first drops a null view (logging an error) and skips the load when the view's context is an
 * Activity that is finishing. It then builds one Glide request that center-crops, cross-fades and
 * writes into the view. The URL loaders and displayNative cache every variant on disk, and the
 * circular loaders add a GlideCircleTransform. Any exception thrown while building the request is
 * printed and swallowed, so callers never learn of a failure.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.GlideCircleTransform;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.utils.GlideApp;

public class GlideUtils {
    private static final String TAG = GlideUtils.class.getSimpleName();

    /**
     * Loads a remote URL with the shared loading drawable as placeholder; it does nothing for a
     * null view or a finishing Activity.
     */
    public static void display(ImageView imageView, String imgUrl) {
        displayUrl(imageView, imgUrl, R.drawable.ic_image_loading);
    }

    /**
     * Same as display, but the image is passed through the circle transform before it reaches the
     * view.
     */
    public static void displayCircle(ImageView imageView, String imgUrl) {
        displayCircle(imageView, imgUrl, R.drawable.ic_image_loading);
    }

    private static void displayCircle(final ImageView imageView, String imgUrl, @DrawableRes int placeholder) {
        if (imageView == null) {
            Logger.e("GlideUtils -> display -> imageView is null");
            return;
        }

        Context context = imageView.getContext();
        // A closing screen gets no request at all, so no load is started into a view that is about
        // to go away.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // getSize calls back once the target knows its dimensions. isShown() is false when the
        // view or any ancestor is not visible, and in that case the view itself is set to VISIBLE.
        try {
            GlideApp.with(context)
                    .load(imgUrl)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
                    .getSize((width, height) -> {
                        if (!imageView.isShown()) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            // Failures are only printed; the caller gets no return value or exception to react to.
            e.printStackTrace();
        }
    }


    /**
     * Same flow as displayCircle without the circle transform; the placeholder drawable is shown
     * until the URL resolves.
     */
    private static void displayUrl(final ImageView imageView, String imgUrl, @DrawableRes int placeholder) {
        if (imageView == null) {
            Logger.e("GlideUtils -> display -> imageView is null");
            return;
        }

        Context context = imageView.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        try {
            GlideApp.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(imageView)
                    .getSize((width, height) -> {
                        if (!imageView.isShown()) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a drawable resource id instead of a URL, with no placeholder set, but with the same
     * disk caching and visibility callback as the URL loaders.
     */
    public static void displayNative(final ImageView imageView, @DrawableRes int nativeId) {
        if (imageView == null) {
            Logger.e("GlideUtils -> display -> imageView is null");
            return;
        }

        Context context = imageView.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        try {
            GlideApp.with(context)
                    .load(nativeId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(imageView)
                    .getSize((width, height) -> {
                        if (!imageView.isShown()) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Circular load of a drawable resource. Unlike the other loaders it sets no disk cache
     * strategy, so Glide's default applies, and it attaches no getSize visibility callback.
     */
    public static void displayCircleHeader(final ImageView imageView, @DrawableRes int nativeId) {
        if (imageView == null) {
            Logger.e("GlideUtils -> display -> imageView is null");
            return;
        }

        Context context = imageView.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        try {
            GlideApp.with(context)
                    .load(nativeId)
                    .centerCrop()
                    .placeholder(R.drawable.ic_image_loading)
                    .transform(new GlideCircleTransform(context))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
