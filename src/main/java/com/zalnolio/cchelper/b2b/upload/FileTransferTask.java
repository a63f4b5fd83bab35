/*
 * Base for the per-path write tasks that DownloadManager drives: chunks arrive through writeData,
 * and release ends the task. delete follows release when transfers are cancelled with deletion.
 */
package com.zalnolio.cchelper.b2b.upload;

import java.io.IOException;

abstract class FileTransferTask {

    /**
     * Lets a task report how much it has received for a path.
     */
    public interface ReceiveCountListener {
        public void onReceiveCount(String path, int count);
    }

    protected ReceiveCountListener listener;

    public FileTransferTask() {

    }

    public void setListener(ReceiveCountListener listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
    }

    public abstract void writeData(byte[] data, int len) throws IOException;

    public abstract void release();

    public abstract void delete();

    public abstract String getMd5();

}
