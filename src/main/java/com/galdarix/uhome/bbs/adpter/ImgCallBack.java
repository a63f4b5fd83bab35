package com.galdarix.uhome.bbs.adpter;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a picture that Util.imgExcute has loaded for an image view.
 */
public interface ImgCallBack {
    void resultImgCall(ImageView imageView, Bitmap bitmap);
}
