/*
 * Android file helpers that read a whole file into memory, write bitmaps as JPEG files, and create
 * uniquely named temporary files in a given directory or in the app cache. saveJpeg takes its size
 * limit from FileUploader.defaultMaxBytes. The other helpers log through Logger and find the cache
 * folder through StorageUtils. The camera folder path is built once and then kept in a static
 * field.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Returns the whole contents of the file. Returns null if the file cannot be opened or a read
     * fails, and the error is only printed.
     */
    public static byte[] readFile(File file) {
        FileInputStream is = null;
        byte[] bytes = null;
        ByteArrayOutputStream out = null;
        try {
            is = new FileInputStream(file);
            out = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            // read returns how many bytes it actually filled, so only b[0..n) is copied, and -1
            // marks the end of the file.
            while ((n = is.read(b)) != -1) {
                out.write(b, 0, n);
            }
            bytes = out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    public static void saveJpeg(Bitmap bitmap, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first attempt uses quality 80. Each pass of the loop below lowers it by 10 (80, 70,
        // 60, ...) while the encoded size is still above FileUploader.defaultMaxBytes.
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // lower the quality until the encoded image fits the size limit
        while (out.toByteArray().length > FileUploader.defaultMaxBytes) {
            // reset discards the earlier attempt, so the length check sees only the newest
            // encoding.
            out.reset();
            quality = quality - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(out.toByteArray());
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates dirPath and any missing parents first. File.createTempFile builds a unique name from
     * the appfile prefix and the dot-joined suffix, and null is returned if that fails.
     */
    public static File createTempFile(String dirPath, String suffix) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = null;
        try {
            file = File.createTempFile("appfile", "." + suffix, dir);
            Logger.d("create tempFile:" + file.getAbsolutePath());
        } catch (IOException e) {
            file = null;
        }
        return file;
    }

    public static File createImageTempFile(Context context, String suffix) {
        // Prefers an images subfolder of the app cache directory. It falls back to the cache
        // directory itself when that subfolder neither exists nor can be created.
        File dir = new File(StorageUtils.getCacheDirectory(context)
                .getAbsolutePath() + "/images/");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = StorageUtils.getCacheDirectory(context);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = null;
        try {
            file = File.createTempFile("appfile", "." + suffix, dir);
            Logger.d("create tempFile:" + file.getAbsolutePath());
        } catch (IOException e) {
            Logger.d("create tempFile error:" + e.getMessage());
        }
        // The result is null when creation failed, and the error message has been logged.
        return file;
    }

    /**
     * SD卡的根目录
     **/
    private static final File externalStorageDir = Environment.getExternalStorageDirectory();

    /**
     * Stays empty until getCameraDir first runs, and after that holds the camera folder path, so
     * the folder is only checked and created on the first call.
     */
    private static String cameraDirPath = "";

    private static String getCameraDir() {
        if (cameraDirPath.equals("")) {
            // mkdir creates only the last path level, so the external storage root must already
            // exist for the folder to be made.
            cameraDirPath = externalStorageDir.getAbsolutePath() + "/" + "camera1";
            File file = new File(cameraDirPath);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        return cameraDirPath;
    }

    /**
     * Writes the bitmap at JPEG quality 100 to a file named after the current time in
     * milliseconds. Returns true only when compress and flush both finish without an exception.
     */
    public static boolean saveBitmap(Bitmap bitmap) {
        boolean result = false;
        String dirName = getCameraDir();
        if (TextUtils.isEmpty(dirName))
            return result;
        long time = System.currentTimeMillis();
        String jpegName = dirName + "/" + time + ".jpg";
        Logger.dt("FileUtil", "saveBitmap:jpegName = " + jpegName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(jpegName);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            result = true;
            Logger.dt("FileUtil", "saveBitmap success");
        } catch (Exception e) {
            Logger.dt("FileUtil", "saveBitmap failed : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


}
