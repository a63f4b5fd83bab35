/*
 * Tracks the peer's navigation through the local file system as a stack of FileNode objects. The
 * first node is the root "/" and the last is the current directory. Entering a named child pushes
 * it and going up pops it, and every listing re-reads the node's children from disk. Listings are
 * encoded as a signal protocol message of type 769. The synchronized methods share one instance's
 * stack, and getCurrentPath tells DownloadManager where arriving files belong.
 */
package com.zalnolio.cchelper.b2b.upload;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.config.FileInfoFactory;

import java.io.File;
import java.util.LinkedList;

class FileBrowser {

    private static FileBrowser instance = null;

    /**
     * Never holds more than one node for a directory level. Once reset, the root stays at index 0.
     */
    private LinkedList<FileNode> pathStack = new LinkedList<FileNode>();

    private FileBrowser() {
    }


    public static FileBrowser getInstance() {
        if (instance == null) {
            instance = new FileBrowser();
        }
        return instance;
    }

    /**
     * Builds one protocol File entry per child from its name, directory flag, modification time in
     * milliseconds and size. A null list gives null rather than an empty message.
     */
    public byte[] encodeFileList(LinkedList<FileNode> children) {
        if (children == null) {
            return null;
        }

        CChelperB2BProtocol.SignalProtocol.Builder builder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        builder.setVersion(2);
        builder.setType(769);

        for (FileNode node : children) {

            String path = node.getFileName();
            boolean isFloder = node.isDirectory();
            String modifiedTime = node.getModifiedTimeText();
            long modifiedMills = node.getLastModified();
            long size = node.getFileSize();
            // Listings carry no hash, so MD5 is always sent empty.
            String md5 = "";
            CChelperB2BProtocolData.File file = FileInfoFactory.create(path, isFloder, modifiedMills, size, md5);
            builder.addFiles(file);
        }

        CChelperB2BProtocol.SignalProtocol protocol = builder.build();

        return protocol.toByteArray();
    }

    /**
     * Drops all levels, releasing their cached children, and leaves a stack holding only the root.
     */
    public synchronized void resetToRoot() {
        clearPath();
        File file = new File("/");
        if (file != null) {
            FileNode node = new FileNode(file);
            node.update();
            pathStack.add(node);
        }
    }

    /**
     * Starts at the root when nothing is open yet. Otherwise the root is listed whatever directory
     * is current, and the stack is not changed.
     */
    public synchronized byte[] getRootListing() {

        if (pathStack.isEmpty()) {
            resetToRoot();
        }

        FileNode node = pathStack.getFirst();
        return (node != null) ? (encodeFileList(node.getChildren())) : null;
    }


    /**
     * Returns null when no child of that name is a directory, so the peer gets no listing and the
     * current directory stays the same.
     */
    public synchronized byte[] enterDirectoryListing(String subDir) {
        if (enterDirectory(subDir) && !pathStack.isEmpty()) {
            FileNode node = pathStack.getLast();
            return (node != null) ? (encodeFileList(node.getChildren())) : null;
        }
        return null;
    }

    /**
     * Matches subDir by exact name among the current directory's freshly read children; files of
     * that name are skipped. subDir must not be null once the directory has children.
     */
    public synchronized boolean enterDirectory(String subDir) {
        if (pathStack.isEmpty()) {
            return false;
        }

        FileNode pathNode = pathStack.getLast();
        if (pathNode != null) {
            LinkedList<FileNode> subFileNodes = pathNode.getChildren();
            for (FileNode node : subFileNodes) {
                if (node != null && node.isDirectory() && subDir.equals(node.getFileName())) {
                    node.update();  // update the child content of sub-directory node
                    pathStack.add(node);
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized byte[] goUpListing() {
        if (goUp() && !pathStack.isEmpty()) {
            FileNode pathNode = pathStack.getLast();
            return (pathNode != null) ? (encodeFileList(pathNode.getChildren())) : null;
        }
        return null;
    }

    /**
     * Refuses at the root, so the stack never shrinks below one node.
     */
    public synchronized boolean goUp() {

        if (pathStack.isEmpty() || isAtRoot()) {
            return false;
        }

        // Release top node, then check that the parent node is a usable directory
        FileNode topNode = pathStack.removeLast();
        if (topNode != null) {
            topNode.release();
        }

        // The popped level stays popped even when this returns false because the parent no longer
        // exists or is not a directory.
        FileNode pathNode = pathStack.getLast();
        return (pathNode != null && pathNode.exists() && pathNode.isDirectory());
    }

    /**
     * Re-reads and encodes the current directory. It returns null when that directory has vanished
     * from disk.
     */
    public synchronized byte[] getCurrentListing() {
        if (hasCurrentDirectory() && !pathStack.isEmpty()) {
            FileNode pathNode = pathStack.getLast();
            return (pathNode != null) ? (encodeFileList(pathNode.getChildren())) : null;
        }
        return null;
    }

    public synchronized boolean hasCurrentDirectory() {
        if (pathStack.isEmpty()) {
            return false;
        }

        FileNode topNode = pathStack.getLast();
        return topNode != null && topNode.exists() && topNode.isDirectory();
    }


    /**
     * Gives "" when nothing is open or the current node is no longer an existing directory.
     */
    public synchronized String getCurrentPath() {
        if (!pathStack.isEmpty()) {
            FileNode topNode = pathStack.getLast();
            if (topNode != null && topNode.exists() && topNode.isDirectory()) {
                return topNode.getPath();
            }
        }
        return "";
    }

    /**
     * Each node's cached children are released before the stack is emptied.
     */
    public synchronized void clearPath() {

        if (pathStack.isEmpty()) {
            return;
        }

        for (FileNode node : pathStack) {
            if (node != null) {
                node.release();
            }
        }
        pathStack.clear();
    }

    /**
     * True only for a stack holding exactly the root, so an empty stack is not at the root.
     */
    public boolean isAtRoot() {
        return pathStack.size() == 1;
    }
}
