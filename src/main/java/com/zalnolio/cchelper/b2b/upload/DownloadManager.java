/*
 * Writes file data that the peer sends in chunks, keyed by path, into files under the directory
 * FileBrowser currently shows. The first chunk for a path checks that the path resolves inside
 * that directory and creates a FileWriteTask. Later chunks go to that same task until remaining
 * reaches zero, when the task is released and dropped. Write failures are reported to the
 * FileTransferClient2 callback with code 2. The single instance owns the task map, and
 * FileTransferClient empties it through cancelAll on connect and stop.
 */
package com.zalnolio.cchelper.b2b.upload;

import com.zalnolio.cchelper.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

class DownloadManager {

    /**
     * Created lazily by getInstance on first use.
     */
    private static DownloadManager instance = null;

    /**
     * Null while no connection is attached; reports are then skipped.
     */
    private FileTransferClient2 callback;

    /**
     * Holds one task per path still receiving data. A path with no entry makes the next chunk
     * start a new task.
     */
    private HashMap<String, FileTransferTask> tasks = new HashMap<String, FileTransferTask>();

    /**
     * Forwards each task's receive count to the current callback, if any.
     */
    private FileTransferTask.ReceiveCountListener countListener = new FileTransferTask.ReceiveCountListener() {

        @Override
        public void onReceiveCount(String path, int count) {
            Logger.d("ReceviceCount " + path + ",count =" + count);
            if (callback != null) {
                callback.sendReceiveCount(path, count);
            }
        }
    };

    private DownloadManager() {

    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void setCallback(FileTransferClient2 callback) {
        this.callback = callback;
    }


    /**
     * Looks up the task for path: an existing task receives the chunk, while an unknown path
     * starts a download. isFloder, md5 and totalSize are only logged or echoed back in a failure
     * respond.
     */
    public void handleDownloadData(String path, boolean isFloder, String md5, long totalSize, long remaining, byte[] data, int version) {
        Logger.d("respondDownloadInfo " + path + "/" + isFloder + "/" + md5 + "/" + totalSize + "/" + remaining + "/" + version);

        if (tasks.containsKey(path)) {
            FileTransferTask task = tasks.get(path);
            try {
                // The version value is passed as the second argument of writeData.
                task.writeData(data, version);
            } catch (IOException e) {
                e.printStackTrace();
                // With a callback, the failure is reported and the task is dropped. Without one,
                // the task stays registered and the remaining check below still runs.
                if (callback != null) {
                    callback.sendDownloadRespond(2, path, isFloder);
                    tasks.remove(path);
                    task.release();
                    return;
                }
            }
            // remaining is the byte count still to come after this chunk, so zero marks the last
            // chunk.
            if (remaining == 0) {
                Logger.d("dong md5 =" + task.getMd5());
                tasks.remove(path);
                task.release();
            }
        } else { // No task for this path yet: start a new one.
            startDownload(path, isFloder, remaining, data, version);
        }
    }

    public void startDownload(String path, boolean isFloder, long remaining, byte[] data, int version) {
        FileTransferTask task = null;

        try {
            // A path that escapes the current directory is treated like a write failure and
            // reported with code 2.
            if (!isInsideCurrentDirectory(path)) {
                throw new IOException("Invalid file name: " + path);
            }
            task = new FileWriteTask(path);
            task.setListener(countListener);
            task.writeData(data, version);
            tasks.put(path, task);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.sendDownloadRespond(2, path, isFloder);
                return;
            }
        }

        // A file that fits in one chunk arrives with remaining 0 and is finished at once. The
        // containsKey check covers a failed start with no callback, where nothing was stored.
        if (remaining == 0 && tasks.containsKey(path)) {
            task = tasks.remove(path);
            Logger.d("dong md5 =" + task.getMd5());
            task.release();
        }
    }

    /**
     * Both paths are canonicalised, so ".." and symbolic links are resolved before comparing. For
     * example, base /sdcard/Download with path "../x" gives /sdcard/x, which does not start with
     * "/sdcard/Download/" and is rejected.
     */
    private static boolean isInsideCurrentDirectory(String path) throws IOException {
        File base = new File(FileBrowser.getInstance().getCurrentPath()).getCanonicalFile();
        File target = new File(base, path).getCanonicalFile();
        String basePath = base.getPath();
        // Without the trailing separator, a sibling such as /sdcard/Download2/x would also start
        // with /sdcard/Download.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getPath().startsWith(basePath);
    }

    /**
     * Releases every open task. With release true, it also calls delete on each task.
     */
    public void cancelAll(boolean release) {

        if (!tasks.isEmpty()) {
            Collection<FileTransferTask> values = tasks.values();
            for (FileTransferTask task : values) {
                if (task != null) {
                    task.release();

                    if (release) {
                        task.delete();
                    }
                }
            }
        }
        tasks.clear();

    }

}
