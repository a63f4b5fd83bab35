package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Loads a picture file for an image view off the main thread, scaled down to about a third of
 * the screen width (the size of a picture tile), and hands it to the callback on the main thread.
 */
public class Util {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public Util(Context context) {
        mContext = context;
    }

    public void imgExcute(final ImageView imageView, final ImgCallBack callBack, final String path) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final int target = Math.max(1, metrics.widthPixels / 3);
        new Thread() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                while (options.outWidth / (sample * 2) >= target && options.outHeight / (sample * 2) >= target) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.resultImgCall(imageView, bitmap);
                        }
                    });
                }
            }
        }.start();
    }
}
