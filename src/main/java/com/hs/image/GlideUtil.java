package com.hs.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images for the modules. Without options the loading drawable given to ModuleInitializer
 * is shown while loading and on failure.
 */
public class GlideUtil {

    private static int sLoadingDrawable;

    public static void setLoadingDrawable(int loadingDrawable) {
        sLoadingDrawable = loadingDrawable;
    }

    public static void display(Context context, ImageView view, String url) {
        display(context, view, url, new GlideOptions(sLoadingDrawable, 0));
    }

    public static void display(Fragment fragment, ImageView view, String url) {
        display(fragment, view, url, new GlideOptions(sLoadingDrawable, 0));
    }

    public static void display(Fragment fragment, ImageView view, String url, GlideOptions options) {
        if (fragment == null || fragment.getActivity() == null || fragment.isRemoving()) {
            return;
        }
        display(fragment.getActivity(), view, url, options);
    }

    public static void display(Context context, ImageView view, String url, GlideOptions options) {
        if (context == null || view == null) {
            return;
        }
        // A finishing or destroyed activity gets no load, as Glide would refuse it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        if (options.getReplaceImage() != 0) {
            requestOptions = requestOptions.placeholder(options.getReplaceImage());
        }
        if (options.getErrorImage() != 0) {
            requestOptions = requestOptions.error(options.getErrorImage());
        }
        if (options.getRadius() > 0) {
            requestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(options.getRadius())));
        }
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }
}
