/*
 * Runs one background thread per requested file name to push file contents to a
 * FileTransferClient2, and relays the peer's receive counts back to the matching thread.
 * startTransfer creates a FileUploader task for each non-directory file, registers this manager as
 * the task's TransferListener, and keeps the thread in a map keyed by file name; every method that
 * touches the map locks it. Task callbacks come back here: data chunks go to the client's
 * uploadFileData, while empty or system files produce an upload response with code 2. setClient
 * should come before transfers start, because it releases all running tasks, and callbacks are
 * dropped while no client is set.
 */
package com.zalnolio.cchelper.b2b.upload;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.File;
import com.zalnolio.cchelper.utils.Logger;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

class FileReceiveManager implements TransferTask.TransferListener {
    /** 实例 */
    private static FileReceiveManager instance = null;

    /** 客户端 */
    private FileTransferClient2 client;

    /** 发送线程 */
    private HashMap<String, TransferThread> threads = new HashMap<String, TransferThread>();

    /**
     * 获取实例.
     * 
     * @return FileReceiveManager实例.
     */
    public static FileReceiveManager getInstance() {
        // Locking on the class means the lazy creation happens only once, even when several
        // threads call this first.
        synchronized (FileReceiveManager.class) {
            if (instance == null) {
                instance = new FileReceiveManager();
            }
            return instance;
        }
    }

    /**
     * 创建实例.
     */
    private FileReceiveManager() {

    }

    public void setClient(FileTransferClient2 client) {
        // Releasing first stops every task bound to the previous client before the new client
        // receives any of their callbacks.
        releaseResources();
        this.client = client;
    }

    /**
     * 开始传送.
     */
    public void startTransfers(List<File> fileList) {
        if (null != fileList) {
            for (File f : fileList) {
                startTransfer(f);
            }
        }
    }
    
    public void onReceiveCount(String fileName, int receiveCount, int version) {
        Logger.d("receviceCount " + fileName +"/" + receiveCount + "/" + version);
        if (threads != null) {
            TransferThread thread;
            synchronized (threads) {
                thread = threads.get(fileName);
            }
            // A missing entry means no transfer is running under that name, for example because it
            // already finished, so the count is ignored.
            if (thread != null) {
                thread.updateProgress(receiveCount, version);
            }
        }
    }

    public void startTransfer(File file) {
        String fileName = file.getName();
        boolean isDir = file.getDir();
        Logger.d("respondUploadInfo " + fileName + "/" + isDir);
        synchronized (threads) {
            // A repeated request for a name that is already running is ignored, and directories
            // get no thread at all.
            if (!threads.containsKey(fileName)) {
                if (!isDir) {
                    try {
                        TransferTask task = new FileUploader(fileName, isDir);
                        task.setListener(this);
                        TransferThread thread = new TransferThread(task);
                        // The thread starts before it is put in the map, but its final removal
                        // also locks the map, so that removal waits until this block has stored
                        // the entry.
                        thread.start();
                        threads.put(fileName, thread);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        if (client != null) {
                            // The task constructor's exception message is parsed as the numeric
                            // response code sent back to the peer; a non-numeric message makes
                            // Integer.valueOf throw, and the inner catch only logs it.
                            String errorType = e1.getMessage();
                            Logger.d("respondUploadInfo error " + errorType);
                            try {
                                client.sendUploadRespond(Integer.valueOf(errorType).intValue(), file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 释放资源.
     */
    public void releaseResources() {
        Logger.d("releaseResource ");
        synchronized (threads) {
            if (!threads.isEmpty()) {
                Collection<TransferThread> transfers = threads.values();
                for (TransferThread thread : transfers) {
                    if (null != thread) {
                        // releaseTask sets the thread's task to null, so a thread that is still
                        // inside run afterwards skips its own map removal.
                        thread.releaseTask();
                    }
                }
            }
            threads.clear();
            if (client != null) {
                // Queued outgoing messages are discarded only when the client is not busy.
                if (!client.isBusy()) {
                    client.clearPendingMessages();
                }
            }
        }
    }

    /** 传送线程 */
    public class TransferThread extends Thread {

        private TransferTask task;

        public TransferThread(TransferTask task) {
            this.task = task;
            // As a daemon, a stuck transfer thread does not keep the process alive.
            this.setDaemon(true);
            this.setName(this.task.getFileName());
        }

        public void releaseTask() {
            if (null != task) {
                task.release();
                task = null;
            }
        }

        public void updateProgress(int receiveCount, int version) {
            if (null != task) {
                task.onProgress(receiveCount, version);
            }
        }

        @Override
        public void run() {
            if (null != task) {
                try {
                    task.transfer();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Whether transfer ends normally or with an IOException, the thread then drops its map
            // entry and releases the task.
            synchronized (threads) {
                if (null != task) {
                    TransferThread thread = threads.remove(task.getFileName());
                    if (thread != null) {
                        thread.releaseTask();
                    }
                }
            }
        }
    }

    @Override
    public void onData(String fileName, byte[] data, long offset,
            long expectedLen, String md5, boolean isEOF) {
        if (client != null) {
            // Chunks produced while the client is busy are not queued; they are discarded.
            if (!client.isBusy()) {
                client.uploadFileData(fileName, data, offset, expectedLen, md5,
                        isEOF);
            }
        }
    }

    @Override
    public void onFileEmpty(String fileName, boolean isdir) {
        if (client != null) {
            Logger.d("fileIsEmpty " + fileName);
            File.Builder builder = File.newBuilder();
            builder.setVersion(2);
            builder.setDir(isdir);
            builder.setName(fileName);
            // Empty files get the same response code 2 as system files, with a File entry rebuilt
            // from the name and the directory flag.
            client.sendUploadRespond(2, builder.build());
        }
    }
    
    @Override
    public void onSystemFile(String fileName, boolean isdir) {
        if (client != null) {
            Logger.d("isSystemFile " + fileName);
            File.Builder builder = File.newBuilder();
            builder.setVersion(2);
            builder.setDir(isdir);
            builder.setName(fileName);
            client.sendUploadRespond(2, builder.build());
        }
    }

}
