package com.galdarix.uhome.appliance.newVersion.module.messageboard.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.galdarix.uhome.appliance.newVersion.HaierApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 留言板图片工具：给留言图片加相框，把图片存成本地文件
 */
public class MsgUtil {

    /** 相框留白（像素） */
    private static final int FRAME_PADDING = 12;

    /**
     * 把图片画进相框
     *
     * @param bitmap      原图
     * @param frameRes    相框资源
     * @param type        1：本地原图，按显示高度缩放；0：服务器图片，原样放入
     * @param displaySize 显示大小 {宽, 高}
     * @return 加框后的图片，原图为空时返回空
     */
    public static Bitmap addBigFrame(Bitmap bitmap, int frameRes, int type, int[] displaySize) {
        if (bitmap == null) {
            return null;
        }
        Bitmap content = bitmap;
        if (type == 1 && displaySize != null && displaySize.length > 1 && displaySize[1] > 0
                && bitmap.getHeight() > 0) {
            int height = displaySize[1] - 2 * FRAME_PADDING;
            if (height > 0) {
                int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
                content = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        int width = content.getWidth() + 2 * FRAME_PADDING;
        int height = content.getHeight() + 2 * FRAME_PADDING;
        Bitmap framed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        Drawable frame = ContextCompat.getDrawable(HaierApp.getContext(), frameRes);
        if (frame != null) {
            frame.setBounds(new Rect(0, 0, width, height));
            frame.draw(canvas);
        }
        canvas.drawBitmap(content, FRAME_PADDING, FRAME_PADDING, null);
        return framed;
    }

    /**
     * 把图片存成 JPEG 文件
     *
     * @param bitmap   图片
     * @param fileName 文件名
     * @return 文件的绝对路径，保存失败时返回空
     */
    public static String saveFile(Bitmap bitmap, String fileName) {
        File dir = new File(HaierApp.getContext().getExternalCacheDir() != null
                ? HaierApp.getContext().getExternalCacheDir() : HaierApp.getContext().getCacheDir(), "msgboard");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
