package com.hs.net.cache;

import org.loader.glin.cache.ICacheProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps response bodies as JSON files under cacheRoot, one per request key, for expired ms.
 * Subclasses parse a cached body for their server type (get) and name the request parameters
 * that make up the key (getParamsEigen).
 */
public abstract class JsonCacheProvider implements ICacheProvider {

    private final File mRoot;
    private final long mExpired;

    public JsonCacheProvider(String cacheRoot, long expired) {
        mRoot = new File(cacheRoot);
        mExpired = expired;
    }

    /**
     * Stores the body for the key.
     */
    @Override
    public void put(String key, String json) {
        if (json == null) {
            return;
        }
        if (!mRoot.exists() && !mRoot.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write(json.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The cached body for the key; throws when there is none or it is older than expired.
     */
    protected String readJSON(String key) throws IOException {
        File file = file(key);
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > mExpired) {
            throw new IOException("no cache for " + key);
        }
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            close(in);
        }
    }

    private File file(String key) {
        return new File(mRoot, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(key.hashCode());
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
