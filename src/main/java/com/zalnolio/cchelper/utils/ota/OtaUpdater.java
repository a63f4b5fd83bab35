/*
 * Checks a server for an update of the com.zalnolio.cloudcc.service package, then downloads the
 * APK, verifies its MD5 and opens the system installer. checkUpdate posts JSON parameters, parses
 * the reply into a ServiceInfo and turns its result code into a Handler message. The handler then
 * reports a status to the UpdateListener or, when no listener is set, starts the download or shows
 * a toast. The singleton keeps context, listener, reply, storage choice and expected MD5 in
 * fields, so each checkUpdate overwrites the previous values.
 */
package com.zalnolio.cchelper.utils.ota;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpDownloader;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.JsonParamsBuilder;
import com.zalnolio.cchelper.utils.Logger;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class OtaUpdater {

	private static OtaUpdater instance = null;
	private Context mContext;
	private ServiceInfo serviceInfo;
	private UpdateListener listener;

	/**
	 * Created with the no-argument constructor, so messages run on the looper of the thread that
	 * first calls getInstance.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages are ignored until checkUpdate has stored a context.
			if (mContext != null) {
				switch (msg.what) {
				case 2: {
					if(listener!=null){
						listener.onUpdateStatus(3);
					}else{
						ServiceInfo info = (ServiceInfo) msg.obj;
						startDownload(info);
					}
					break;
				}
				case 3: {
					if(listener!=null){
						listener.onUpdateStatus(2);
					}else{
						String text = (String) msg.obj;
						Toast toast = Toast.makeText(mContext, "" + text,
								Toast.LENGTH_LONG);
						if (!(toast instanceof Toast)) {
							toast.show();
						} else {
							VdsAgent.showToast(toast);
						}
						Logger.d("ota download service not found !" + text);
					}
					break;
				}
				case 4: {
					Logger.d("ota  download service falied!");
					break;
				}
				case 5: {
					if(listener!=null){
						listener.onUpdateStatus(1);
					}
					break;
				}
				default:
					break;
				}
			}
		}
	};

	private boolean useExternalDir = false;
	private String apkMd5;

	public static OtaUpdater getInstance() {
		synchronized (OtaUpdater.class) {
			if (instance == null) {
				instance = new OtaUpdater();
			}
			return instance;
		}
	}

	private OtaUpdater() {

	}

	/**
	 * Returns the installed versionCode, or -1 when the package is not installed. Callers treat
	 * any value up to 0 as not installed.
	 */
	private int getServiceVersionCode(Context context, String packageName) {
		int serviceVersionCode = -1;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			serviceVersionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// package not installed
		}
		return serviceVersionCode;
	}

	/**
	 * Stores the context and listener before the request, because the asynchronous callbacks and
	 * the handler read them. An empty URL falls back to a built-in default, and a null context
	 * does nothing.
	 */
	public void checkUpdate(Context context, String service_url,UpdateListener listener) {
		if (context != null) {
			this.mContext = context;
			this.listener = listener;
			if (TextUtils.isEmpty(service_url)) {
				service_url = "http://www.vendor.example/cchelper/ota/updateService_new";
			}
			final int serviceVersionCode = getServiceVersionCode(context,
					"com.zalnolio.cloudcc.service");
			try {
				String message = JsonParamsBuilder
						.buildDownloadServiceParams(mContext);
				Logger.d("ota  request service url = " + service_url
						+ ", message = " + message);
				HttpUtils.postMessage(service_url, message,
						new AsyncHttpURLConnection.AsyncHttpEvents() {

							@Override
							public void onHttpError(String errorMessage) {
								Logger.d("ota request errorMessage ="
										+ errorMessage);
								// A failed request is reported only when the service is absent; if
								// it is installed, the failure stays silent.
								if (serviceVersionCode <= 0) {
									mHandler.obtainMessage(4)
											.sendToTarget();
								}
							}

							@Override
							public void onHttpComplete(String response) {
								Logger.d("ota request response =" + response);
								serviceInfo = ServiceInfo.parse(response);
								if (serviceInfo != null) {
									int result = serviceInfo.getResult();
									Logger.d("ota request service info result ="
											+ result);
									// Result 1 offers an update, and sd_path 1 selects external
									// storage. Result 0 is reported only when the service is
									// missing, result 2 is always reported, and other values do
									// nothing.
									switch (result) {
									case 1:
										useExternalDir = (serviceInfo.getSdPath() == 1);
										sendMessage(2, serviceInfo);
										break;
									case 0:
										if (serviceVersionCode <= 0) {
											sendMessage(3,
													serviceInfo.getMessage());
										}
										break;
									case 2:
										sendMessage(5,
												serviceInfo.getMessage());
										break;
									}
								}
							}

							@Override
							public void onHttpProgress(int percent) {
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("ota requestservice exception = " + e.getMessage());
			}
		}
	}

	private void sendMessage(int flag, Object object) {
		Message message = mHandler.obtainMessage(flag);
		message.obj = object;
		message.sendToTarget();
	}

	public void startDownload(final ServiceInfo info) {
		// Saves the expected MD5 in a field before the download starts. A null context or info
		// does nothing.
		if (mContext != null && info != null) {
			info.getResult();
			String url = info.getUrl();
			apkMd5 = info.getMd5();
			downloadApk(mContext, url);
		}
	}

	private void downloadApk(final Context context, String url) {
		File file = null;
		// The file is cchelper_service.apk, placed in the cache dir or, when sd_path was 1, in the
		// external Downloads files dir. Any old copy is deleted first.
		if (!useExternalDir) {
			file = new File(context.getCacheDir(), "cchelper_service.apk");
		} else {
			file = new File(
					context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
					"cchelper_service.apk");
		}
		file.delete();
		// Copied into a local so this callback checks the MD5 in force now, even if a later
		// startDownload replaces apkMd5.
		final String expectedMd5 = apkMd5;
		HttpDownloader downloader = new HttpDownloader(url, file.getPath(),
				new HttpDownloader.DownloadCallback() {

					@Override
					public void onFailure(String error) {
						Logger.d("download failed " + error);
					}

					@Override
					public void onSuccess(String path) {
						// A mismatch, or an empty expected MD5, deletes the file and skips
						// installation.
						if (!md5Matches(path, expectedMd5)) {
							Logger.d("download md5 mismatch " + path);
							new File(path).delete();
							return;
						}
						// Mode 644 lets other users read the file, so the installer can open it
						// from the app's cache dir.
						String command = "chmod 644 " + path;
						try {
							Process process = Runtime.getRuntime().exec(command);
							try {
								process.waitFor();
							} catch (InterruptedException e) {
								// Restores the interrupt flag. Installation still goes ahead after
								// the process is destroyed.
								Thread.currentThread().interrupt();
							} finally {
								process.destroy();
							}
							Uri uri = Uri.parse("file://" + path);
							Logger.d("download onSuccess url " + uri);
							installApk(context, uri);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
		downloader.send();
	}

	/**
	 * Hashes the file in 8 KiB chunks and compares the lowercase hex to the trimmed expected
	 * value, ignoring case. Any exception yields false.
	 */
	private static boolean md5Matches(String path, String expected) {
		if (TextUtils.isEmpty(expected)) {
			return false;
		}
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(path);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				digest.update(buffer, 0, read);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest()) {
				// The masks undo sign extension. Byte 0xA7 is -89; (b >> 4) & 0xf gives 10 and b &
				// 0xf gives 7, so the text is a7.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString().equalsIgnoreCase(expected.trim());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * setType and setData each clear the other, so the final setDataAndType is the call that sets
	 * both. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start it.
	 */
	private void installApk(Context context, Uri uri) {
		Intent addIntent = new Intent();
		addIntent.setAction(Intent.ACTION_VIEW);
		addIntent.addCategory(Intent.CATEGORY_DEFAULT);
		addIntent.setType("application/vnd.android.package-archive");
		addIntent.setData(uri);
		addIntent.setDataAndType(uri, "application/vnd.android.package-archive");
		addIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(addIntent);
	}

	/**
	 * Statuses sent: 1 for server result 2, 2 for result 0 while the service is absent, and 3 when
	 * an update is offered.
	 */
	public interface UpdateListener {

		void onUpdateStatus(int status);
	}
}
