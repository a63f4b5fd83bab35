/*
 * Banner ImageLoader that lets Glide load any path into the view, using the application context so
 * loads aren't bound to an activity lifecycle.
 */
package com.hs.zhenweilib;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);

    }
}
