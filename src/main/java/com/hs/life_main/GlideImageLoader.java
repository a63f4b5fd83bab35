/*
 * Adapts the banner library's image loading to Glide, loading each path with the application
 * context and drawing it into the given ImageView.
 */
package com.hs.life_main;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(path)
                .into(imageView);
    }


}
