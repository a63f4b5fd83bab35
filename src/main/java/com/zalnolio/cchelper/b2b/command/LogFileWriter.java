/*
 * Collects bytes into one file in the app's private storage; finishFile closes it, zips it beside
 * itself as the name plus .zip, queues the writer for upload and removes the unzipped file, while
 * release deletes both files.
 */
package com.zalnolio.cchelper.b2b.command;

import android.content.Context;
import android.util.Log;

import com.zalnolio.cchelper.b2b.compress.FileCompressor;
import com.zalnolio.cchelper.b2b.compress.ZipFileCompressor;
import com.zalnolio.cchelper.utils.InfoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class LogFileWriter {

	private String fileName;
	private Context mContext;
	private FileOutputStream fileStream;
	private FileCompressor zipper;

	public LogFileWriter(Context context) {
		mContext = context;
		
		// The name is an MD5 of the current time in milliseconds, or that time as text if MD5
		// returns null.
		fileName = InfoUtil.MD5(String.valueOf(System.currentTimeMillis()));
		if (fileName == null)
			fileName = String.valueOf(System.currentTimeMillis());
		
		if (context != null) {
			try {
				// If the file cannot be opened, fileStream stays null and write and finishFile do
				// nothing.
				fileStream = context.openFileOutput(fileName,
						Context.MODE_APPEND);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Log.e("cccs", "" + e.getMessage());
			}
		}
		
		zipper = new ZipFileCompressor();
	}

	public String getZipPath() {
		return mContext != null ? mContext.getFileStreamPath(fileName).getAbsolutePath() + ".zip" : null;
	}

	/**
	 * write to buffer
	 * 
	 * @param buffer
	 * @param len
	 * @throws IOException
	 */
	public void write(byte[] buffer, int len) throws IOException {
		if (fileStream != null) {
			fileStream.write(buffer, 0, len);
		}
	}

	public void finishFile() {
		if (fileStream != null) {
			try {
				fileStream.close();
				fileStream = null;
				
				if (mContext != null) {
					String rawFilePath = mContext.getFileStreamPath(fileName).getAbsolutePath();
					// If compression reports failure the raw file is kept and the writer is not
					// queued.
					boolean ok = zipper.compress(rawFilePath, rawFilePath + ".zip");
					if (ok) {
						// The writer itself is queued so UploadQueue.clear can later release it
						// and delete its files.
						UploadQueue.getInstance().enqueue(this);
						deleteRawFile();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 删除原始文件（非压缩文件）
	 */
	public void deleteRawFile() {
		if (mContext != null) {
			 File f = mContext.getFileStreamPath(fileName);
			 if (f != null)
				 f.delete();
		}
	}
	
	/**
	 * 删除压缩文件
	 */
	public void deleteZipFile() {
		if (mContext != null) {
			 File f = mContext.getFileStreamPath(fileName + ".zip");
			 if (f != null)
				 f.delete();
		}
	}
	
	public void release() {
		if (fileStream != null) {
			try {
				fileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		deleteRawFile();
		deleteZipFile();
	}
}
