package com.zalnolio.cchelper.b2b.camera;

import android.hardware.Camera;
import android.hardware.Camera.Size;

import com.zalnolio.cchelper.utils.Logger;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Camera helper.
 */
class CameraHelper {
    private static CameraHelper instance = null;

    private SizeComparator sizeComparator = new SizeComparator();

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        synchronized (CameraHelper.class) {
            if (instance == null)
                instance = new CameraHelper();
            return instance;
        }
    }

    /**
     * find the preview size closest to screen
     */
    public Size getPropPreviewSize(List<Size> previewSizes, int screenWidth, int screenHeight) {
        // Sorts the given list in place. Camera sizes are landscape, so a size covers the screen
        // when its width is at least the screen height and its height at least the screen width.
        if (null == previewSizes || previewSizes.size() == 0) {
            return null;
        }
        Collections.sort(previewSizes, sizeComparator);
        Size retSize = null;
        Size tempSize = null;
        double similarity = 0.0;
        double minSimilarity = Double.MAX_VALUE;
        for (Iterator<Size> iterator = previewSizes.iterator(); iterator.hasNext();) {
            tempSize = iterator.next();
            // camera sizes are landscape, so width is matched against the screen height
            if (tempSize == null || tempSize.width < screenHeight || tempSize.height < screenWidth) {
                continue;
            }
            similarity = Math.abs(tempSize.height / (double) screenWidth
                    - tempSize.width / (double) screenHeight);
            Logger.dt("CameraPreview", "getPropPreviewSize previewSizes:width = " + tempSize.width
                    + " height = " + tempSize.height + ", similarity = " + similarity
                    + ", minSimilarity = " + minSimilarity);
            // The first covering size in sort order always wins, since any similarity beats
            // Double.MAX_VALUE and the loop then stops; the ratio is only logged.
            if (similarity < minSimilarity) {
                retSize = tempSize;
                minSimilarity = similarity;
                break;
            }
        }
        if (retSize == null) {
            // When no size covers the screen, the last size in sort order is used.
            retSize = previewSizes.get(previewSizes.size() - 1);
        }
        return retSize;
    }

    /**
     * find the picture size closest to screen
     */
    public Size getPropPictureSize(List<Size> photoSizes, int screenWidth, int screenHeight) {
        if (null == photoSizes || photoSizes.size() == 0) {
            return null;
        }
        Collections.sort(photoSizes, sizeComparator);
        Size retSize = null;
        Size tempSize = null;
        double similarity = 0.0;
        double minSimilarity = Double.MAX_VALUE;
        // Every covering size is compared, and ties keep the earlier one. For a 1080x1920 screen,
        // 1920x1080 scores 0 and 4000x3000 scores about 0.69.
        for (Iterator<Size> iterator = photoSizes.iterator(); iterator.hasNext();) {
            tempSize = iterator.next();
            if (tempSize != null && tempSize.width >= screenHeight && tempSize.height >= screenWidth) {
                similarity = Math.abs(tempSize.height / (double) screenWidth
                        - tempSize.width / (double) screenHeight);
                if (similarity < minSimilarity) {
                    retSize = tempSize;
                    minSimilarity = similarity;
                }
            }
        }
        if (retSize == null) {
            retSize = photoSizes.get(photoSizes.size() - 1);
        }
        return retSize;

    }

    /**
     * print preview size
     */
    public void logPreviewSizes(Camera.Parameters cameraParameters) {
        List<Size> previewSizes = cameraParameters.getSupportedPreviewSizes();
        for (int i = 0; i < previewSizes.size(); i++) {
            Size tempSize = previewSizes.get(i);
            Logger.dt("CameraPreview", "previewSizes:width = " + tempSize.width + " height = "
                    + tempSize.height);
        }
    }

    /**
     * print picture size
     */
    public void logPictureSizes(Camera.Parameters cameraParameters) {
        List<Size> pictureSizes = cameraParameters.getSupportedPictureSizes();
        for (int i = 0; i < pictureSizes.size(); i++) {
            Size tempSize = pictureSizes.get(i);
            Logger.dt("CameraPreview", "pictureSizes:width = " + tempSize.width + " height = "
                    + tempSize.height);
        }
    }

    public class SizeComparator implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            return compareSizes(lhs, rhs);
        }

        /**
         * Orders by width, then by height; returns -1 when lhs is no larger in either dimension.
         */
        public int compareSizes(Size lhs, Size rhs) {
            return lhs.width != rhs.width ? (lhs.width < rhs.width ? -1 : 1)
                    : lhs.height == rhs.height ? 0 : lhs.height < rhs.height ? -1 : 1;
        }

    }

    /**
     * rotate frame to 90 angle
     */
    public synchronized byte[] rotateNV21(byte[] data, int imageWidth, int imageHeight) {
        // Synchronized, so concurrent encode threads rotate one at a time. The output is a full
        // NV21 frame: 1280x720 gives 921,600 luma plus 460,800 chroma bytes. Dimensions must be
        // even, and data must be at least that long.
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        // Turns luma 90 degrees clockwise: each source column, read bottom to top, becomes an
        // output row.
        for (int x = 0; x < imageWidth; x++) {
            for (int y = imageHeight - 1; y >= 0; y--) {
                yuv[i] = data[y * imageWidth + x];
                i++;
            }
        }
        // Writes chroma from the end backwards, one V/U pair per step, keeping each pair's byte
        // order.
        i = imageWidth * imageHeight * 3 / 2 - 1;
        for (int x = imageWidth - 1; x > 0; x = x - 2) {
            for (int y = 0; y < imageHeight / 2; y++) {
                yuv[i] = data[(imageWidth * imageHeight) + (y * imageWidth) + x];
                i--;
                yuv[i] = data[(imageWidth * imageHeight) + (y * imageWidth) + (x - 1)];
                i--;
            }
        }
        return yuv;
    }
}
