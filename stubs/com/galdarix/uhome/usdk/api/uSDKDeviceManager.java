/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceManagerListener;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSmartLinkCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSoftApDeviceConfigInfoCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds the devices: those the app configures through SmartLink or SoftAP (they join the Wi-Fi the user gave and are
 * online) and those the gateway connection names (offline unless configured here, since nothing else answers).
 */
public class uSDKDeviceManager {
    private static final uSDKDeviceManager INSTANCE = new uSDKDeviceManager();

    private final LinkedHashMap<String, uSDKDevice> devices = new LinkedHashMap<>();
    private IuSDKDeviceManagerListener listener;
    private uSDKDeviceConfigInfo configInfo;
    private int made;
    private String[] inConfigMode;

    public static uSDKDeviceManager getSingleInstance() {
        return INSTANCE;
    }

    public void setDeviceManagerListener(IuSDKDeviceManagerListener listener) {
        this.listener = listener;
    }

    public uSDKDevice getDevice(String deviceId) {
        return deviceId == null ? null : devices.get(key(deviceId));
    }

    public uSDKDevice getDeviceByMac(String mac) {
        return getDevice(mac);
    }

    /**
     * The user's action on the device itself: its Wi-Fi key is held until the Wi-Fi light blinks, so a device of this
     * device type ("01" fridge...) and product type id waits for a SmartLink or SoftAP configuration.
     */
    public static void putInConfigMode(String deviceType, String typeId) {
        INSTANCE.inConfigMode = new String[]{deviceType, typeId};
    }

    /** The same user action on a device the SDK already holds (one bound before): it keeps its MAC and type. */
    public static void putInConfigMode(uSDKDevice device) {
        INSTANCE.inConfigMode = new String[]{device.getDeviceType(), device.getTypeIdentifier(), device.getDeviceMac()};
    }

    /** The user's action on the device: it is unplugged and goes offline; the app hears the status change. */
    public static void unplug(uSDKDevice device) {
        device.setStatus(uSDKDeviceStatusConst.STATUS_OFFLINE);
    }

    /** The device in configuration mode joins the Wi-Fi: it is held, online, with its type; null when none waits. */
    private uSDKDevice configured(String mac) {
        String[] waiting = inConfigMode;
        if (waiting == null) {
            return null;
        }
        inConfigMode = null;
        if (waiting.length > 2) {
            mac = waiting[2];
        }
        uSDKDevice device = devices.get(key(mac));
        if (device == null) {
            device = new uSDKDevice(mac, null, 0);
        }
        device.setDeviceType(waiting[0]);
        device.setTypeIdentifier(waiting[1]);
        device.setUplusId(waiting[1]);
        device.start();
        devices.remove(key(mac));
        return add(mac, device, uSDKDeviceStatusConst.STATUS_READY);
    }

    public ArrayList<uSDKDevice> getDeviceList() {
        return new ArrayList<>(devices.values());
    }

    /** A MAC names one device whatever the case of its hex digits. */
    private static String key(String mac) {
        return mac.toUpperCase(Locale.ROOT);
    }

    private String newMac() {
        made++;
        return String.format(Locale.US, "0007A8%06X", (System.currentTimeMillis() / 1000 + made) & 0xFFFFFF);
    }

    private uSDKDevice add(String mac, uSDKDeviceStatusConst status) {
        return add(mac, devices.get(key(mac)), status);
    }

    private uSDKDevice add(String mac, uSDKDevice device, uSDKDeviceStatusConst status) {
        boolean added = !devices.containsKey(key(mac));
        if (device == null) {
            device = new uSDKDevice(mac, null, 0);
        }
        if (added) {
            devices.put(key(mac), device);
        }
        device.setStatus(status);
        if (added) {
            final List<uSDKDevice> list = Collections.singletonList(device);
            if (listener != null) {
                uSDKDevice.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDevicesAdd(list);
                    }
                });
            }
            uSDKNotificationCenter.defaultCenter().deviceListChanged();
        }
        return device;
    }

    /** A device in configuration mode hears the Wi-Fi name and password and joins it; else the search times out. */
    public void configDeviceBySmartLink(String ssid, String password, int timeout, final IuSDKSmartLinkCallback callback) {
        final uSDKErrorConst result;
        final uSDKDevice device;
        if (!uSDKManager.getSingleInstance().started()) {
            result = uSDKErrorConst.RET_USDK_NOT_START_ERR;
            device = null;
        } else if (ssid == null || ssid.length() == 0) {
            result = uSDKErrorConst.RET_USDK_TIMEOUT_ERR;
            device = null;
        } else {
            device = configured(newMac());
            result = device == null ? uSDKErrorConst.RET_USDK_TIMEOUT_ERR : uSDKErrorConst.RET_USDK_OK;
        }
        uSDKDevice.MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSmartLinkCallback(device, result);
            }
        });
    }

    public void stopSmartLinkConfig(IuSDKCallback callback) {
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    public void getSmartLinkConfigErrorInfo(IuSDKCallback callback) {
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    /** The phone is on the access point of the device in configuration mode: it tells its MAC; else none answers. */
    public void getSoftApDeviceConfigInfo(final IuSDKSoftApDeviceConfigInfoCallback callback) {
        final uSDKDeviceConfigInfo info = inConfigMode == null ? null : new uSDKDeviceConfigInfo(newMac());
        uSDKDevice.MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSoftApDeviceConfigInfoCallback(info == null ? uSDKErrorConst.RET_USDK_TIMEOUT_ERR
                        : uSDKErrorConst.RET_USDK_OK, info);
            }
        });
    }

    /** Sends the Wi-Fi to the device on its access point; it joins that Wi-Fi and comes online. */
    public void configDeviceBySoftAp(uSDKDeviceConfigInfo info, IuSDKCallback callback) {
        uSDKDevice.post(callback, setDeviceConfigInfo(uSDKDeviceConfigModeConst.CONFIG_MODE_SOFTAP, false, info));
    }

    public uSDKErrorConst setDeviceConfigInfo(uSDKDeviceConfigModeConst mode, boolean broadcast, uSDKDeviceConfigInfo info) {
        if (info == null || info.getApSid() == null || info.getApSid().length() == 0) {
            return uSDKErrorConst.RET_USDK_SET_DEV_INFO_ERR;
        }
        configInfo = info;
        return configured(info.getDeviceMac() == null ? newMac() : info.getDeviceMac()) == null
                ? uSDKErrorConst.RET_USDK_TIMEOUT_ERR : uSDKErrorConst.RET_USDK_OK;
    }

    public uSDKDeviceConfigInfo getDeviceConfigInfo() {
        return configInfo;
    }

    /** Connects to the cloud gateway for the user's devices; devices not configured here are offline. */
    public void connectToGateway(String token, String host, int port, List<uSDKDeviceInfo> infos, IuSDKCallback callback) {
        if (!uSDKManager.getSingleInstance().started()) {
            uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_NOT_START_ERR);
            return;
        }
        if (infos != null) {
            for (uSDKDeviceInfo info : infos) {
                uSDKDevice held = devices.get(key(info.deviceId));
                uSDKDevice device = add(info.deviceId, held == null ? uSDKDeviceStatusConst.STATUS_OFFLINE : held.getStatus());
                device.setUplusId(info.uplusId);
            }
        }
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
        if (listener != null) {
            uSDKDevice.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCloudConnectionStateChange(uSDKCloudConnectionState.CLOUD_CONNECTION_STATE_CONNECTED);
                }
            });
        }
    }

    public void disconnectToGateway(IuSDKCallback callback) {
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    /** The older form: logs the user in to the remote service with the devices the app names. */
    public uSDKErrorConst remoteUserLogin(String token, String host, int port, ArrayList<uSDKDevice> remoteDevices) {
        if (!uSDKManager.getSingleInstance().started()) {
            return uSDKErrorConst.RET_USDK_NOT_START_ERR;
        }
        if (remoteDevices != null) {
            for (uSDKDevice device : remoteDevices) {
                uSDKDevice held = devices.get(key(device.getDeviceMac()));
                add(device.getDeviceMac(), held == null ? device.getStatus() : held.getStatus())
                        .setTypeIdentifier(device.getTypeIdentifier());
            }
        }
        return uSDKErrorConst.RET_USDK_OK;
    }

    public void remoteUserLogout() {
        for (uSDKDevice device : devices.values()) {
            device.setStatus(uSDKDeviceStatusConst.STATUS_OFFLINE);
        }
    }
}
