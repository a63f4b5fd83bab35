/*
 * File helpers that swallow errors: failures are printed and turned into no effect or a null
 * result, and every stream opened is closed through closeGracefully in a finally block.
 */
package com.hs.utils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作工具
 */
public class IOUtils {

    /**
     * 安全的关闭一个打开的文件流
     */
    public static void closeGracefully(Closeable c) {
        // A null stream is allowed, so finally blocks can call this even when opening failed.
        if (null == c) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写数据到文件中
     */
    public static void writeFile(File file, byte[] value) {
        DataOutputStream dos = null;
        try {
            // FileOutputStream truncates an existing file, so value replaces the whole content.
            dos = new DataOutputStream(new FileOutputStream(file));
            dos.write(value);
            dos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGracefully(dos);
        }
    }

    /**
     * 从文件中读取一个字符串
     */
    public static String readFile(File file) {
        // Missing files and directories give null without any attempt to open them.
        if (!file.exists() || file.isDirectory()) {
            return null;
        }
        DataInputStream dis = null;
        String str = null;
        try {
            dis = new DataInputStream(new FileInputStream(file));
            // readUTF reads a 2-byte length followed by modified UTF-8, the format
            // DataOutputStream.writeUTF produces, and returns only that one string; any read error
            // leaves str null.
            str = dis.readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGracefully(dis);
        }
        return str;
    }

}
