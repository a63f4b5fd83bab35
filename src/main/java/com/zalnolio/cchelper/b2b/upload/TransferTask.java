package com.zalnolio.cchelper.b2b.upload;

import java.io.IOException;

abstract class TransferTask {

    protected TransferListener listener;

    /** 是否被中断了 */
    private boolean isCancelled = false;

    /**
     * 设置监听器
     * 
     * @param listener
     *            监听器
     */
    public void setListener(TransferListener listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
    }

    /**
     * 是否取消
     * 
     * @return
     */
    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * 取消
     */
    public void cancel() {
        isCancelled = true;
    }

    /**
     * 开始传送
     * 
     * @throws IOException
     *             网络传送IO异常
     */
    public abstract void transfer() throws IOException;

    /**
     * 收到对方回报的接收数量
     * 
     * @param receiveNum
     *            对方接收了多少包
     * @param version
     *            信令版本
     */
    public abstract void onProgress(int receiveNum, int version);

    /**
     * 获取文件名称
     * 
     * @return
     */
    public abstract String getFileName();

    /** 释放资源 */
    public abstract void release();

    public interface TransferListener {

        /**
         * 当收到数据就会触发
         * 
         * @param fileName
         *            文件名称
         * @param data
         *            内容
         * @param offset
         *            偏移量
         * @param expectedLen
         *            期待的长度
         * @param md5sum
         *            文件的md5
         * @param isEOF
         *            是否是最后一块
         */
        void onData(String fileName, byte[] data, long offset, long expectedLen, String md5sum, boolean isEOF);

        /**
         * 当文件为空的时候回调
         * 
         * @param fileName
         * @param isdir 是否目录
         */
        void onFileEmpty(String fileName, boolean isdir);
        
        /**
         * 系统文件回调
         * 
         * @param fileName
         * @param isdir 是否目录
         */
        void onSystemFile(String fileName, boolean isdir);
    }

}
