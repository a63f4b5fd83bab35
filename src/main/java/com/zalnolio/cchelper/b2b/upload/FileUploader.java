/*
 * Streams one file from FileBrowser's current directory to the inherited listener in 5120-byte
 * chunks, with simple flow control. The constructor opens the file, records its MD5 and size, and
 * rejects files it cannot use. transfer then holds lock while it sends chunks, waiting whenever
 * more than five are unacknowledged, while onProgress updates the acknowledged count and wakes it.
 * release cancels, wakes a waiting transfer and closes the stream.
 */
package com.zalnolio.cchelper.b2b.upload;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SystemProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件发送类
 */
class FileUploader extends TransferTask {

	private String fileName;
	private InputStream inputStream;
	private boolean replaceExisting = false;
	private long remainingBytes = 0;
	private long totalBytes = 0;
	private String md5;
	protected int receivedCount = 0;
	protected int sentCount = 0;
	private Object lock = new Object();

	public FileUploader(String fileName, boolean replaceExisting)
			throws Exception {
		super();
		this.fileName = fileName;
		this.replaceExisting = replaceExisting;
		String path = FileBrowser.getInstance().getCurrentPath();
		File file = new File(path + File.separator + this.fileName);

		if (!file.exists()) {
			// Callers can tell failures apart only by the exception message: "2", "1" or "3" for
			// these three checks.
			throw new Exception("2");
		}

		if (!file.canRead()) {
			throw new Exception("1");
		}

		this.inputStream = new FileInputStream(file);
		this.md5 = CChelperToolUtil.getFileMD5(file);
		this.remainingBytes = file.length();

		// fileUploadMaxSize is in megabytes, so a value of 10 allows up to 10485760 bytes. The
		// stream opened above is closed before the exception is thrown.
		if (this.remainingBytes > SystemProperties.fileUploadMaxSize * 1024
				* 1024) {
			this.inputStream.close();
			throw new Exception("3");
		}

		totalBytes = remainingBytes;
		receivedCount = 0;
		sentCount = 0;
	}

	@Override
	public void onProgress(int receviceCount, int sendCount) {
		synchronized (lock) {
			Logger.d("receviceCount " + receviceCount + "/" + sendCount);
			this.receivedCount = receviceCount;
			lock.notify();
		}
	}

	@Override
	public void transfer() throws IOException {
		synchronized (lock) {
			if (inputStream != null) {
				int count;
				byte[] buffer = new byte[5120];
				boolean isFirstPackage = true;

				while ((count = inputStream.read(buffer)) != -1) {
					if (isCancelled()) {
						break;
					}

					// too many unacknowledged packets: wait for progress
					if (sentCount - receivedCount > 5) {
						Logger.d("Network is poor, sleep 100ms."
								+ sentCount + "/" + receivedCount);
						try {
							lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					remainingBytes -= count;
					if (remainingBytes < 0) {
						remainingBytes = 0;
					}
					sentCount++;
					if (listener != null) {
						synchronized (listener) {
							// A short final read is copied to an exact-length array. A full chunk
							// passes buffer itself, which the next read overwrites, so the
							// listener must use or copy it before returning.
							if (count != 5120) {
								byte[] temp = new byte[count];
								System.arraycopy(buffer, 0, temp, 0, count);
								listener.onData(fileName, temp, totalBytes,
										remainingBytes, md5, replaceExisting);
							} else {
								listener.onData(fileName, buffer, totalBytes,
										remainingBytes, md5, replaceExisting);
							}
						}
					}
					isFirstPackage = false;
				}

				// If nothing was read, the file is reported as empty. Otherwise, remainingBytes
				// above zero means fewer bytes were read than file.length reported at
				// construction.
				if (isFirstPackage && !isCancelled()) {
					if (listener != null) {
						synchronized (listener) {
							listener.onFileEmpty(fileName, replaceExisting);
						}
					}
				} else {
					if (remainingBytes > 0 && !isCancelled() && listener != null) {
						synchronized (listener) {
							listener.onSystemFile(fileName, replaceExisting);
						}
					}
				}
			}
		}
	}

	@Override
	public void release() {
		receivedCount = 0;
		sentCount = 0;
		cancel();
		synchronized (lock) {
			Logger.d("release ");
			// Wakes a transfer blocked in wait so its loop can reach the isCancelled check.
			lock.notify();
		}
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
