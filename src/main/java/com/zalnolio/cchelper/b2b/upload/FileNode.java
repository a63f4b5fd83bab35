/*
 * Wraps one File and caches its visible children as FileNode objects, which update rebuilds from
 * disk. Names starting with a dot are left out. getChildren calls update on every call, so
 * listings always reflect the disk at that moment. Each method locks its own node.
 */
package com.zalnolio.cchelper.b2b.upload;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

class FileNode {

    private File file;

    /**
     * Filled only by update and emptied by release; never shared directly with callers.
     */
    private LinkedList<FileNode> children = new LinkedList<FileNode>();

    /**
     * A null file is rejected here, so the null branches in the getters below never run for nodes
     * built by this constructor.
     */
    public FileNode(File file) {
        if (file == null) {
            throw new NullPointerException();
        }
        this.file = file;
    }

    public synchronized String getPath() {
        return file != null ? file.getPath() : null;
    }

    public synchronized String getFileName() {
        return file != null ? file.getName() : "";
    }

    /**
     * Formats in the device's default time zone with a new formatter on each call.
     */
    public synchronized String getModifiedTimeText() {
        if (file != null) {
            long ms = file.lastModified();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(ms));
        }
        return "";
    }

    public synchronized long getLastModified() {
        return file != null ? file.lastModified() : 0;
    }

    public synchronized long getFileSize() {
        return file != null ? file.length() : 0;
    }

    public synchronized boolean isDirectory() {
        return file != null ? file.isDirectory() : false;
    }

    public synchronized boolean exists() {
        return file != null ? file.exists() : false;
    }

    /**
     * Returns a shallow copy, so callers can iterate after the lock is released while later
     * updates clear and refill the cached list.
     */
    public synchronized LinkedList<FileNode> getChildren() {
        update();
        return (LinkedList<FileNode>) children.clone();
    }

    public synchronized void release() {
        children.clear();
    }

    public synchronized void update() {

        release();  // Release current child nodes for rebuild
        // A node that is missing or is a plain file ends up with no children.
        if (file.exists() && file.isDirectory()) {
            File[] childDirs = file.listFiles(new VisibleFileFilter());
            // listFiles returns null when the directory cannot be read; the node then keeps an
            // empty list.
            if (childDirs == null) {
                return;
            }
            // Create every child node
            for (File dir : childDirs) {
                if (dir == null) {
                    continue;
                }

                FileNode dirNode = new FileNode(dir);
                children.add(dirNode);
            }
        }
    }

    /**
     * Hides entries whose names begin with a dot.
     */
    public class VisibleFileFilter implements FileFilter {

        @Override
        public boolean accept(File file) {
            return (file != null) && !file.getName().startsWith(".");
        }

    }
}
