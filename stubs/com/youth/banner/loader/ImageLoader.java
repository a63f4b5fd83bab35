// Stand-in for youth banner 1.4.x (com.youth.banner.loader.ImageLoader): the app's code that shows one image of the
// banner in an ImageView that the loader makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
