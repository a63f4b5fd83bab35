/*
 * Declares the contract for compressing the file at src into dest.
 */
package com.zalnolio.cchelper.b2b.compress;

public abstract class FileCompressor {
    public abstract boolean compress(String src, String dest);
}
