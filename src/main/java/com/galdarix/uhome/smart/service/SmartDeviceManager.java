/*
 * Wraps a native gateway bridge so that an app can start a local gateway service, register smart
 * devices with it and exchange reports and commands through it. Each public operation runs its
 * checking "try" method in the background step of a SimpleAsyncTask and hands the resulting
 * ErrorConst or ResultHolder to an optional callback. Changes to the device map and listener
 * notifications happen only in the completion step. Native events come back through
 * mServiceCallback, which the constructor registers with EventDispatcher; it finds the device by
 * id, calls its DeviceListener and routes the answer back to the bridge or to DataReporter. Most
 * calls return ERR_USDK_UNSTARTED until startService has set the state to STARTED, and a
 * successful stopService clears the devices, the cloud state and the config.
 */
package com.galdarix.uhome.smart.service;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.galdarix.library.common.io.FileUtils;
import com.galdarix.analytics.common.io.IoUtils;
import com.galdarix.library.common.log.LogUtil;
import com.galdarix.library.common.thread.SimpleAsyncTask;
import com.galdarix.library.common.thread.ThreadManager;
import com.galdarix.library.common.util.ConfigUtil;
import com.galdarix.library.common.util.DeviceUtil;
import com.galdarix.library.json.JsonArray;
import com.galdarix.library.json.JsonObject;
import com.galdarix.uhome.base.api.ErrorConst;
import com.galdarix.uhome.base.api.ICallback;
import com.galdarix.uhome.base.api.IResultCallback;
import com.galdarix.uhome.base.api.ResultHolder;
import com.galdarix.uhome.base.core.SnManager;
import com.galdarix.uhome.smart.core.DataPoint;
import com.galdarix.uhome.smart.core.SdkInitializer;
import com.galdarix.uhome.smart.event.EventDispatcher;
import com.galdarix.uhome.smart.event.ServiceCallback;
import com.galdarix.uhome.smart.model.OpResponse;
import com.galdarix.uhome.smart.model.PropertyPair;
import com.galdarix.uhome.smart.model.ReadResponse;
import com.galdarix.uhome.smart.model.SdkState;
import com.galdarix.uhome.smart.model.SmartDevice;
import com.galdarix.uhome.smart.model.WriteResponse;
import com.galdarix.uhome.smart.model.listener.CloudListener;
import com.galdarix.uhome.smart.model.listener.DeviceListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class SmartDeviceManager {

	/**
	 * Device ids are made only of upper-case letters and digits. Full ids of up to 32 characters
	 * are accepted for lookups, while ids given at start and add time are limited to 16
	 * characters.
	 */
	private static final String ID32_PATTERN = "[A-Z0-9]{1,32}";
	private static final String ID16_PATTERN = "[A-Z0-9]{1,16}";

	/**
	 * Native log level passed as the -l argument of the server command. startService sets
	 * LEVEL_LOW when isDebug is true and LEVEL_HIGH otherwise.
	 */
	private static final int LEVEL_LOW = 1;
	private static final int LEVEL_HIGH = 3;

	private Context mContext;
	private SmartConfig mSmartConfig;
	/**
	 * Guards the STARTING check-and-set in tryStartService2 so that two concurrent starts cannot
	 * both get past it.
	 */
	private Object mStartLock = new Object();
	/**
	 * Set under the instance monitor in tryAddDevice so that only one native addDevice runs at a
	 * time. A second add made during that window gets ERR_USDK_UGW_DEVICE_ADDING.
	 */
	private boolean mIsAdding;
	private SdkState mSdkState;

	/**
	 * Last cloud channel state reported by native code; a successful stop sets it back to 0.
	 */
	private int mCloudState;

	/**
	 * Devices whose native add succeeded, keyed by the id exactly as set on the SmartDevice, not
	 * by the prefixed full id.
	 */
	private ConcurrentHashMap<String, SmartDevice> mDeviceMap;

	/**
	 * Devices whose native add is still running. findDevice searches this list too, so native
	 * callbacks that arrive during the add can reach the device. All access synchronizes on the
	 * list itself.
	 */
	private ArrayList<SmartDevice> mPendingDevices;

	/**
	 * Bind-window outcomes. onDeviceBindWindow writes them as "<error>@<devId>" under the track
	 * id, and parseBindWindowResult polls for them and removes them.
	 */
	private ConcurrentHashMap<String, String> mBindWindowResults;
	/**
	 * Guarded by the instance monitor in add/removeCloudListener and in the snapshot that
	 * notifyCloudState takes.
	 */
	private ArrayList<CloudListener> mCloudListeners;

	private int mLogLevel = LEVEL_HIGH;

	private NativeBridge mBridge = NativeBridge.getInstance();

	/**
	 * mServiceCallback is set by a field initializer, so Java assigns it before this constructor
	 * body runs and the dispatcher receives a non-null callback.
	 */
	private SmartDeviceManager() {
		mSdkState = SdkState.STATE_UNSTART;
		mDeviceMap = new ConcurrentHashMap<>();
		mPendingDevices = new ArrayList<>();
		mBindWindowResults = new ConcurrentHashMap<>();
		mCloudListeners = new ArrayList<>();
		// 初始化sdk
		SdkInitializer.init();
		EventDispatcher.getInstance().setServiceCallback(mServiceCallback);
	}

	/**
	 * The instance is created on the first call through the holder class. JVM class initialization
	 * creates it exactly once, even when the first calls arrive concurrently.
	 */
	public static SmartDeviceManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private static class SingletonHolder {
		private static SmartDeviceManager INSTANCE = new SmartDeviceManager();
	}

	/**
	 * 添加云通道监听器
	 */
	public synchronized void addCloudListener(CloudListener listener) {
		if (listener != null) {
			mCloudListeners.add(listener);
			// The task does no background work; it only defers the replay to onPostExecute. At
			// that point every registered listener, not only the new one, receives onDeviceAdded
			// for each device in the map.
			new SimpleAsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... voids) {
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					for (SmartDevice device : getDevices()) {
						notifyDeviceAdd(device.getDevId());
					}
				}
			}.execute();
		}
	}

	/**
	 * 移除云通道监听器
	 */
	public synchronized void removeCloudListener(CloudListener listener) {
		if (listener == null)
			return;
		mCloudListeners.remove(listener);
	}

	/**
	 * Turns a short id into the full prefixed id, or returns null when it cannot. Ids of 1-15
	 * characters get the prefix put in front, so prefix "GW01" and "A1B2" give "GW01A1B2". Ids of
	 * 16-32 characters that already start with the prefix are returned unchanged. For any other id
	 * the last 16 characters are kept and prefixed only if the prefix itself ends with them;
	 * otherwise the result is null. Ids that fail the pattern, such as lower-case ones or ids over
	 * 32 characters, give null.
	 */
	private String normalizeDevId(String devId) {
		if (TextUtils.isEmpty(devId) || !devId.matches(ID32_PATTERN)) {
			devId = null;
		} else if (devId.length() < 16) {
			devId = getDevIdPrefix() + devId.toUpperCase();
		} else {
			String prefix = getDevIdPrefix();
			if (devId.startsWith(prefix)) {
				// already carries the prefix, keep it as is
			} else {
				String suffix = devId.substring(devId.length() - 16);
				if (prefix.endsWith(suffix.toUpperCase())) {
					devId = getDevIdPrefix() + devId.substring(devId.length() - 16).toUpperCase();
				} else {
					devId = null;
				}
			}
		}

		return devId;
	}

	/**
	 * Wraps one attribute/value pair and reports it synchronously on the calling thread; the
	 * ErrorConst result is dropped.
	 */
	private void reportSingleStatus(String devId, String attr, String value) {
		ArrayList<PropertyPair> properties = new ArrayList<>(1);
		properties.add(new PropertyPair(attr, value));
		tryReportStatus(devId, properties);
	}

	/**
	 * Before the first start, and after a successful stopService clears the config, no prefix is
	 * available to return.
	 */
	public String getDevIdPrefix() {
		if (mSmartConfig == null) {
			return "";
		} else {
			return mSmartConfig.devIdPrefix;
		}
	}

	/**
	 * Setting the same state again only logs and returns, so native code can report STARTING or
	 * STARTED more than once.
	 */
	protected void setSdkState(SdkState state) {
		if (state == mSdkState) {
			LogUtil.debug("SDKState not change!");
			return;
		}

		mSdkState = state;
	}

	public SdkState getSdkState() {
		return mSdkState;
	}

	/**
	 * Listeners hear only real changes: the same state reported twice notifies them once.
	 */
	protected void setCloudState(int cloudState) {
		if (cloudState == mCloudState) {
			LogUtil.debug("CloudState not change!");
			return;
		}

		mCloudState = cloudState;
		notifyCloudState(mCloudState);
	}

	/**
	 * 获取云通道状态
	 */
	public int getCloudState() {
		return mCloudState;
	}

	/**
	 * Returns a fresh copy, so callers can iterate over it while devices are added or removed.
	 */
	public ArrayList<SmartDevice> getDevices() {
		return new ArrayList<>(mDeviceMap.values());
	}

	/**
	 * Matches on the tail of each device's normalized full id, so the argument can be the short id
	 * or the full id. With prefix "GW01", a stored "A1B2" normalizes to "GW01A1B2" and matches
	 * "A1B2", "GW01A1B2" and also any shorter tail such as "B2". Added devices are searched first,
	 * then pending ones under the list lock. Null comes back when nothing matches or the argument
	 * fails the pattern.
	 */
	public SmartDevice findDevice(String devId) {
		if (devId == null || !devId.matches(ID32_PATTERN)) {
			LogUtil.error("getDeviceById error,devId<%s> is invalid.", devId);
			return null;
		}

		for (SmartDevice device : getDevices()) {
			String normalizedId = normalizeDevId(device.getDevId());
			if (!TextUtils.isEmpty(normalizedId) && normalizedId.endsWith(devId))
				return device;
		}
		synchronized (mPendingDevices) {
			for (SmartDevice device : mPendingDevices) {
				String normalizedId = normalizeDevId(device.getDevId());
				if (!TextUtils.isEmpty(normalizedId) && normalizedId.endsWith(devId))
					return device;
			}
		}

		LogUtil.error("getDeviceById error,not found device<%s> in device map.", devId);
		return null;
	}

	/**
	 * Synchronous start step behind startService. It returns OK at once if the state is already
	 * STARTED. It rejects a context that is not an Application and a phoneId that is not 1-16
	 * upper-case alphanumerics, then claims STARTING and fills mSmartConfig before calling the
	 * bridge. The final state is STARTED only when the bridge code maps to RET_USDK_OK; any other
	 * code puts it back to UNSTART.
	 */
	private ErrorConst tryStartService2(Context context, String phoneId, String typeId, String cookie, int level) {
		ErrorConst result;

		if (SdkState.STATE_STARTED == getSdkState()) {
			LogUtil.info("tryStartService server is already running");
			result = ErrorConst.RET_USDK_OK;
			return result;
		}

		if (null == context || !(context instanceof Application)) {
			LogUtil.error("tryStartService context is invalid.");
			result = ErrorConst.ERR_USDK_INVALID_PARAM;
			return result;
		}

		if (phoneId == null || !phoneId.matches(ID16_PATTERN)) {
			LogUtil.error("tryStartService device devId<%s> is invalid.", phoneId);
			result = ErrorConst.ERR_USDK_INVALID_PARAM;
			return result;
		}

		// Only the caller that moves the state to STARTING goes on; a concurrent caller sees
		// STARTING and gets ERR_USDK_STARTING.
		synchronized (mStartLock) {
			if (SdkState.STATE_STARTING == getSdkState()) {
				LogUtil.info("SDK is starting : " + android.os.Process.myPid());
				result = ErrorConst.ERR_USDK_STARTING;
				return result;
			}

			setSdkState(SdkState.STATE_STARTING);
		}
		mContext = context;

		// startNativeServer, which onSdkStarting runs, later reads devId, typeId, serverType and
		// authKey from this config.
		if (mSmartConfig == null) {
			mSmartConfig = new SmartConfig();
		}

		mSmartConfig.devIdPrefix = DeviceUtil.getDevIdPrefix(mContext);
		mSmartConfig.devId = phoneId;
		mSmartConfig.typeId = typeId;
		mSmartConfig.authKey = cookie;
		// A missing or empty SERVER_TYPE setting falls back to "default", which reaches the server
		// as its -S argument.
		String serverType = ConfigUtil.getConfig(mContext, "SERVER_TYPE");
		if (TextUtils.isEmpty(serverType)) {
			serverType = "default";
		}
		mSmartConfig.serverType = serverType;
		LogUtil.info("Init SmartConfig : " + mSmartConfig.toString());

		LogUtil.info("SmartDeviceService tryStartService(%d)", level);
		// The caller's level goes straight to the bridge, and the int the bridge returns is mapped
		// with getErrorConstById.
		int ret = mBridge.startServer(level);
		LogUtil.info("SmartDeviceService tryStartService  ret %d ", ret);
		result = ErrorConst.getErrorConstById(ret);

		setSdkState(result == ErrorConst.RET_USDK_OK ? SdkState.STATE_STARTED : SdkState.STATE_UNSTART);
		return result;
	}

	/**
	 * Launches the gateway executable from app storage. The background step checks the config,
	 * normalizes the phone id, picks the binary name, copies the binary from assets if it is
	 * absent, marks it executable and runs it. The completion step sets STARTED when exec did not
	 * throw and UNSTART otherwise.
	 */
	private void startNativeServer() {

		new SimpleAsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {

				if (mSmartConfig == null || mSmartConfig.devId == null
						|| !mSmartConfig.devId.matches(ID16_PATTERN)) {
					LogUtil.info("startNativeServer check error, mSmartConfig is %s", mSmartConfig);
					return false;
				}

				String deviceId = normalizeDevId(mSmartConfig.devId);
				if (deviceId == null) {
					LogUtil.info("startNativeServer check error, devId<%s> is invalid", mSmartConfig.devId);
					return false;
				}

				File parent = new File(String.format("%s/%s", mContext.getFilesDir().getAbsolutePath(),
						"com.galdarix.uhome.smart"));
				// The name depends on API level and CPU width: API 21+ on a 64-bit CPU gives
				// "uGW_server_L_x64", API 21+ otherwise gives "uGW_server_L", and older releases
				// give "uGW_server".
				StringBuilder serverNameBuilder = new StringBuilder();
				serverNameBuilder.append("uGW_server");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					serverNameBuilder.append("_L");
					LogUtil.info("startNativeServer getCpuBit");
					int ret = mBridge.getCpuBit();
					LogUtil.info("startNativeServer getCpuBit ret %d", ret);
					if (ret == 64) {
						serverNameBuilder.append("_x64");
					}
				}
				String serverName = serverNameBuilder.toString();

				File ugw = new File(parent, serverName);
				// An existing file is reused without being compared with the asset.
				if (!ugw.exists()) {
					copyAsset(serverName, ugw);
				}

				// A copied file may lack the execute bit. The outcome of setting it is logged, but
				// a failure does not stop the launch.
				if (!ugw.canExecute()) {
					boolean ret = ugw.setExecutable(true);
					LogUtil.info("startNativeServer change ugw server executable %s", ret);
				}

				// The arguments are: -D full device id, -T type id, -S server type, -A auth key,
				// -P the binary's directory with a trailing slash, and -l log level.
				// Runtime.exec(String) splits the command on whitespace, so none of these values
				// can contain spaces without breaking the argument list.
				String cmd = String.format(Locale.getDefault(), "%s -D %s -T %s -S %s -A %s -P %s/ -l %d",
						ugw.getAbsoluteFile(), deviceId, mSmartConfig.typeId, mSmartConfig.serverType,
						mSmartConfig.authKey, ugw.getParent(), mLogLevel);
				boolean result = execCommand(cmd);

				LogUtil.info("startNativeServer start ugw server %s", result);
				return result;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if (!result) {
					setSdkState(SdkState.STATE_UNSTART);
				} else {
					setSdkState(SdkState.STATE_STARTED);
				}
			}
		}.execute();

	}

	/**
	 * Copies assets/com.galdarix.uhome.smart/<fileName> to dest. On an IOException the partly
	 * written file is deleted, so the exists() check makes the next start copy it again instead of
	 * reusing it.
	 */
	private void copyAsset(String fileName, File dest) {
		AssetManager assetManager = mContext.getAssets();
		InputStream in = null;
		LogUtil.info("begin to copy file:%s", dest);
		try {
			in = assetManager.open(String.format("%s/%s", "com.galdarix.uhome.smart", fileName));
			FileUtils.copyToFile(in, dest);

			LogUtil.info("copy file:%s done.", dest.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
			dest.delete();
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * True only means the process was launched without an exception; the method neither waits for
	 * the process nor checks its exit.
	 */
	private boolean execCommand(String command) {
		boolean result = true;
		try {
			// only the executable is logged, the arguments carry the auth key
			LogUtil.info("Runtime exec: %s", command.split(" ")[0]);
			Runtime.getRuntime().exec(command);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * The level goes to the native startServer. isDebug sets mLogLevel before the start, so a
	 * later startNativeServer passes the matching -l value. A non-null callback receives the
	 * ErrorConst from tryStartService2.
	 */
	public void startService(final Context context, final String phoneId, final String typeId, final String cookie,
			final boolean isDebug, final int level, final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				mLogLevel = isDebug ? LEVEL_LOW : LEVEL_HIGH;
				return tryStartService2(context, phoneId, typeId, cookie, level);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (result == ErrorConst.RET_USDK_OK) {

				}
				if (null == callback) {
					LogUtil.debug("startService callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * Removes each known device natively, drops it from the map and announces its removal before
	 * stopping the bridge. If the bridge returns a code other than OK, the state goes back to
	 * STARTED while the devices stay out of the map.
	 */
	private ErrorConst tryStopService() {
		ErrorConst result;

		if (getSdkState() != SdkState.STATE_STARTED) {
			LogUtil.info("tryStopService server is already stopped");
			result = ErrorConst.RET_USDK_OK;
			return result;
		}

		for (SmartDevice device : getDevices()) {
			tryDelDevice(device.getDevId());
			mDeviceMap.remove(device.getDevId());
			notifyDeviceDel(device.getDevId());
		}

		LogUtil.info("SmartDeviceService tryStopService");
		int ret = mBridge.stopServer();
		LogUtil.info("SmartDeviceService tryStopService ret %d", ret);
		result = ErrorConst.getErrorConstById(ret);

		setSdkState(result == ErrorConst.RET_USDK_OK ? SdkState.STATE_UNSTART : SdkState.STATE_STARTED);
		return result;
	}

	public void stopService(final ICallback callback) {

		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryStopService();
			}

			@Override
			protected void onPostExecute(ErrorConst result) {

				// Runs only after a successful stop. Any remaining devices are announced as
				// removed, the map is cleared and the cloud state is reset to 0, which notifies
				// listeners if it changed. The config is dropped until the next start.
				if (ErrorConst.RET_USDK_OK == result) {
					for (SmartDevice device : getDevices()) {
						notifyDeviceDel(device.getDevId());
					}
					mDeviceMap.clear();
					setCloudState(0);
					mSmartConfig = null;
				}
				if (null == callback) {
					LogUtil.debug("stopService callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * Listeners run on the calling thread in registration order. The copy taken under the monitor
	 * lets a listener add or remove listeners during dispatch.
	 */
	private void notifyCloudState(int state) {
		ArrayList<CloudListener> listeners;
		synchronized (this) {
			listeners = new ArrayList<>(mCloudListeners);
		}
		for (final CloudListener listener : listeners) {
			LogUtil.info("notifyCloudState to <%s> with <%d>", listener, state);
			listener.onCloudStateChanged(state);
		}
	}

	/**
	 * Each listener call is queued on ThreadManager as its own Runnable, so the caller does not
	 * wait for the listeners.
	 */
	private void notifyDeviceAdd(final String devId) {
		for (final CloudListener listener : mCloudListeners) {
			ThreadManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					LogUtil.info("notifyDeviceAdd to <%s> with <%s>", listener, devId);
					listener.onDeviceAdded(devId);
				}
			});
		}
	}

	/**
	 * Same queuing as notifyDeviceAdd, but each listener gets onDeviceRemoved.
	 */
	private void notifyDeviceDel(final String devId) {
		for (final CloudListener listener : mCloudListeners) {

			ThreadManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					LogUtil.info("notifyDeviceDel to <%s> with <%s>", listener, devId);
					listener.onDeviceRemoved(devId);
				}
			});
		}
	}

	/**
	 * Synchronous add step behind addDevice. The checks run in this order: state STARTED, device
	 * non-null, id of 1-16 upper-case alphanumerics, id normalizable, device not already known,
	 * and no add in progress. Each failure returns its own ErrorConst with null data. Once the
	 * bridge has been called, the result carries the bridge code and the full id.
	 */
	private ResultHolder<String> tryAddDevice(SmartDevice device) {
		ResultHolder<String> result = new ResultHolder<>();

		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryAddDevice server is not running");
			result.setError(ErrorConst.ERR_USDK_UNSTARTED);
			result.setData(null);
			return result;
		}

		if (device == null) {
			LogUtil.error("tryAddDevice server is not running");
			result.setError(ErrorConst.ERR_USDK_INVALID_PARAM);
			result.setData(null);
			return result;
		}

		String devId = device.getDevId();
		if (devId == null || !devId.matches(ID16_PATTERN)) {
			LogUtil.error("tryAddDevice device devId<%s> is invalid.", devId);
			result.setError(ErrorConst.ERR_USDK_INVALID_PARAM);
			result.setData(null);
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryAddDevice error, device devId<%s> is invalid.", devId);
			result.setError(ErrorConst.ERR_USDK_DEVICE_NOT_FOUND);
			result.setData(null);
			return result;
		}

		// The duplicate check covers both the map and the pending list, so repeating an add before
		// its completion step also fails here.
		if (findDevice(devId) != null) {
			LogUtil.error("tryAddDevice error, device devId<%s> device already added.", devId);
			result.setError(ErrorConst.ERR_USDK_UGW_DEVICE_ALREADY_ADD);
			result.setData(null);
			return result;
		}

		synchronized (SmartDeviceManager.this) {
			if (mIsAdding) {
				LogUtil.error("tryAddDevice error, add is going");
				result.setError(ErrorConst.ERR_USDK_UGW_DEVICE_ADDING);
				result.setData(null);
				return result;
			}
			mIsAdding = true;
		}

		// The device becomes visible to findDevice before the native call, so native callbacks
		// about it during the add are delivered. addDevice removes it from this list in its
		// completion step.
		synchronized (mPendingDevices) {
			mPendingDevices.add(device);
		}

		String type = device.getType();
		String auth = device.getAuth();
		String mac = device.getMac();
		String client = device.getClient();

		LogUtil.info("tryAddDevice <%s,%s,%s,%s,%s>", fullId, type, auth, mac, client);
		int ret = mBridge.addDevice(fullId, type, auth, mac, client);
		LogUtil.info("tryAddDevice <%s,%s,%s,%s,%s> ret %d.", fullId, type, auth, mac, client, ret);

		// Cleared as soon as the bridge returns, whatever its code, so a failed add does not block
		// later ones.
		mIsAdding = false;

		result.setError(ErrorConst.getErrorConstById(ret));
		result.setData(fullId);
		return result;
	}

	public void addDevice(final SmartDevice device, final IResultCallback<String> callback) {
		new SimpleAsyncTask<Void, Void, ResultHolder<String>>() {

			@Override
			protected ResultHolder<String> doInBackground(Void... params) {
				return tryAddDevice(device);
			}

			@Override
			protected void onPostExecute(ResultHolder<String> result) {

				// The map is keyed by the device's own id, while delDevice removes by whatever id
				// it is given.
				if (ErrorConst.RET_USDK_OK == result.getError()) {
					mDeviceMap.put(device.getDevId(), device);
					notifyDeviceAdd(device.getDevId());
				}
				synchronized (mPendingDevices) {
					mPendingDevices.remove(device);
				}
				if (null == callback) {
					LogUtil.debug("addDevice callback is null,so give up this callback.");
					return;
				}

				callback.onResult(result);
			}
		}.execute();
	}

	/**
	 * Needs only a running service and a normalizable id; it does not check that the device was
	 * ever added.
	 */
	private ResultHolder<String> tryDelDevice(String devId) {
		ResultHolder<String> result = new ResultHolder<>();

		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryDelDevice error, server is not running");
			result.setError(ErrorConst.ERR_USDK_UNSTARTED);
			result.setData(null);
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryDelDevice error, device devId<%s> is invalid.", devId);
			result.setError(ErrorConst.ERR_USDK_DEVICE_NOT_FOUND);
			result.setData(null);
			return result;
		}

		LogUtil.info("tryDelDevice devId <%s>", fullId);
		int ret = mBridge.delDevice(fullId);
		LogUtil.info("tryDelDevice devId <%s> ret %d", fullId, ret);

		result.setError(ErrorConst.getErrorConstById(ret));
		result.setData(fullId);
		return result;
	}

	public void delDevice(final String devId, final IResultCallback<String> callback) {
		new SimpleAsyncTask<Void, Void, ResultHolder<String>>() {

			@Override
			protected ResultHolder<String> doInBackground(Void... params) {
				return tryDelDevice(devId);
			}

			@Override
			protected void onPostExecute(ResultHolder<String> result) {

				// The map entry is removed and listeners are told only on success, using the
				// caller's id as the key.
				if (ErrorConst.RET_USDK_OK == result.getError()) {
					mDeviceMap.remove(devId);
					notifyDeviceDel(devId);
				}
				if (null == callback) {
					LogUtil.debug("delDevice callback is null,so give up this callback.");
					return;
				}

				callback.onResult(result);
			}
		}.execute();
	}

	/**
	 * The checks run in this order: STARTED, non-empty list, normalizable id. DataReporter
	 * receives the pairs before the bridge call, and the returned ErrorConst comes only from the
	 * bridge code.
	 */
	private ErrorConst tryReportStatus(String devId, List<PropertyPair> pairList) {
		ErrorConst result;

		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryReportStatus error, server is not running");
			result = ErrorConst.ERR_USDK_UNSTARTED;
			return result;
		}

		if (pairList == null || pairList.isEmpty()) {
			LogUtil.error("tryReportStatus error, pairList<%s> is invalid.", pairList);
			result = ErrorConst.ERR_USDK_INVALID_PARAM;
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryReportStatus error, device devId<%s> is invalid.", devId);
			result = ErrorConst.ERR_USDK_DEVICE_NOT_FOUND;
			return result;
		}

		DataReporter.getInstance().reportStatus(fullId, pairList);
		String json = toJson(pairList);
		LogUtil.info("tryReportStatus devId <%s> json <%s>", fullId, json);
		int ret = mBridge.reportStatus(fullId, json);
		LogUtil.info("tryReportStatus devId <%s> json <%s> ret <%d>: ", fullId, json, ret);

		result = ErrorConst.getErrorConstById(ret);
		return result;
	}

	public void reportStatus(final String devId, final List<PropertyPair> pairList, final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryReportStatus(devId, pairList);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (null == callback) {
					LogUtil.debug("reportStatus callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * Same checks and order as tryReportStatus, but the pairs go through reportAlarm on
	 * DataReporter and on the bridge.
	 */
	private ErrorConst tryReportAlarm(String devId, List<PropertyPair> pairList) {
		ErrorConst result;
		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryReportAlarm error, server is not running");
			result = ErrorConst.ERR_USDK_UNSTARTED;
			return result;
		}

		if (pairList == null || pairList.isEmpty()) {
			LogUtil.error("tryReportAlarm error, pairList<%s> is invalid.", pairList);
			result = ErrorConst.ERR_USDK_INVALID_PARAM;
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryReportAlarm error, device devId<%s> is invalid.", devId);
			result = ErrorConst.ERR_USDK_DEVICE_NOT_FOUND;
			return result;
		}

		DataReporter.getInstance().reportAlarm(fullId, pairList);
		String json = toJson(pairList);
		LogUtil.info("tryReportAlarm devId <%s> json <%s>", fullId, json);
		int ret = mBridge.reportAlarm(fullId, json);
		LogUtil.info("tryReportAlarm devId <%s> json <%s> ret <%d>.", fullId, json, ret);

		result = ErrorConst.getErrorConstById(ret);
		return result;
	}

	public void reportAlarm(final String devId, final List<PropertyPair> pairList, final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryReportAlarm(devId, pairList);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (null == callback) {
					LogUtil.debug("reportAlarm callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * No list check here; only STARTED and a normalizable id are required. The length argument is
	 * desc.length() counted in characters, so desc must be non-null.
	 */
	private ErrorConst tryReportBigData(String devId, String binary, String desc) {
		ErrorConst result;
		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryReportBigData error, server is not running");
			result = ErrorConst.ERR_USDK_UNSTARTED;
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryReportBigData error, device devId<%s> device already added.", devId);
			result = ErrorConst.ERR_USDK_DEVICE_NOT_FOUND;
			return result;
		}

		DataReporter.getInstance().reportBigData(fullId, binary, desc);
		LogUtil.info("tryReportBigData <%s,%s,%s> ", fullId, binary, desc);
		int ret = mBridge.reportBigData(fullId, binary, desc, desc.length());
		LogUtil.info("tryReportBigData <%s,%s,%s> ret %d. ", fullId, binary, desc, ret);

		result = ErrorConst.getErrorConstById(ret);
		return result;
	}

	public void reportBigData(final String devId, final String binary, final String desc,
			final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryReportBigData(devId, binary, desc);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (null == callback) {
					LogUtil.debug("reportBigData callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * Same checks and order as tryReportStatus, but the pairs go through pushMessage.
	 */
	private ErrorConst tryPushMessage(String devId, List<PropertyPair> pairList) {
		ErrorConst result;
		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryPushMessage error, server is not running");
			result = ErrorConst.ERR_USDK_UNSTARTED;
			return result;
		}

		if (pairList == null || pairList.isEmpty()) {
			LogUtil.error("tryPushMessage error, pairList<%s> is invalid.", pairList);
			result = ErrorConst.ERR_USDK_INVALID_PARAM;
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryPushMessage error, device devId<%s> is invalid.", devId);
			result = ErrorConst.ERR_USDK_DEVICE_NOT_FOUND;
			return result;
		}

		DataReporter.getInstance().pushMessage(fullId, pairList);
		String json = toJson(pairList);
		LogUtil.info("tryPushMessage devId <%s> json <%s> ", fullId, json);
		int ret = mBridge.pushMessage(fullId, json);
		LogUtil.info("tryPushMessage devId <%s> json <%s> ret <%d>.", fullId, json, ret);

		result = ErrorConst.getErrorConstById(ret);
		return result;
	}

	public void pushMessage(final String devId, final List<PropertyPair> pairList, final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryPushMessage(devId, pairList);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (null == callback) {
					LogUtil.debug("pushMessage callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * The timeout is in seconds and must be between 5 and 120. The time the bridge call took comes
	 * out of that budget; if nothing is left, the result is ERR_USDK_TIMEOUT even when the call
	 * succeeded. On a 0 return, the remaining budget is spent waiting for onDeviceBindWindow. For
	 * example, a timeout of 10 and a bridge call of 2500 ms leave 7500 ms of polling.
	 */
	private ErrorConst tryBindWindow(String devId, int timeout) {
		ErrorConst result;
		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryBindWindow server is not running");
			result = ErrorConst.ERR_USDK_UNSTARTED;
			return result;
		}

		if (timeout > 120 || timeout < 5) {
			LogUtil.info("tryBindWindow error, timeout invalid <%d>", timeout);
			result = ErrorConst.ERR_USDK_INVALID_PARAM;
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryBindWindow error, device devId<%s> is invalid.", devId);
			result = ErrorConst.ERR_USDK_DEVICE_NOT_FOUND;
			return result;
		}

		// The sn is both sent to the bridge and used as the key under which the answer is expected
		// in mBindWindowResults.
		String sn = String.valueOf(SnManager.getInstance().getSn());
		long openTime = System.currentTimeMillis();
		LogUtil.info("tryBindWindow <%s,%s> ", fullId, sn);
		int ret = mBridge.bindWindow(fullId, sn);
		LogUtil.info("tryBindWindow <%s,%s> ret %d. ", fullId, sn, ret);

		long used = System.currentTimeMillis() - openTime;
		long remainTime = (timeout * 1000 - used);
		if (remainTime <= 0) {
			return ErrorConst.ERR_USDK_TIMEOUT;
		}
		if (ret == 0) {
			result = parseBindWindowResult(remainTime, fullId, sn);
		} else {
			result = ErrorConst.getErrorConstById(ret);
		}
		return result;
	}

	/**
	 * Polls every 500 ms until an entry under sn ends with fullId or the deadline passes. Each
	 * poll removes the entry, so an entry whose device id does not match is discarded. For
	 * "0@GW01A1B2" the part before "@", here 0, is parsed and mapped with getErrorConstById.
	 */
	private ErrorConst parseBindWindowResult(long remainTime, String fullId, String sn) {

		LogUtil.debug("parseBindWindResult remainTime:%d,devId:%s,sn:%s", remainTime, fullId, sn);
		ErrorConst result;
		long exitTime = System.currentTimeMillis() + remainTime;
		while (true) {
			// results are stored as "<error>@<devId>" under the sn
			String val = mBindWindowResults.remove(sn);
			if (!TextUtils.isEmpty(val) && val.endsWith(fullId)) {
				result = ErrorConst.getErrorConstById(Integer.parseInt(val.split("@")[0]));
				break;
			}
			remainTime = exitTime - System.currentTimeMillis();
			if (remainTime < 0) {
				LogUtil.debug("bind widows error , not find key : %s ", sn);
				return ErrorConst.ERR_USDK_TIMEOUT;
			}
			SystemClock.sleep(500);
		}
		return result;
	}

	/**
	 * Holds its background thread for up to timeout seconds while it polls.
	 */
	public void bindWindow(final String devId, final int timeout, final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryBindWindow(devId, timeout);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (null == callback) {
					LogUtil.debug("bindWindow callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * Needs a running service and a normalizable id. data must be non-null because its length is
	 * passed to the bridge.
	 */
	private ErrorConst tryBusinessUp(String devId, String type, byte[] data) {
		ErrorConst result;
		if (SdkState.STATE_STARTED != getSdkState()) {
			LogUtil.info("tryBusinessUp error, server is not running");
			result = ErrorConst.ERR_USDK_UNSTARTED;
			return result;
		}

		String fullId = normalizeDevId(devId);
		if (fullId == null) {
			LogUtil.error("tryBusinessUp error, device devId<%s> is invalid.", devId);
			result = ErrorConst.ERR_USDK_DEVICE_NOT_FOUND;
			return result;
		}

		LogUtil.info("tryBusinessUp <%s,%s> ", fullId, type);
		int ret = mBridge.businessUp(fullId, type, data, data.length);
		LogUtil.info("tryBusinessUp <%s,%s> ret %d. ", fullId, type, ret);

		result = ErrorConst.getErrorConstById(ret);
		return result;
	}

	public void businessUp(final String devId, final String type, final byte[] data, final ICallback callback) {
		new SimpleAsyncTask<Void, Void, ErrorConst>() {

			@Override
			protected ErrorConst doInBackground(Void... params) {
				return tryBusinessUp(devId, type, data);
			}

			@Override
			protected void onPostExecute(ErrorConst result) {
				if (null == callback) {
					LogUtil.debug("businessUp callback is null,so give up this callback.");
					return;
				}

				callback.onCallback(result);
			}
		}.execute();
	}

	/**
	 * The mode value picks the route. 3 passes the answer and the serial number to DataReporter, 8
	 * sends code, value and seq through the bridge, and any other value sends nothing. Nothing is
	 * sent at all unless the service is STARTED.
	 */
	private void sendReadRsp(final String devId, final String serialNumber, final ReadResponse rsp, final int mode) {
		new SimpleAsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (SdkState.STATE_STARTED != getSdkState()) {
					LogUtil.info("SmartDeviceService readRsp failed , sdk not start!");
					return null;
				}

				switch (mode) {
				case 3:
					DataReporter.getInstance().reportReadResponse(devId, serialNumber, rsp);
					break;
				case 8:
					LogUtil.info("SmartDeviceService readRsp <%s,%d%s%d> ", devId, rsp.getCode(), rsp.getValue(),
							rsp.getSeq());
					int ret = mBridge.readResponse(devId, rsp.getCode(), rsp.getValue(), rsp.getSeq());
					LogUtil.info("SmartDeviceService readRsp <%s,%d%s%d> ret : ", devId, rsp.getCode(),
							rsp.getValue(), rsp.getSeq(), ret);
					break;
				}

				return null;
			}
		}.execute();
	}

	/**
	 * Same routing by mode as sendReadRsp, but with no serial number.
	 */
	private void sendWriteRsp(final String devId, final WriteResponse rsp, final int mode) {
		new SimpleAsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				if (SdkState.STATE_STARTED != getSdkState()) {
					LogUtil.info("SmartDeviceService writeRsp failed , sdk not start!");
					return null;
				}

				switch (mode) {
				case 3:
					DataReporter.getInstance().reportWriteResponse(devId, rsp);
					break;
				case 8:
					LogUtil.info("SmartDeviceService writeRsp <%s,%d,%s>", devId, rsp.getCode(), rsp.getValue());
					int ret = mBridge.writeResponse(devId, rsp.getCode(), rsp.getValue());
					LogUtil.info("SmartDeviceService writeRsp <%s,%d,%s> ret %d: ", devId, rsp.getCode(),
							rsp.getValue(), ret);
					break;
				}

				return null;
			}
		}.execute();
	}

	/**
	 * Same routing by mode; for 8, the operation's pairs are turned into JSON before they go to
	 * the bridge.
	 */
	private void sendOpRsp(final String devId, final String serialNumber, final OpResponse rsp, final int mode) {
		new SimpleAsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				if (SdkState.STATE_STARTED != getSdkState()) {
					LogUtil.info("SmartDeviceService opRsp failed , sdk not start!");
					return null;
				}

				switch (mode) {
				case 3:
					DataReporter.getInstance().reportOpResponse(devId, serialNumber, rsp);
					break;
				case 8:
					ArrayList<PropertyPair> pairList = rsp.getPairList();
					String json = toJson(pairList);
					LogUtil.info("SmartDeviceService opRsp <%s,%d,%s,%s> ", devId, rsp.getCode(), json,
							rsp.getValue());
					int ret = mBridge.opResponse(devId, rsp.getCode(), json, rsp.getValue());
					LogUtil.info("SmartDeviceService opRsp <%s,%d,%s,%s> ret : %d", devId, rsp.getCode(), json,
							rsp.getValue(), ret);
					break;
				}

				return null;
			}
		}.execute();
	}

	/**
	 * Only reports to DataReporter. The poll in parseBindWindowResult is fed by
	 * onDeviceBindWindow, not by this method.
	 */
	private void notifyBindWindow(final String devId, final String serialNumber, final int res, final int errCode) {
		new SimpleAsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				DataReporter.getInstance().reportBindWindow(devId, serialNumber, res, errCode);

				return null;
			}
		}.execute();
	}

	/**
	 * A null list gives an empty result; otherwise each DataPoint becomes one name/value pair, in
	 * the same order.
	 */
	private List<PropertyPair> toPairList(ArrayList<DataPoint> dataPoints) {
		if (dataPoints == null) {
			dataPoints = new ArrayList<>();
		}
		List<PropertyPair> pairList = new ArrayList<>();
		for (DataPoint dataPoint : dataPoints) {
			PropertyPair pair = new PropertyPair(dataPoint.getName(), dataPoint.getValue());
			pairList.add(pair);
		}
		return pairList;
	}

	/**
	 * Builds a JSON array with one object per pair, each holding "name" and "value". Null or empty
	 * fields become "" and a null list gives an empty array; for example, the pair power/on yields
	 * one object with name "power" and value "on".
	 */
	private String toJson(List<PropertyPair> pairList) {
		if (pairList == null) {
			pairList = new ArrayList<>();
		}
		JsonArray array = new JsonArray(pairList.size());
		for (PropertyPair pair : pairList) {
			JsonObject object = new JsonObject(2);
			String name = pair.getName();
			if (TextUtils.isEmpty(name)) {
				name = "";
			}
			object.put("name", name);
			String value = pair.getValue();
			if (TextUtils.isEmpty(value)) {
				value = "";
			}
			object.put("value", value);
			array.add(object);
		}
		return array.toJsonString();
	}

	/**
	 * Start parameters shared by tryStartService2 and startNativeServer. toString masks authKey so
	 * the config can be logged.
	 */
	private final class SmartConfig {
		String devIdPrefix;
		String devId;
		String typeId;
		String authKey;
		String serverType;

		@Override
		public String toString() {
			return "SmartConfig{" + "devIdPrefix=" + devIdPrefix + ", devId=" + devId + ", typeId=" + typeId + ", authKey="
					+ (authKey == null ? "null" : "***") + ", serverType=" + serverType + '}';
		}
	}

	/**
	 * Receives native events. Native ids carry the prefix; each handler strips it for lookup and
	 * listener calls but keeps the full id for responses.
	 */
	private ServiceCallback mServiceCallback = new ServiceCallback() {

		// replaceFirst treats the prefix as a regular expression and removes its first match
		// anywhere in the id. With prefix "GW01", "GW01A1B2" becomes "A1B2".
		String trimDevId(String devId) {
			String stripId = devId.replaceFirst(getDevIdPrefix(), "");
			return stripId;
		}

		@Override
		public void onDeviceRead(String devId, int action, String data, int seq) {
			String actualId = trimDevId(devId);
			SmartDevice device = SmartDeviceManager.this.findDevice(actualId);

			// An event for an unknown device, or for a device without a listener, is dropped after
			// a warning, and no response is sent back.
			if (device == null) {
				LogUtil.warn("SmartDevice <%s> not found ,so ignore this device read.", devId);
				return;
			}

			DeviceListener listener = device.getListener();
			if (listener == null) {
				LogUtil.warn("SmartDevice <%s> listener is null,so ignore this device read.", devId);
				return;
			}

			// The listener sees the short id. The response goes out with the full id, with data as
			// the serial number and seq as the routing mode of sendReadRsp.
			ReadResponse rsp = listener.onRead(actualId, action, data);
			sendReadRsp(devId, data, rsp, seq);
		}

		@Override
		public void onDeviceWrite(String devId, int action, String data, String property, int seq) {
			String actualId = trimDevId(devId);
			SmartDevice device = SmartDeviceManager.this.findDevice(actualId);

			if (device == null) {
				LogUtil.warn("SmartDevice <%s> not found ,so ignore this device write.", devId);
				return;
			}

			DeviceListener listener = device.getListener();
			if (listener == null) {
				LogUtil.warn("SmartDevice <%s> listener is null,so ignore this device write.", devId);
				return;
			}

			// seq selects the routing mode of sendWriteRsp, which receives the full id.
			WriteResponse rsp = listener.onWrite(actualId, action, data, property);
			sendWriteRsp(devId, rsp, seq);
		}

		@Override
		public void onDeviceOp(String devId, int action, String data, ArrayList<DataPoint> dataPoints, int seq) {
			String actualId = trimDevId(devId);
			SmartDevice device = SmartDeviceManager.this.findDevice(actualId);

			if (device == null) {
				LogUtil.warn("SmartDevice <%s> not found ,so ignore this device op.", devId);
				return;
			}

			DeviceListener listener = device.getListener();
			if (listener == null) {
				LogUtil.warn("SmartDevice <%s> listener is null,so ignore this device op.", devId);
				return;
			}

			// The incoming data points become name/value pairs for the listener; a null list gives
			// an empty one.
			List<PropertyPair> propertyPairList = toPairList(dataPoints);

			OpResponse rsp = listener.onOperate(actualId, action, data, propertyPairList);
			// data is passed as the serial number and seq as the routing mode of sendOpRsp.
			sendOpRsp(devId, data, rsp, seq);
		}

		@Override
		public void onCloudState(int state, int errCode) {
			// errCode is not used. setCloudState notifies listeners only when the state actually
			// changes.
			setCloudState(state);
		}

		@Override
		public void onDeviceBusinessDown(String devId, String trackId, byte[] data, int size) {
			String actualId = trimDevId(devId);
			SmartDevice device = SmartDeviceManager.this.findDevice(actualId);

			if (device == null) {
				LogUtil.warn("SmartDevice <%s> not found ,so ignore this business down.", devId);
				return;
			}

			DeviceListener listener = device.getListener();
			if (listener == null) {
				LogUtil.warn("SmartDevice <%s> listener is null,so ignore this business down.", devId);
				return;
			}

			// The listener receives the short id, the track id and the raw bytes; size is not
			// used.
			listener.onBusinessDown(actualId, trackId, data);

		}

		@Override
		public void onDeviceBindWindow(String devId, String trackId, int error, int kind) {
			LogUtil.warn("SmartDevice notifyDeviceBindWindow,devId <%s>,sn<%s>,err<%d>", devId, trackId, error);
			String actualId = trimDevId(devId);
			SmartDevice device = SmartDeviceManager.this.findDevice(actualId);

			if (device == null) {
				LogUtil.warn("SmartDevice <%s> not found ,so ignore this bind window.", devId);
				return;
			}
			// Only known devices get an entry, and a newer entry under the same track id replaces
			// one that has not been read yet. The full native id is stored, so
			// parseBindWindowResult's suffix match against the full id can succeed.
			mBindWindowResults.put(trackId, error + "@" + devId);
		}

		@Override
		public void onDeviceNotify(String devId, String trackId, int code, int result, int reserved1, int reserved2) {

		}

		@Override
		public void onDeviceCloudMessage(String devId, int action, int data, int seq) {
			String actualId = trimDevId(devId);
			SmartDevice device = SmartDeviceManager.this.findDevice(actualId);

			if (device == null) {
				LogUtil.warn("SmartDevice <%s> not found ,so ignore this cloud msg.", devId);
				return;
			}

			DeviceListener listener = device.getListener();
			if (listener == null) {
				LogUtil.warn("SmartDevice <%s> listener is null,so ignore this cloud msg.", devId);
				return;
			}
			// The listener receives the short id; seq is not used.
			listener.onCloudMessage(actualId, action, data);
		}

		@Override
		public void onSdkStarting(int sdkState, int ugwPort) {
			// Marks the service STARTING and launches the executable only when (sdkState - 1) is
			// divisible by 3: for example 1, 4 or 7, but not 2, 3 or 5. ugwPort is not used.
			setSdkState(SdkState.STATE_STARTING);
			if ((sdkState - 1) % 3 == 0) {
				startNativeServer();
			}
		}

		@Override
		public void onSdkStarted(int sdkState) {
			setSdkState(SdkState.STATE_STARTED);
		}

		@Override
		public void onBindWindowEvent(String devId, int error, int rc, int event) {
			// Only event 3 is forwarded. The short id is passed as the serial number and rc as the
			// error code of notifyBindWindow.
			if (event == 3) {
				String actualId = trimDevId(devId);
				notifyBindWindow(devId, actualId, error, rc);
			}
		}
	};
}
