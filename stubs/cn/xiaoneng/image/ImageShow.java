// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the image loader for avatars. It shows the loading image at
// once, fetches the URL (or reads the local file) off the main thread and shows the result, or the
// failure image when nothing can be loaded.
package cn.xiaoneng.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageShow {

    private static ImageShow sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);

    private ImageShow() {
    }

    public static synchronized ImageShow getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageShow();
        }
        return sInstance;
    }

    /**
     * @param type         display style requested by the caller (the images are shown as given)
     * @param localPath    a file to show instead of downloading, or null
     * @param url          the image address, or null
     * @param imageView    the target view
     * @param defaultImage a bitmap to show while loading, or null to use loadingResId
     * @param loadingResId shown while loading
     * @param failedResId  shown when nothing could be loaded
     * @param handler      not used by this stand-in, may be null
     */
    public void DisplayImage(int type, String localPath, final String url, final ImageView imageView,
                             Bitmap defaultImage, int loadingResId, final int failedResId, Handler handler) {
        if (imageView == null) {
            return;
        }
        if (defaultImage != null) {
            imageView.setImageBitmap(defaultImage);
        } else if (loadingResId != 0) {
            imageView.setImageResource(loadingResId);
        }
        final String path = localPath;
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(url)) {
            if (failedResId != 0) {
                imageView.setImageResource(failedResId);
            }
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = TextUtils.isEmpty(path) ? download(url) : BitmapFactory.decodeFile(path);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else if (failedResId != 0) {
                            imageView.setImageResource(failedResId);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
