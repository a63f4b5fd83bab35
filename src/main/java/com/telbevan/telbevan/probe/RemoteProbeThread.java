package com.telbevan.telbevan.probe;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.bean.DeviceStatus;
import com.telbevan.telbevan.common.AppConfig;
import com.telbevan.telbevan.listener.IProbeCallBack;
import com.telbevan.telbevan.net.http.HttpRequester;
import com.telbevan.telbevan.net.http.HttpResponseListener;
import com.telbevan.telbevan.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Asks the server (AppConfig.queryUrl) every 5 s whether each device of the list is online
 * remotely and through which server address ("online", "server" in the answer). A device the
 * server does not answer for is taken as remotely offline. After each answer the whole list goes
 * to the callback.
 */
public class RemoteProbeThread extends Thread {

    private static final String TAG = "RemoteProbe";
    private static final long INTERVAL_MS = 5 * 1000;

    private final LinkedList<DeviceItemBean> deviceList;
    private final IProbeCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean running = true;

    public RemoteProbeThread(LinkedList<DeviceItemBean> deviceList, IProbeCallBack callBack) {
        this.deviceList = deviceList;
        this.callBack = callBack;
    }

    public void stopRunning() {
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        while (running) {
            LinkedList<DeviceItemBean> devices;
            synchronized (deviceList) {
                devices = new LinkedList<DeviceItemBean>(deviceList);
            }
            for (final DeviceItemBean device : devices) {
                if (TextUtils.isEmpty(device.getDeviceId())) {
                    continue;
                }
                final JSONObject query = new JSONObject();
                try {
                    query.put("deviceId", device.getDeviceId());
                    query.put("tag", AppConfig.regionCode);
                } catch (JSONException e) {
                    continue;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequester.send(AppConfig.queryUrl, query.toString(), new HttpResponseListener() {
                            @Override
                            public void receiveSuccess(JSONObject response) {
                                update(device, response != null && response.optBoolean("online"),
                                        response == null ? null : response.optString("server", null));
                            }

                            @Override
                            public void receiveFailed(String errorMsg) {
                                LogUtils.debug(TAG, "query failed: " + errorMsg);
                                update(device, false, device.getServerIp());
                            }
                        });
                    }
                });
            }
            try {
                sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void update(DeviceItemBean device, boolean remoteOnline, String server) {
        if (!running) {
            return;
        }
        synchronized (deviceList) {
            device.setRemoteOnline(remoteOnline);
            if (server != null) {
                device.setServerIp(server);
            }
            device.setOnline(device.isLocalOnline() || remoteOnline);
            if (DeviceStatus.ERROR_PASSWORD != device.getDeviceStatus()
                    && DeviceStatus.NEW_DEVICE != device.getDeviceStatus()) {
                device.setDeviceStatus(device.isOnline() ? DeviceStatus.ONLINE : DeviceStatus.OFFLINE);
            }
            if (callBack != null) {
                callBack.onCallBack(deviceList);
            }
        }
    }
}
