/*
 * Loads images through Glide, turning a String source into a Glide request shaped by an
 * ImageConfigGlide. display() chooses the config and classifies the string. It then passes a URL,
 * File or resource id to load(). A config packed into the string wins over the argument, and
 * mConfig is the fallback. load() maps each option onto the request and starts it into the
 * ImageView. For circle or rounded images it also pre-renders the placeholder and error drawables
 * through the same transformation, via getBitmapDrawable and transformDrawable, so they match the
 * loaded image's shape.
 */
package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.utils.login.GlideCircleTransform;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageLoaderGlide implements ImageLoader {
    /**
     * Fallback config used when no config is given: a cross-fade duration of 0 and the loading
     * icon as placeholder.
     */
    private ImageConfigGlide mConfig = ImageConfigGlide.builder().crossFade(0).placeholder(R.drawable.icon_loading).build();

    @Override
    public void display(Object uri, @NonNull View target, ImageConfig imageConfig) {
        // The source must be a String or null; any other type fails this cast.
        String url = (String) uri;
        ImageConfigGlide imageConfigGlide = null;
        // A config packed into the string takes priority over the imageConfig argument, and the
        // plain url is then taken from it.
        if (ImageConfigGlide.containGonfig(url)) {
            imageConfigGlide = ImageConfigGlide.parseUrl(url);
            url = imageConfigGlide.getUrl();
        } else if (imageConfig != null) {
            // Any other ImageConfig implementation fails this cast.
            imageConfigGlide = (ImageConfigGlide) imageConfig;
        }

        switch (getUriType(url)) {
            case UriType.NETWORK:
                load(url, target, imageConfigGlide);
                break;
            case UriType.FILE_PATH:
                load(new File(url), target, imageConfigGlide);
                break;
            // Digits-only strings are read as resource ids, e.g. "123" becomes 123; a value too
            // large for int makes parseInt throw, and resId stays 0.
            case UriType.RES_ID_STRING:
                Integer resId = 0;
                try {
                    resId = Integer.parseInt(url);
                } catch (Exception e) {
                }
                load(resId, target, imageConfigGlide);
                break;
            // Null, empty and unmatched strings, such as one starting with "content:", are handed
            // to Glide unchanged.
            default:
                load(url, target, imageConfigGlide);
        }

    }

    @Override
    public void clear(@NonNull View view) {
        // Off the main thread the application context is used instead of the view's; the drawable
        // is then set to null so the old image does not stay shown.
        GlideApp.with(isUIThread() ? view.getContext() : view.getContext().getApplicationContext()).clear(view);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }

    @Override
    public void pause(Context context) {
        GlideApp.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        GlideApp.with(context).resumeRequests();
    }

    private void load(Object model, View view, ImageConfigGlide imageConfigGlide) {
        // Only an ImageView target is configured and started; for any other view the request built
        // here is dropped.
        GlideRequest<Drawable> request = GlideApp.with(isUIThread() ? view.getContext() : view.getContext().getApplicationContext()).load(model);
        if (view instanceof ImageView) {
            ImageView target = (ImageView) view;

            if (imageConfigGlide == null) {
                imageConfigGlide = mConfig;
            }

            // Order matters: the request keeps the last placeholder or error set, so a drawable
            // resource overrides a color, and the transformed versions further down override both
            // when they can be built.
            if (imageConfigGlide.getPlaceholderColor() != 0) {
                ColorDrawable placeholderColor = new ColorDrawable(imageConfigGlide.getPlaceholderColor());
                request.placeholder(placeholderColor);
            }

            if (imageConfigGlide.getErrorColor() != 0) {
                ColorDrawable errorColor = new ColorDrawable(imageConfigGlide.getErrorColor());
                request.error(errorColor);
            }

            if (imageConfigGlide.getPlaceholder() != 0) {
                request.placeholder(AppCompatResources.getDrawable(view.getContext(), imageConfigGlide.getPlaceholder()));
            }

            if (imageConfigGlide.getError() != 0) {
                request.error(AppCompatResources.getDrawable(view.getContext(), imageConfigGlide.getError()));
            }

            // Applied on every call, so false is also set explicitly on the request.
            request.skipMemoryCache(imageConfigGlide.isSkipMemoryCache());

            // Without the flag, Glide's default disk cache strategy stays in place.
            if (imageConfigGlide.isSkipDiskCache()) {
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
            }

            // Each transform(...) call on the request replaces the one set before, so a round
            // transform wins over circle, and both win over this custom transformation.
            if (imageConfigGlide.getTransformation() != null) {
                request.transform(imageConfigGlide.getTransformation());
            }

            // The placeholder and error drawables are rendered through the same circle transform,
            // when a size is known, so they match the image's shape.
            if (imageConfigGlide.isCircle()) {
                GlideCircleTransform transform = new GlideCircleTransform();
                request.transform(transform);
                placeholderTransform(request, view, imageConfigGlide.getPlaceholder(), imageConfigGlide.getPlaceholderColor(), imageConfigGlide.getPlaceholderSize(), transform);
                errorTransform(request, view, imageConfigGlide.getError(), imageConfigGlide.getErrorColor(), imageConfigGlide.getErrorSize(), transform);
            }

            if (imageConfigGlide.getRound() > 0) {
                GlideRoundTransform transform = new GlideRoundTransform(view.getContext(), imageConfigGlide.getRound(), imageConfigGlide.getBorderWidth(), imageConfigGlide.getBorderColor());
                request.transform(transform);
                placeholderTransform(request, view, imageConfigGlide.getPlaceholder(), imageConfigGlide.getPlaceholderColor(), imageConfigGlide.getPlaceholderSize(), transform);
                errorTransform(request, view, imageConfigGlide.getError(), imageConfigGlide.getErrorColor(), imageConfigGlide.getErrorSize(), transform);
            }

            if (imageConfigGlide.getListener() != null) {
                request.listener(imageConfigGlide.getListener());
            }

            // Always set, using the config's duration in milliseconds.
            request.transition(DrawableTransitionOptions.withCrossFade(imageConfigGlide.getCrossFadeDuration()));

            request.into(target);
        }
    }

    /**
     * Renders the resource first and then the color, so when both are set and both bitmaps can be
     * made, the color placeholder is the one kept. A null result leaves the placeholder set
     * earlier in load() untouched.
     */
    private void placeholderTransform(GlideRequest<Drawable> request, View view, @DrawableRes int drawabledId, @ColorInt int colorInt, int[] placeholderSize, Transformation<Bitmap> transformation) {

        if (drawabledId != 0) {
            BitmapDrawable bitmapDrawable = getBitmapDrawable(view, placeholderSize, AppCompatResources.getDrawable(view.getContext(), drawabledId), transformation);
            if (bitmapDrawable != null) {
                request.placeholder(bitmapDrawable);
            }
        }

        if (colorInt != 0) {
            BitmapDrawable bitmapDrawable = getBitmapDrawable(view, placeholderSize, new ColorDrawable(colorInt), transformation);
            if (bitmapDrawable != null) {
                request.placeholder(bitmapDrawable);
            }
        }
    }

    /**
     * Same steps as placeholderTransform, applied to the error drawable and errorSize.
     */
    private void errorTransform(GlideRequest<Drawable> request, View view, @DrawableRes int drawabledId, @ColorInt int colorInt, int[] errorSize, Transformation<Bitmap> transformation) {
        if (drawabledId != 0) {
            BitmapDrawable bitmapDrawable = getBitmapDrawable(view, errorSize, AppCompatResources.getDrawable(view.getContext(), drawabledId), transformation);
            if (bitmapDrawable != null) {
                request.error(bitmapDrawable);
            }
        }

        if (colorInt != 0) {
            BitmapDrawable bitmapDrawable = getBitmapDrawable(view, errorSize, new ColorDrawable(colorInt), transformation);
            if (bitmapDrawable != null) {
                request.error(bitmapDrawable);
            }
        }
    }

    /**
     * @param view              要装载图片的View
     * @param placeholderSize   备用宽高,View 的宽或高为0时使用;其中任一值为0则返回 null,不要传递 null 进来
     */
    private BitmapDrawable getBitmapDrawable(View view, int[] placeholderSize, Drawable drawable, Transformation<Bitmap> transformation) {
        // Example: a view not yet laid out reports 0 x 0, so a fallback of {120, 120} gives a 120
        // x 120 bitmap, while the default {0, 0} gives null.
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            int w = placeholderSize[0];
            int h = placeholderSize[1];
            if (w == 0 || h == 0) {
                return null;
            }
            return transformDrawable(view.getContext(), drawable, transformation, w, h);
        }
        return transformDrawable(view.getContext(), drawable, transformation, width, height);
    }


    private BitmapDrawable transformDrawable(Context mContext, Drawable drawable, Transformation<Bitmap> transformation, int width, int height) {

        // ARGB_8888 uses 4 bytes per pixel, so a 120 x 120 bitmap takes 57,600 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width,
                height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //注意这里设置正确的bound
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // Wrapped as a Resource backed by Glide's bitmap pool because Transformation takes and
        // returns Resource objects.
        Resource<Bitmap> bitmapResource = BitmapResource.obtain(bitmap, Glide.get(mContext).getBitmapPool());
        Resource<Bitmap> transform = transformation.transform(mContext, bitmapResource, width, height);
        // A transformation may return its input unchanged, so the source is recycled only when a
        // different resource came back; otherwise the bitmap about to be wrapped would be
        // released.
        if (!bitmapResource.equals(transform)) bitmapResource.recycle();
        return new BitmapDrawable(mContext.getResources(), transform.get());
    }

    /**
     * Source-only int constants naming the kinds of source that getUriType can return.
     */
    @Retention(RetentionPolicy.SOURCE)
    private static @interface UriType {
        int NONE = 0; //无效
        int NETWORK = 1; //任何网络图片
        int FILE = 2; //本地文件 URI
        int FILE_PATH = 3; //本地文件路径
        int RES_ID = 4; // int资源ID
        int RES_ID_STRING = 5; // String
    }

    /**
     * 获取uri的类型
     */
    private static
    @UriType
    int getUriType(Object model) {
        // Checks run in order: an "http" prefix, which also covers "https", then a leading path
        // separator, then digits only. Integer and File inputs map to RES_ID and FILE, and
        // anything else maps to NONE.
        if (model == null) return UriType.NONE;
        if ((model instanceof String)) {
            String url = (String) model;
            if (TextUtils.isEmpty(url)) return UriType.NONE;
            if (url.startsWith("http") || url.startsWith("https")) return UriType.NETWORK;
            if (url.startsWith(File.separator)) return UriType.FILE_PATH;
            //这里的验证有待改进
            if (TextUtils.isDigitsOnly(url))
                return UriType.RES_ID_STRING;
        }
        if ((model instanceof Integer)) {
            return UriType.RES_ID;
        }
        if (model instanceof File) {
            return UriType.FILE;
        }

        return UriType.NONE;
    }

    /**
     * @return 是否UI线程
     */
    public static boolean isUIThread() {
        // True only when the calling thread is the one bound to the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
