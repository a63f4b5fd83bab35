/*
 * Holds finished, zipped LogFileWriter objects in arrival order in one process-wide queue; dequeue
 * takes the oldest or returns null when empty.
 */
package com.zalnolio.cchelper.b2b.command;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 已压缩的ZIP文件队列
 * */
class UploadQueue {

	private static UploadQueue instance = null;
	private List<LogFileWriter> pending = Collections.synchronizedList(new LinkedList<LogFileWriter>());
	
	public static UploadQueue getInstance() {
		if (instance == null) {
			instance = new UploadQueue();
		}
		
		return instance;
	}
	
	private UploadQueue() {
		
	}
	
	public void enqueue(LogFileWriter zipFile) {
		if (zipFile != null)
			pending.add(zipFile);
	}
	
	public LogFileWriter dequeue() {
		
		if (!pending.isEmpty()) {
			return pending.remove(0);
		} else {
			return null;
		}
	}
	
	public void clear() {
		// Iterating a synchronized list needs its lock held; each queued writer is released,
		// deleting its raw and zip files, before the list is emptied.
		synchronized (pending) {
		if (!pending.isEmpty()) {
			for (LogFileWriter zipFile : pending) {
				if (zipFile != null) {
					zipFile.release();
				}
			}
		}
		pending.clear();
		}
	}
}
