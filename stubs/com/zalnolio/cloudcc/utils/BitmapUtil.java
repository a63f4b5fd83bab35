// Stand-in for the remote-assistance vendor's native frame comparer (JNI, not in the tree and served
// by no registry), written in Java from how ScreenStreamer uses it.
package com.zalnolio.cloudcc.utils;

public class BitmapUtil {

    /**
     * Compares the last sent frame (sent) with a new capture (fresh), both rows of rowStride ints,
     * width x height in size. For each quadrant (top-left, top-right, bottom-left, bottom-right)
     * loc gets the changed area as left, top, right, bottom (inclusive), or four -1 when nothing
     * changed there. Afterwards sent holds the new capture.
     */
    public static void compimage(int[] sent, int[] fresh, int width, int height, int rowStride, int[] loc) {
        int halfW = width >> 1;
        int halfH = height >> 1;
        int columns = Math.min(width, rowStride);
        for (int q = 0; q < 4; q++) {
            int x0 = (q & 1) == 0 ? 0 : halfW;
            int x1 = (q & 1) == 0 ? halfW : columns;
            int y0 = q < 2 ? 0 : halfH;
            int y1 = q < 2 ? halfH : height;
            int left = -1, top = -1, right = -1, bottom = -1;
            for (int y = y0; y < y1; y++) {
                int row = y * rowStride;
                for (int x = x0; x < Math.min(x1, columns); x++) {
                    if (sent[row + x] != fresh[row + x]) {
                        if (left == -1 || x < left) {
                            left = x;
                        }
                        if (x > right) {
                            right = x;
                        }
                        if (top == -1) {
                            top = y;
                        }
                        bottom = y;
                    }
                }
            }
            loc[q * 4] = left;
            loc[q * 4 + 1] = top;
            loc[q * 4 + 2] = right;
            loc[q * 4 + 3] = bottom;
        }
        System.arraycopy(fresh, 0, sent, 0, Math.min(fresh.length, sent.length));
    }
}
