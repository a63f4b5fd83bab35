package com.hs.zhidaokeyboard.keyboards.keyboardutil;

import java.io.File;

/**
 * The voice recordings of the input panel.
 */
public class KeyboardFileUtil {

    /** Throws away the recording at path (cancelled or sent); a null or empty path does nothing. */
    public static void resetDir(String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
