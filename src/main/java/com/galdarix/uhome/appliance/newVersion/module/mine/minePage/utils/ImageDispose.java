/*
 * Converts image data between forms: draining an input stream into a byte array, encoding a Bitmap
 * as PNG bytes, and writing a byte array to a file path. The three static helpers share no state
 * and can be called in any order. readStream closes the stream it is given. getFileFromBytes
 * catches write errors and only prints their stack traces.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageDispose {

    /**
     * 读取数据流
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Reads in 1024-byte chunks until read returns -1, appending only the len bytes actually
        // filled each time.
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            // The input stream is closed even when a read throws, so the caller must not reuse it
            // afterwards.
            inStream.close();
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        return data;
    }

    /**
     * Bitmap 2 byte
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole bitmap is encoded as PNG into memory, so the array grows with the image size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * byte 2 File
     */
    public static File getFileFromBytes(byte[] bytes, String filePath) {
        BufferedOutputStream stream = null;
        File file = null;
        try {
            // A null filePath throws here before file is assigned, so the method then returns
            // null.
            file = new File(filePath);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);

            stream.write(bytes);
        } catch (Exception e) {
            // Errors from opening or writing are only printed; the File is still returned and may
            // name a missing or partly written file.
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }
}
