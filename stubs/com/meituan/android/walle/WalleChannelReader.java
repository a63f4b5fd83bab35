/* Stand-in for the Walle channel reader (com.meituan.android.walle, not served by any registry):
 * reads the channel written into the APK Signing Block (id 0x71777777, a JSON object with a
 * "channel" field) of the installed APK; null when there is none. */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) return null;
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) return null;
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            String json = readChannelBlock(apk);
            if (json == null) return null;
            JSONObject object = new JSONObject(json);
            return object.has("channel") ? object.getString("channel") : null;
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile apk) throws IOException {
        long centralDirOffset = findCentralDirectoryOffset(apk);
        if (centralDirOffset < 32) return null;
        ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) return null;
        long blockStart = centralDirOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) return null;
        ByteBuffer block = read(apk, blockStart, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) return null;
        int pos = 8;
        int end = block.capacity() - 24;
        while (pos + 12 <= end) {
            long length = block.getLong(pos);
            if (length < 4 || length > end - pos - 8) return null;
            int id = block.getInt(pos + 8);
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) length - 4];
                block.position(pos + 12);
                block.get(value);
                return new String(value, Charset.forName("UTF-8"));
            }
            pos += 8 + (int) length;
        }
        return null;
    }

    private static long findCentralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        if (fileSize < 22) return -1;
        int maxComment = (int) Math.min(0xffff, fileSize - 22);
        ByteBuffer tail = read(apk, fileSize - 22 - maxComment, 22 + maxComment);
        for (int comment = 0; comment <= maxComment; comment++) {
            int eocd = tail.capacity() - 22 - comment;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == comment) {
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
