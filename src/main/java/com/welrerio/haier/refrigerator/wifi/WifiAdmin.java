package com.welrerio.haier.refrigerator.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi of the phone: scan, the current connection, and connecting to a network by its name and
 * password (a saved configuration is reused and updated). The networks are matched by their
 * quoted names, as WifiConfiguration stores them.
 */
public class WifiAdmin {

	private static WifiAdmin instance;

	private final WifiManager mWifiManager;

	private WifiAdmin(Context context) {
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public static synchronized WifiAdmin getInstance(Context context) {
		if (instance == null) {
			instance = new WifiAdmin(context);
		}
		return instance;
	}

	/** "name" for name; a name already in quotes stays as it is; null stays null. */
	public static String convertToQuotedString(String string) {
		if (string == null) {
			return null;
		}
		if (string.length() > 1 && string.startsWith("\"") && string.endsWith("\"")) {
			return string;
		}
		return "\"" + string + "\"";
	}

	/**
	 * A configuration for the network of this name: type 1 open, 2 WEP, 3 WPA/WPA2 with the
	 * password. A saved configuration of that name is dropped first.
	 */
	public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = convertToQuotedString(ssid);
		WifiConfiguration saved = IsExsits(ssid);
		if (saved != null) {
			mWifiManager.removeNetwork(saved.networkId);
		}
		if (type == 1) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else if (type == 2) {
			config.hiddenSSID = true;
			config.wepKeys[0] = convertToQuotedString(password);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.wepTxKeyIndex = 0;
		} else if (type == 3) {
			config.preSharedKey = convertToQuotedString(password);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.status = WifiConfiguration.Status.ENABLED;
		}
		return config;
	}

	public void startScan() {
		mWifiManager.startScan();
	}

	public List<ScanResult> getWifiList() {
		List<ScanResult> results = mWifiManager.getScanResults();
		return results == null ? new ArrayList<ScanResult>() : results;
	}

	public WifiInfo getCurrentWifiInfo() {
		return mWifiManager.getConnectionInfo();
	}

	/** The saved configuration of the network with this name, or null. */
	public WifiConfiguration IsExsits(String ssid) {
		List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
		if (configs == null || ssid == null) {
			return null;
		}
		String quoted = convertToQuotedString(ssid);
		for (WifiConfiguration config : configs) {
			if (TextUtils.equals(convertToQuotedString(config.SSID), quoted)) {
				return config;
			}
		}
		return null;
	}

	/** True when the network asks for no password. */
	public boolean isOpenNetwork(ScanResult scanResult) {
		String cap = scanResult.capabilities;
		return cap == null || !(cap.contains("WEP") || cap.contains("PSK") || cap.contains("EAP"));
	}

	/** Connects to a saved network; with reassociate the current connection is dropped first. */
	public boolean connectToConfiguredNetwork(WifiConfiguration config, boolean reassociate) {
		if (config == null) {
			return false;
		}
		if (reassociate) {
			mWifiManager.disconnect();
		}
		boolean enabled = mWifiManager.enableNetwork(config.networkId, true);
		return enabled && (reassociate ? mWifiManager.reassociate() : mWifiManager.reconnect());
	}

	/**
	 * Saves the network of a scan result with this password (none for an open network) and
	 * connects to it. numOpenNetworksKept is the number of open networks the system keeps; saved
	 * open networks beyond it are removed first.
	 */
	public boolean connectToNewNetwork(ScanResult scanResult, String password, int numOpenNetworksKept) {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = convertToQuotedString(scanResult.SSID);
		config.BSSID = scanResult.BSSID;
		setSecurity(config, isOpenNetwork(scanResult) ? null : scanResult.capabilities, password);
		if (isOpenNetwork(scanResult)) {
			removeOpenNetworksBeyond(numOpenNetworksKept);
		}
		int id = mWifiManager.addNetwork(config);
		if (id == -1) {
			return false;
		}
		config.networkId = id;
		mWifiManager.saveConfiguration();
		return connectToConfiguredNetwork(config, true);
	}

	/** Gives a saved network a new password (when one is given) and connects to it. */
	public boolean changePasswordAndConnect(WifiConfiguration config, String password, int numOpenNetworksKept) {
		if (config == null) {
			return false;
		}
		if (!TextUtils.isEmpty(password)) {
			if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
				config.preSharedKey = convertToQuotedString(password);
			} else if (config.wepKeys[0] != null) {
				config.wepKeys[0] = convertToQuotedString(password);
			}
			if (mWifiManager.updateNetwork(config) == -1) {
				return false;
			}
			mWifiManager.saveConfiguration();
		}
		return connectToConfiguredNetwork(config, true);
	}

	/** Connects to the network of a scan result: its saved configuration when there is one. */
	public boolean Wificonnect(ScanResult scanResult, String password, int numOpenNetworksKept) {
		if (scanResult == null) {
			return false;
		}
		WifiConfiguration config = IsExsits(scanResult.SSID);
		if (config != null) {
			return changePasswordAndConnect(config, password, numOpenNetworksKept);
		}
		return connectToNewNetwork(scanResult, password, numOpenNetworksKept);
	}

	/**
	 * Connects, off the calling thread, to the network with this name and password as the last
	 * scan found it. The handler gets message 1 on success and 0 on failure.
	 */
	public void startWificonnect(final Context context, final String ssid, final String password, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ScanResult found = null;
				for (ScanResult result : getWifiList()) {
					if (TextUtils.equals(convertToQuotedString(result.SSID), convertToQuotedString(ssid))) {
						found = result;
						break;
					}
				}
				boolean ok = found != null && Wificonnect(found, password, 10);
				if (handler != null) {
					handler.sendEmptyMessage(ok ? 1 : 0);
				}
			}
		}).start();
	}

	private void setSecurity(WifiConfiguration config, String capabilities, String password) {
		config.allowedKeyManagement.clear();
		if (capabilities == null) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else if (capabilities.contains("WEP")) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			config.wepKeys[0] = convertToQuotedString(password);
			config.wepTxKeyIndex = 0;
		} else {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.preSharedKey = convertToQuotedString(password);
		}
	}

	private void removeOpenNetworksBeyond(int numOpenNetworksKept) {
		List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
		if (configs == null) {
			return;
		}
		int open = 0;
		for (WifiConfiguration config : configs) {
			if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE) && config.wepKeys[0] == null) {
				open++;
				if (open >= numOpenNetworksKept) {
					mWifiManager.removeNetwork(config.networkId);
				}
			}
		}
	}
}
