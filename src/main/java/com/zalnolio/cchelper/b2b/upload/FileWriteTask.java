/*
 * Writes incoming file chunks into a file inside the FileBrowser's current directory and reports a
 * running chunk count to the listener on each write call. The constructor replaces any existing
 * file of that name and opens the output stream; writeData appends to it and release closes it.
 * getMd5 and delete resolve the path again from the browser's current directory.
 */
package com.zalnolio.cchelper.b2b.upload;

import com.zalnolio.cchelper.utils.CChelperToolUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class FileWriteTask extends FileTransferTask {

    private OutputStream output;
    private String fileName;
    private int chunkCount = 0;

    public FileWriteTask(String fileName) throws Exception {
        this.fileName = fileName;
        chunkCount = 0;
        String currentPath = FileBrowser.getInstance().getCurrentPath();
        File dir = new File(currentPath);
        // The current directory must be an existing, writable directory, or construction fails
        // before any file is touched.
        if (!(dir.isDirectory() && dir.canWrite())) {
            throw new Exception("Cannot write to " + currentPath);
        }
        File f = resolveFile(currentPath);
        if (f.exists() && f.isFile()) {
            if (!f.delete()) {
                throw new Exception("Cannot delete file:"
                        + f.getAbsolutePath());
            }
        }
        // If createNewFile returns false, output stays null and later writeData calls only count
        // chunks without writing anything.
        if (f.createNewFile()) {
            this.output = new FileOutputStream(f);
        }
    }

    /**
     * Rejects any name whose canonical path is not strictly inside currentPath: with base /a,
     * "x.txt" gives /a/x.txt and passes, "../x.txt" gives /x.txt and throws, and "" or "."
     * resolves to /a itself and throws.
     */
    private File resolveFile(String currentPath) throws IOException {
        File f = new File(currentPath + File.separator + this.fileName);
        String basePath = new File(currentPath).getCanonicalPath();
        // The trailing separator stops a sibling such as /ab from matching the base /a.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = f.getCanonicalPath();
        if (!targetPath.startsWith(prefix) || targetPath.length() == prefix.length()) {
            throw new IOException("Invalid file name:" + this.fileName);
        }
        return f;
    }

    @Override
    public String getMd5() {
        // The path is resolved against the browser's directory at call time, so it names the
        // written file only while that directory is unchanged.
        String currentPath = FileBrowser.getInstance().getCurrentPath();
        File f;
        try {
            f = resolveFile(currentPath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return CChelperToolUtil.getFileMD5(f);
    }

    @Override
    public void writeData(byte[] data, int length) throws IOException {
        // The count rises before the write, so the listener hears of a chunk even if the write
        // then throws.
        chunkCount++;
        if (listener != null) {
            listener.onReceiveCount(fileName, chunkCount);
        }
        if (output != null) {
            output.write(data, 0, length);
            output.flush();
        }
    }

    @Override
    public void release() {
        chunkCount = 0;
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void delete() {
        // Any failure is ignored, including a name that resolveFile rejects.
        try {
            String currentPath = FileBrowser.getInstance().getCurrentPath();
            File f = resolveFile(currentPath);
            if (f.exists() && f.isFile()) {
                f.delete();
            }
        } catch (Exception e) {

        }
    }

}
