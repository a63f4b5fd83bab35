/*
 * Static stream helpers for closing quietly, reading a byte stream into a String and writing a
 * String as bytes in a given charset. Reading goes through copy, copyCapped, copyLong and
 * copyBuffered, which decode through an InputStreamReader and pump chars in 4096-char chunks into
 * a StringBuilderWriter. Charsets.toCharset resolves the charset argument. The class also caches
 * the platform file separator and line separator.
 */
package com.galdarix.analytics.common.io;

import com.galdarix.analytics.common.io.buffer.StringBuilderWriter;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public class IoUtils {
    public static void closeQuietly(InputStream closeable) {
        closeQuietly((Closeable) closeable);
    }

    public static void closeQuietly(OutputStream closeable) {
        closeQuietly((Closeable) closeable);
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so callers can use this in
     * finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static String readToString(InputStream target, Charset encoding) throws IOException {
        StringBuilderWriter sw = new StringBuilderWriter();
        copy(target, sw, encoding);
        return sw.toString();
    }

    public static void writeString(String value, OutputStream output, Charset encoding) throws IOException {
        if (value != null) {
            output.write(value.getBytes(Charsets.toCharset(encoding)));
        }
    }

    public static void copy(InputStream input, Writer output, Charset charset) throws IOException {
        copyCapped(new InputStreamReader(input, Charsets.toCharset(charset)), output);
    }

    public static int copyCapped(Reader input, Writer output) throws IOException {
        long count = copyLong(input, output);
        // A count above Integer.MAX_VALUE, e.g. 2147483648 chars, yields -1 instead of a wrapped
        // negative count; the data is still copied in full.
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLong(Reader input, Writer output) throws IOException {
        return copyBuffered(input, output, new char[4096]);
    }

    public static long copyBuffered(Reader input, Writer output, char[] buffer) throws IOException {
        long count = 0;
        while (true) {
            // Loops until read returns -1; the buffer is reused on each pass and only its first n
            // chars are written.
            int n = input.read(buffer);
            if (-1 == n) {
                return count;
            }
            output.write(buffer, 0, n);
            count += (long) n;
        }
    }

    public static final char separator;

    static {
        separator = File.separatorChar;
    }

    public static final String LINE_SEPARATOR;

    static {
        // Derived by printing an empty line into an in-memory writer, which yields the line
        // terminator that PrintWriter uses on this platform.
        StringBuilderWriter buf = new StringBuilderWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        LINE_SEPARATOR = buf.toString();
        out.close();
    }
}
