/*
 * Loads an image URL into an ImageView with Glide, guarding against dead hosts and unmeasured
 * views. Each overload picks the Glide scope (context, activity or fragment) and returns early
 * when that host is gone. It then passes a RequestBuilder to the central display method, which
 * adds crop, placeholder, caching and optional corner rounding. That method starts the load at
 * once or after the next layout pass. Overloads without a corner type use NONE.
 */
package com.hs.shop.commoditylist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hs.image.GlideOptions;

public class TzGlideUtil {

    public static void display(Context context, ImageView view, String url, GlideOptions options) {
        if (context == null) {
            return;
        }
        // An activity context is routed to the activity overload so its finishing and destroyed
        // checks apply.
        if (context instanceof AppCompatActivity) {
            display((AppCompatActivity) context, view, url, options);
        } else {
            RequestBuilder load = Glide.with(context)
                    .load(url);
            display(load, view, options, TzRoundedCorners.CornerType.NONE);
        }
    }

    public static void display(AppCompatActivity activity, ImageView view, String url, GlideOptions options) {
        // isDestroyed exists from API 17, so on older devices the host is passed to Glide
        // unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        RequestBuilder load = Glide.with(activity)
                .load(url);
        display(load, view, options, TzRoundedCorners.CornerType.NONE);
    }

    public static void display(Fragment fragment, ImageView view, String url, GlideOptions options) {
        // A fragment that is being removed or is no longer attached to an activity gets no
        // request.
        if (fragment == null || fragment.isRemoving() || fragment.getActivity() == null) {
            return;
        }
        RequestBuilder load = Glide.with(fragment)
                .load(url);
        display(load, view, options, TzRoundedCorners.CornerType.NONE);
    }

    public static void display(Context context, ImageView view, String url, GlideOptions options, @NonNull TzRoundedCorners.CornerType type) {
        if (context == null) {
            return;
        }
        if (context instanceof AppCompatActivity) {
            display((AppCompatActivity) context, view, url, options, type);
        } else {
            RequestBuilder load = Glide.with(context)
                    .load(url);
            display(load, view, options, type);
        }
    }

    public static void display(AppCompatActivity activity, ImageView view, String url, GlideOptions options, @NonNull TzRoundedCorners.CornerType type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        RequestBuilder load = Glide.with(activity)
                .load(url);
        display(load, view, options, type);
    }

    public static void display(Fragment fragment, ImageView view, String url, GlideOptions options, @NonNull TzRoundedCorners.CornerType type) {
        if (fragment == null || fragment.isRemoving() || fragment.getActivity() == null) {
            return;
        }
        RequestBuilder load = Glide.with(fragment)
                .load(url);
        display(load, view, options, type);
    }

    public static void display(final RequestBuilder<?> builder, final ImageView imageView, final GlideOptions options, @NonNull TzRoundedCorners.CornerType type) {
        // The replacement image serves as both placeholder and error image. The disk cache keeps
        // the transformed result rather than the source data.
        final RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(options.getReplaceImage())
                .error(options.getReplaceImage())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH);

        // Only NONE and ALL are handled explicitly. Every other corner type rounds the requested
        // corners.
        switch (type) {
            case NONE:
                break;
            case ALL:
                // CenterCrop runs before the rounding, so corners are cut on the cropped bitmap;
                // ALL uses Glide's RoundedCorners with options.getRadius().
                requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(options.getRadius())));
                break;
            default:
                requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new TzRoundedCorners(options.getRadius(), type)));
                break;
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int w = imageView.getMeasuredWidth();
        int h = imageView.getMeasuredHeight();
        // Fixed positive layout sizes override the measured size. MATCH_PARENT and WRAP_CONTENT
        // are negative, so for them the measured size is used. These values only decide whether
        // the load must wait and are not passed to Glide.
        if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            w = layoutParams.width;
            h = layoutParams.height;
        }

        if (w == 0 || h == 0) {
            // Size not known yet: wait for layout before loading
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // removeOnGlobalLayoutListener exists from API 16; below that the listener
                        // stays registered and the load is started again on every later layout
                        // pass.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    Log.v("glide", "delay display...");
                    builder.apply(requestOptions).into(imageView);
                }
            });
        } else {
            Log.v("glide", "display...");
            builder.apply(requestOptions).into(imageView);
        }
    }
}
