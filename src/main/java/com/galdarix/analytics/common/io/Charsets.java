package com.galdarix.analytics.common.io;

import java.nio.charset.Charset;

public class Charsets {
    /** The given charset, or the platform default where none is given. */
    public static Charset toCharset(Charset charset) {
        return charset == null ? Charset.defaultCharset() : charset;
    }
}
