/*
 * Renders text as a QR code image with ZXing and Android bitmaps, and either saves it as a JPEG
 * file or returns it as a Bitmap. Both public methods run the same steps. They encode the text
 * into a BitMatrix with UTF-8, high error correction and a one-module margin, then trim the
 * surrounding white with deleteWhite. Next they turn each module into an opaque black or white
 * pixel, and they can overlay a centred logo with addLogo. Because of the trim, the image is
 * usually smaller than the requested widthPix by heightPix.
 */
package com.smart.haier.zhenwei.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        try {
            // Null or empty text returns false at once, so no encoding is tried and no file is
            // written.
            if (content == null || "".equals(content)) {
                return false;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H is ZXing's highest error-correction level, so a code partly covered by the centre
            // logo can still be read.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Trimming changes the size: a 300 by 300 request whose black area is 280 wide
            // starting at (10, 10) becomes a 281 by 281 matrix, and all later sizes come from this
            // result.
            bitMatrix = deleteWhite(bitMatrix);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so (x, y) sits at y * width + x, matching the
                    // stride of width passed to setPixels below; set modules become opaque black
                    // and the rest opaque white.
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap cdBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            cdBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBm != null) {
                // addLogo returns a new bitmap, or null if drawing failed or the code had zero
                // size; that null is reported as false just below.
                cdBitmap = addLogo(cdBitmap, logoBm);
            }
            // 以JPEG格式保存到文件
            if (cdBitmap == null) {
                return false;
            }
            // try-with-resources closes the stream on every path. compress at quality 100 returns
            // whether the JPEG was written. A path that cannot be opened throws
            // FileNotFoundException, which is caught below as an IOException.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return cdBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pipeline as createQRImage, but it hands back the bitmap instead of writing it; empty
     * text, an exception during encoding or drawing, or a null from addLogo all end in null.
     */
    public static Bitmap createQRImageBitmap(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            bitMatrix = deleteWhite(bitMatrix);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap cdBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            cdBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBm != null) {
                cdBitmap = addLogo(cdBitmap, logoBm);
            }
            if (cdBitmap != null) {
                return cdBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * 去白边
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        // getEnclosingRectangle gives {left, top, width, height} of the black modules. The result
        // is one pixel wider and taller, so its last column and row are copied from just outside
        // that rectangle, which the one-module margin keeps inside the matrix.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap cdBitmap, Bitmap logoBm) {
        if (cdBitmap == null) {
            return null;
        }
        if (logoBm == null) {
            return cdBitmap;
        }

        //获取图片的宽高
        int width = cdBitmap.getWidth();
        int height = cdBitmap.getHeight();
        int logoWidth = logoBm.getWidth();
        int logoHeight = logoBm.getHeight();

        if (width == 0 || height == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return cdBitmap;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = width * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(cdBitmap, 0, 0, null);
            // Scaling about the centre keeps the centre point fixed, so the logo drawn at its
            // unscaled centred offset still lands in the middle of the code after shrinking.
            canvas.scale(scaleFactor, scaleFactor, width / 2, height / 2);
            //绘制logo图标
            canvas.drawBitmap(logoBm, (width - logoWidth) / 2, (height - logoHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null, which both callers treat as failure.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
