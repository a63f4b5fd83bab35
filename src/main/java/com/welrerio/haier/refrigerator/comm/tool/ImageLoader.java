/*
 * Loads food pictures from the app's assets and keeps the decoded bitmaps in a process-wide LRU
 * memory cache keyed by asset path, such as "640/12_640.jpg". initCache preloads every food in a
 * map synchronously on the caller's thread. loadBitmap either serves a cache hit at once or shows
 * a placeholder and decodes on an AsyncTask. Both paths store under the same path key, so a
 * preloaded bitmap later answers getImageBitmap without reading the asset again. The single shared
 * instance keeps the context from the first getInstance call.
 */
package com.welrerio.haier.refrigerator.comm.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.welrerio.haier.refrigerator.domain.food.FoodDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.ViewTool;
import com.galdarix.uhome.appliance.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageLoader {

    private static ImageLoader mInstance;

    private static LruCache<String, Bitmap> mMemoryCache;
    private Context ctx;
    ViewTool viewTool;
    private boolean lock;

    private final String IMAGE_CONSTRUCT = "640";

    private ImageLoader(Context context) {
        // The cache budget is in kilobytes: with a 256 MB heap, maxMemory/1024 gives 262144 KB,
        // and a fifth of that is 52428 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // 取可用内存的1/5作为缓存
        final int cacheSize = maxMemory / 5;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes are reported in KB to match the budget's unit; a 640×640 ARGB_8888 bitmap
                // counts as 640*640*4/1024 = 1600 KB.
                return bitmap.getByteCount() / 1024;
            }
        };
        ctx = context;
        viewTool = new ViewTool(ctx);
    }

    public static ImageLoader getInstance(Context context) {
        if (mInstance == null) mInstance = new ImageLoader(context);

        return mInstance;
    }

    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // The first stored bitmap wins: an existing key is never overwritten, and null keys or
        // null bitmaps from failed decodes are skipped.
        if (getBitmapFromMemCache(key) == null && null != bitmap && null != key) {
            mMemoryCache.put(key, bitmap);
        }
    }

    private Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    public void initCache(HashMap<Integer, FoodDomain> foodDomains) {
        for (FoodDomain foodDomain : foodDomains.values()) {
            String filePath = IMAGE_CONSTRUCT + "/" + foodDomain.id + "_640.jpg";
            Bitmap bitmap = null;
            try {
                // A missing asset throws IOException, which is caught below, so one absent picture
                // skips only that food and the loop goes on.
                BufferedInputStream bis = new BufferedInputStream(ctx.getAssets().open(filePath));
                try {
                    // A decode error leaves bitmap null, so nothing is cached for that path; the
                    // stream is closed either way.
                    bitmap = viewTool.decodeBitmap(readStream(bis));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bis.close();
                }
                addBitmapToMemoryCache(filePath, bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; it does not close the stream,
     * which stays the caller's job.
     */
    public byte[] readStream(InputStream is) throws Exception {
        byte[] bytes = new byte[1024];
        int leng = -1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((leng = is.read(bytes)) != -1) {
            baos.write(bytes, 0, leng);
        }
        return baos.toByteArray();
    }

    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView imgView;

        public BitmapWorkerTask(ImageView imageView) {
            imgView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                BufferedInputStream bis = new BufferedInputStream(ctx.getAssets().open(params[0]));
                try {
                    bitmap = BitmapFactory.decodeStream(bis);
                } finally {
                    bis.close();
                }
                addBitmapToMemoryCache(String.valueOf(params[0]), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // On failure nothing is set, so the placeholder that loadBitmap showed stays visible.
            if (null == result) {
                super.onPostExecute(result);
            } else {
                imgView.setImageBitmap(result);
            }
        }

    }

    public void loadBitmap(String filePath, ImageView imageView) {
        String imageKey = filePath;
        Bitmap bitmap = getBitmapFromMemCache(imageKey);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The placeholder is shown at once. Two misses for the same path before the first task
            // finishes decode the picture twice, and the cache keeps the first result.
            imageView.setImageResource(R.drawable.food_picture_load);
            BitmapWorkerTask task = new BitmapWorkerTask(imageView);
            task.execute(imageKey);
        }
    }


    /**
     * 根据食材ID加载对应的图片
     *
     * @param id 食材ID
     * @param imageView
     */
    public void getImageBitmap(int id, ImageView imageView) {
        // For id 12 this builds "640/12_640.jpg", the same key that initCache uses.
        String filePath = IMAGE_CONSTRUCT + "/" + id + "_640.jpg";
        loadBitmap(filePath, imageView);

    }

}
