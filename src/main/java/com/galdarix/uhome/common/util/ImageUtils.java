package com.galdarix.uhome.common.util;

import android.graphics.Bitmap;

/**
 * Picture helpers.
 */
public class ImageUtils {

	/**
	 * Blurs a picture: each pixel becomes the mean of the pixels within radius of it, first along
	 * the rows, then along the columns. With canReuseInBitmap the given bitmap is changed and
	 * returned, otherwise a copy is. A radius below 1 gives the picture unchanged; null comes back
	 * when the copy cannot be made.
	 */
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (bitmap == null || radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		for (int y = 0; y < h; y++) {
			blurLine(pix, tmp, y * w, 1, w, radius);
		}
		for (int x = 0; x < w; x++) {
			blurLine(tmp, pix, x, w, h, radius);
		}
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** Mean over a window of 2*radius+1 pixels along one row or column. */
	private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
		for (int i = 0; i < length; i++) {
			int a = 0, r = 0, g = 0, b = 0, n = 0;
			for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
				int c = in[start + k * step];
				a += c >>> 24;
				r += (c >> 16) & 0xff;
				g += (c >> 8) & 0xff;
				b += c & 0xff;
				n++;
			}
			out[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
		}
	}
}
