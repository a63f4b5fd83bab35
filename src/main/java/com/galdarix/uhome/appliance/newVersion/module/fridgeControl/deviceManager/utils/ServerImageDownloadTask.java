/*
 * Downloads a batch of images on a background thread, one per id string passed to execute, and
 * hands the list to a Handler once done. Each id is parsed as a long and fetched through
 * HttpHelper.downPic; results keep the order of the ids. onPostExecute runs on the main thread and
 * posts the list in a Message.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.galdarix.uhome.appliance.newVersion.result.ImageResult;
import com.galdarix.uhome.html.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class ServerImageDownloadTask extends
		AsyncTask<String, Integer, List<ImageResult>> {

	int taskCount;
	List<ImageResult> rowItems;
	private Handler handler;
	private Context context;

	public ServerImageDownloadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected List<ImageResult> doInBackground(String... params) {
		taskCount = params.length;
		rowItems = new ArrayList<ImageResult>();
		for (String param : params) {
			// A non-numeric id throws NumberFormatException here and fails the whole batch.
			Bitmap bitmap = HttpHelper.downPic(Long.parseLong(param));
			ImageResult item = new ImageResult(bitmap);
			rowItems.add(item);
		}
		return rowItems;
	}

	@Override
	protected void onPostExecute(List<ImageResult> result) {
		sendMessage(handler, result);
	}

	public static void sendMessage(Handler handler, List<ImageResult> taskResult) {
		Message msg = new Message();
		// The receiving Handler must check this same what code; nothing is sent when the handler
		// is null.
		msg.what = 1118465;
		msg.obj = taskResult;
		if (handler != null)
			handler.sendMessage(msg);
	}

}
