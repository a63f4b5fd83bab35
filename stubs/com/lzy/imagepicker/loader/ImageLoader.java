// Stand-in for ImagePicker (com.lzy.imagepicker.loader.ImageLoader): the app's code that shows an image file in an
// ImageView of the picker's screens, at about the given size.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
