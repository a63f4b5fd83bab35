/*
 * Keeps an in-memory table of discovered devices keyed by device id and switches a native search
 * engine on and off. Device events arrive through the listener registered with EventCenter at
 * construction. An update either adds a new entry or copies fields into the stored one, and a
 * delete removes the entry; each change is passed to the single DeviceInfoListener if one is set.
 * Native start and stop run off the main thread through BackgroundTask and share the running flag
 * under the instance lock. startService itself only registers a connectivity receiver, which
 * stopService unregisters.
 */
package com.galdarix.uhome.search.service;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.library.common.concurrent.BackgroundTask;
import com.galdarix.library.common.logger.Logger;
import com.galdarix.uhome.base.api.AppProtocolManager;
import com.galdarix.uhome.base.api.DeviceType;
import com.galdarix.uhome.base.api.ErrorConst;
import com.galdarix.uhome.base.api.ResultCallback;
import com.galdarix.uhome.base.service.ContextHolder;
import com.galdarix.uhome.search.event.DeviceEventListener;
import com.galdarix.uhome.search.event.EventCenter;
import com.galdarix.uhome.search.json.SearchProtocol;
import com.galdarix.uhome.search.scan.DeviceInfo;
import com.galdarix.uhome.search.scan.DeviceInfoListener;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SearchService {

	/**
	 * Holder class idiom: the instance is built on the first getInstance call, and class
	 * initialization makes that creation happen once even across threads.
	 */
	private static class SingletonHolder {

		private static SearchService instance = new SearchService();

	}

	/**
	 * True after a native start returned 0 and until a native stop returns 0; written only inside
	 * the synchronized tryStartService and tryStopService.
	 */
	private boolean running;

	private SearchNativeBridge searchNative;

	/**
	 * The one listener that receives add, update and remove notices; when null, changes are still
	 * tracked in deviceMap but not reported.
	 */
	private DeviceInfoListener deviceListener;

	/**
	 * Keyed by device id. The value is the first DeviceInfo seen for that id; later updates are
	 * copied into it rather than replacing it, so references handed out earlier stay current.
	 */
	private ConcurrentHashMap<String, DeviceInfo> deviceMap;

	/**
	 * Non-null while registered with the context; the null check in registerNetworkReceiver keeps
	 * it from being registered twice.
	 */
	private NetworkChangeReceiver networkReceiver;

	public static SearchService getInstance() {
		return SingletonHolder.instance;
	}

	private SearchService() {
		searchNative = SearchNativeBridge.getInstance();
		deviceMap = new ConcurrentHashMap<String, DeviceInfo>();

		// Both registrations run only once, because the constructor runs only for the singleton.
		SearchProtocol.register();
		EventCenter.getInstance().registerListener(eventListener);
	}

	/**
	 * Field initializers run before the constructor body, so this is already non-null when the
	 * constructor passes it to registerListener.
	 */
	DeviceEventListener eventListener = new DeviceEventListener() {
		@Override
		public void onDeviceUpdate(DeviceInfo deviceinfo) {
			// The protocol type is looked up from the device code and stored as a decimal string
			// (type 2 becomes "2") before the device is merged.
			int type = AppProtocolManager.getInstance().getProtocolType(deviceinfo.getDeviceCode());
			deviceinfo.setAppProtocolType(String.valueOf(type));
			handleDeviceUpdate(deviceinfo);
		}

		@Override
		public void onDeviceDelete(String deviceid, int errorid) {
			Logger.debug( "notifyDeviceDelete mDeviceMap remove deviceId: "
					+ deviceid);
			// Removing first and testing the returned value means a repeated delete, or one for an
			// unknown id, produces no listener call.
			DeviceInfo device = deviceMap.remove(deviceid);
			if (device == null) {
				Logger.debug( "device %s not found ,so ignore notifyDeviceDelete",
						deviceid);
				return;
			}
			if (deviceListener != null) {
				deviceListener.onDeviceRemoved(device);
			}
		}
	};

	/**
	 * Merges an incoming device into deviceMap. An unknown id stores the incoming object itself
	 * and reports it as added. A known id copies the incoming fields into the stored object and
	 * reports that stored object as updated with code 0.
	 */
	private void handleDeviceUpdate(DeviceInfo deviceinfo) {
		DeviceInfo device = deviceMap.get(deviceinfo.getDeviceId());
		if (device == null) {
			Logger.debug( "handleDeviceUpdate mDeviceMap add deviceinfo: "
					+ deviceinfo);
			deviceMap.put(deviceinfo.getDeviceId(), deviceinfo);
			if (deviceListener != null) {
				deviceListener.onDeviceAdded(deviceinfo);
			}
		} else {
			copyDeviceInfo(device, deviceinfo);
			if (deviceListener != null) deviceListener.onDeviceUpdated(device, 0);
		}
	}

	/**
	 * Overwrites the listed fields of dest with those of src; the device id is not copied, so dest
	 * keeps the key it is stored under, and fields not listed keep their old values.
	 */
	private void copyDeviceInfo(DeviceInfo dest, DeviceInfo src) {
		dest.setDeviceName(src.getDeviceName());
		dest.setIpv6(src.getIpv6());
		dest.setDeviceTypeId(src.getDeviceTypeId());
		dest.setSoftwareType(src.getSoftwareType());
		dest.setAppProtocolType(src.getAppProtocolType());
		dest.setDeviceKind(src.getDeviceKind());
		dest.setProtocolVers(src.getProtocolVers());
		dest.setDeviceStatus(src.getDeviceStatus());
		dest.setDevFileVersion(src.getDevFileVersion());

		dest.setHardwareVersion(src.getHardwareVersion());
		dest.setSoftwareVersion(src.getSoftwareVersion());
		dest.setProtocolVers(src.getProtocolVers());
		dest.setDeviceTypeCode(src.getDeviceTypeCode());

		dest.setDeviceCode(src.getDeviceCode());
		dest.setUuid(src.getUuid());

	}

	/**
	 * Replaces any earlier listener; passing null stops notifications without clearing deviceMap.
	 */
	public void setDeviceListener(DeviceInfoListener deviceListener) {
		this.deviceListener = deviceListener;
	}

	public void reset() {

	}

	/**
	 * Does not call the native start: it checks for a context, registers the connectivity receiver
	 * and reports OK. With a null callback it only logs and registers nothing; without a context
	 * it reports ERR_INTERNAL.
	 */
	public void startService(ResultCallback callback) {

		if (null == callback) {
			Logger.debug(
					"SearchService startService  callback is null!");

		} else {
			Context context = ContextHolder.getInstance().getContext();
			if (null == context) {
				Logger.debug(
						"SearchService please call init before startService ");

				callback.onResult(ErrorConst.ERR_INTERNAL);
				return;
			}
			registerNetworkReceiver(context);
			callback.onResult(ErrorConst.RET_USDK_OK);
		}
	}

	/**
	 * Runs tryStartService on a BackgroundTask worker so the native call stays off the main
	 * thread, then hands its result to callback in onPostExecute; a null callback is only logged.
	 */
	public void startServiceAsync(ResultCallback callback) {
		BackgroundTask<Void, Void, ErrorConst> excutor = 
				new BackgroundTask<Void, Void, ErrorConst>() {

					@Override
					protected ErrorConst doInBackground(Void... params) {
						return tryStartService();
					}

					@Override
					protected void onPostExecute(ErrorConst errorConst) {
						if (null == callback) {
							Logger.warn("startService callback is null,so give up this callback.");
							
						} else {
							callback.onResult(errorConst);
						}
					}

				};
		excutor.execute();
	}

	/**
	 * Synchronized so a start and a stop never run their native calls at once. When already
	 * running it returns OK without a second native start, and a call on the main looper is
	 * refused. A native result of 0 sets running; any other value leaves it false, and the value
	 * is mapped to an ErrorConst by id.
	 */
	private synchronized ErrorConst tryStartService() {
		if (running) {
			Logger.debug( "SearchService tryStartService already running");
			return ErrorConst.RET_USDK_OK;

		}
		if (Looper.getMainLooper() == Looper.myLooper()) {
			Logger.error("tryStartService error, this thread is UI Thread!");

			return ErrorConst.ERR_USDK_RUN_TIME_CONSUMING_OPERATION_ON_MAIN_THREAD;
		}

		Logger.debug( "SearchService tryStartService");
		int ret = searchNative.start();
		running = ret == 0 ? true : false;

		Logger.debug(
				"SearchService tryStartService ret %d.", ret);

		return ErrorConst.getErrorConstById(ret);
	}

	/**
	 * The receiver is unregistered at once whenever there is a context. Reports OK and does nothing
	 * more when there is no context or the service is not running; otherwise the native stop
	 * completes later in the background.
	 */
	public void stopService(ResultCallback callback) {
		Context context = ContextHolder.getInstance().getContext();
		// Clearing the field after unregistering lets a later startService register a fresh
		// receiver.
		if (null != context && networkReceiver != null) {
			context.unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
		if (null == context || (!running)) {
			if (null != callback) {
				callback.onResult(ErrorConst.RET_USDK_OK);
			}
			Logger.debug( "stopService service not running");
			return;
		}
		stopServiceAsync(callback);
	}

	public void stopServiceAsync(ResultCallback callback) {
		Log.i("stopsearchservice", Log.getStackTraceString(new Throwable()));
		BackgroundTask<Void, Void, ErrorConst> excutor = new BackgroundTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryStopService();
			}

			@Override
			protected void onPostExecute(ErrorConst errorConst) {
				// Devices are cleared only when the stop succeeded and a listener is set;
				// otherwise entries stay in deviceMap. Removing keys while iterating is allowed
				// here because ConcurrentHashMap iterators do not throw
				// ConcurrentModificationException.
				if (null != deviceListener
						&& ErrorConst.RET_USDK_OK == errorConst) {
					Set<String> keySet = ((AbstractMap<String, DeviceInfo>) deviceMap).keySet();
					for (String deviceid : keySet) {
						Logger
								.debug( "stopNativeService mDeviceMap remove deviceId: "
										+ deviceid);
						deviceListener.onDeviceRemoved(deviceMap.remove(deviceid));
					}
				}

				if (null == callback) {
					Logger
							.warn("stopService callback is null,so give up this callback.");

				} else {
					callback.onResult(errorConst);
				}
			}
		};
		excutor.execute();
	}

	/**
	 * Starts again only after the stop result arrives, whatever that result is; the start has no
	 * callback, so its result is only logged as dropped.
	 */
	public void restartService() {
		stopServiceAsync(new ResultCallback() {
			@Override
			public void onResult(ErrorConst errorCode) {
				startServiceAsync(null);
			}
		});
	}

	/**
	 * Scans every value comparing getDeviceId and returns the first match; a null or empty id
	 * returns null without scanning.
	 */
	public DeviceInfo getDeviceById(String deviceId) {
		if (!TextUtils.isEmpty(deviceId)) {
			Collection<DeviceInfo> list = deviceMap.values();
			DeviceInfo deviceInfo = null;
			for (Iterator<DeviceInfo> iterator = list.iterator(); iterator
					.hasNext();) {
				deviceInfo = iterator.next();
				if (deviceId.equals(deviceInfo.getDeviceId()))
					return deviceInfo;
			}

		}
		return null;
	}

	/**
	 * Mirrors tryStartService: when not running it returns OK, and the main looper is refused.
	 * running becomes false only when the native stop returns 0, so a failed stop leaves the
	 * service counted as running.
	 */
	private synchronized ErrorConst tryStopService() {
		Log.i("stopsearchservice", Log.getStackTraceString(new Throwable()));
		if (!running) {
			Logger
					.debug( "SearchService tryStopService already not running");
			return ErrorConst.RET_USDK_OK;
		}
		if (Looper.getMainLooper() == Looper.myLooper()) {
			Logger.error("tryStopService error, this thread is UI Thread!");

			return ErrorConst.ERR_USDK_RUN_TIME_CONSUMING_OPERATION_ON_MAIN_THREAD;
		}

		Logger.debug( "SearchService tryStopService");
		int ret = searchNative.stop();
		Logger.debug( "SearchService tryStopService ret %d.", ret);
		running = ret == 0 ? false : true;
		return ErrorConst.getErrorConstById(ret);
	}

	/**
	 * A null list, or one containing ALL_TYPE, returns every device. Otherwise devices with a null
	 * type are skipped, and the rest are kept if their type is listed. For example, [A] over
	 * devices typed A, B and null yields only the A device, and an empty list yields none. The
	 * list is new but holds the same DeviceInfo objects as the map.
	 */
	public ArrayList<DeviceInfo> getDevicesByType(
			ArrayList<DeviceType> type) {
		ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
		if (type != null && !type.contains(DeviceType.ALL_TYPE)) {
			for (DeviceInfo device : deviceMap.values()) {
				if (device == null || device.getDeviceType() == null)
					continue;
				if (type.contains(device.getDeviceType())) {
					list.add(device);
				}
			}
		} else {
			list.addAll(deviceMap.values());
		}
		return list;
	}

	/**
	 * 注册网络变化监听器
	 */
	private void registerNetworkReceiver(Context context) {
		// Returns early when a receiver is already registered, so repeated startService calls add
		// only one.
		if (networkReceiver != null) {
			return;
		}
		networkReceiver = new NetworkChangeReceiver();
		IntentFilter filter = new IntentFilter();
		// Subscribes to the system connectivity-change broadcast.
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(networkReceiver, filter);
	}
	

	

}
