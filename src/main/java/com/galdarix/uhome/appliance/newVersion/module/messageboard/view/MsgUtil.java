package com.galdarix.uhome.appliance.newVersion.module.messageboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.util.BitmapUtils;

import java.io.File;

/**
 * Helpers for the pictures of the fridge message board.
 */
public class MsgUtil {

    /** Width of the frame drawn around a picture, and the extra width on its speaker's side. */
    private static final int FRAME = 6;
    private static final int SIDE = 12;

    /**
     * Draws the picture inside the frame drawable frameRes, scaled to the row height
     * displaySize[1]. side 1 puts the frame's wide edge on the right (a message from this phone),
     * 0 on the left (a message from the fridge).
     */
    public static Bitmap addBigFrame(Bitmap src, int frameRes, int side, int[] displaySize) {
        if (src == null) {
            return null;
        }
        int height = displaySize != null && displaySize[1] > 0 ? displaySize[1] : src.getHeight();
        int innerHeight = Math.max(1, height - 2 * FRAME);
        int innerWidth = Math.max(1, src.getWidth() * innerHeight / Math.max(1, src.getHeight()));
        int width = innerWidth + 2 * FRAME + SIDE;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Context context = HaierApp.getContext();
        Drawable frame = ContextCompat.getDrawable(context, frameRes);
        if (frame != null) {
            frame.setBounds(0, 0, width, height);
            frame.draw(canvas);
        }
        int left = side == 1 ? FRAME : FRAME + SIDE;
        canvas.drawBitmap(src, null, new Rect(left, FRAME, left + innerWidth, FRAME + innerHeight), null);
        return result;
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the app's image folder and returns its path.
     */
    public static String saveFile(Bitmap bitmap, String fileName) {
        File file = new File(BitmapUtils.getFile("image").getParentFile(), fileName);
        return BitmapUtils.saveToFile(bitmap, file).getPath();
    }
}
