package com.telbevan.telbevan.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.common.AppConfig;
import com.telbevan.telbevan.exception.ProbeException;
import com.telbevan.telbevan.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/**
 * LAN discovery: broadcasts AppConfig.probePrefix + AppConfig.regionCode to
 * AppConfig.discoveryPort at the broadcast address (the setting telbevan.broadcast,
 * 255.255.255.255 by default) every AppConfig.scanIntervalMs and reports every JSON answer as a
 * DeviceItemBean. Answers whose "tag" differs from the region code are skipped. When no device
 * answers for 10 s, or the phone is not on Wi-Fi, the callback gets a ProbeException. Callbacks
 * run on the main thread.
 */
public enum LocalDeviceScanner {
    mInstance;

    private static final String TAG = "LocalDeviceScanner";
    private static final long SILENCE_MS = 10 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile DeviceProbeCallback callback;
    private ScanThread scanThread;

    public synchronized void startScan(Context context, DeviceProbeCallback callback) {
        this.callback = callback;
        if (!onWifi(context)) {
            // the LAN is reached over Wi-Fi only; without it no device can answer here
            deliver(null, new ProbeException("not connected to a Wi-Fi network"));
            return;
        }
        if (scanThread == null || !scanThread.isAlive()) {
            scanThread = new ScanThread();
            scanThread.start();
        }
    }

    public synchronized void stopScan() {
        callback = null;
        if (scanThread != null) {
            scanThread.stopRunning();
            scanThread = null;
        }
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void deliver(final DeviceItemBean bean, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DeviceProbeCallback current = callback;
                if (current == null) {
                    return;
                }
                if (bean != null) {
                    current.onSuccess(bean);
                } else {
                    current.onFailed(e);
                }
            }
        });
    }

    private static DeviceItemBean parse(String text, InetAddress from) {
        try {
            JSONObject json = new JSONObject(text);
            String tag = json.optString("tag");
            if (!tag.isEmpty() && !tag.equals(AppConfig.regionCode)) {
                return null;
            }
            DeviceItemBean bean = new DeviceItemBean();
            bean.setDeviceId(json.optString("deviceId"));
            bean.setKey(json.optString("key"));
            bean.setVersion(json.optString("version"));
            bean.setTypeId(json.optString("typeId"));
            bean.setBrand(json.optString("brand"));
            bean.setData(json.optString("data"));
            bean.setMcuVersion(json.optString("mcuVersion"));
            bean.setMcutypeName(json.optString("mcuTypeName"));
            bean.setIsEncrypt(json.optBoolean("encrypt"));
            bean.setServerIp(json.optString("serverIp", null));
            bean.setIp(from.getHostAddress());
            bean.setLastProbeTime(System.currentTimeMillis());
            return bean.getDeviceId().isEmpty() ? null : bean;
        } catch (JSONException e) {
            return null;
        }
    }

    private class ScanThread extends Thread {
        private volatile boolean running = true;
        private DatagramSocket socket;

        ScanThread() {
            setName(TAG);
        }

        void stopRunning() {
            running = false;
            if (socket != null) {
                socket.close();
            }
        }

        @Override
        public void run() {
            long lastAnswer = System.currentTimeMillis();
            try {
                socket = new DatagramSocket();
                socket.setBroadcast(true);
                socket.setSoTimeout((int) AppConfig.scanIntervalMs);
                byte[] probe = (AppConfig.probePrefix + AppConfig.regionCode).getBytes();
                InetAddress broadcast = InetAddress.getByName(System.getProperty("telbevan.broadcast", "255.255.255.255"));
                byte[] buffer = new byte[1024];
                while (running) {
                    socket.send(new DatagramPacket(probe, probe.length, broadcast, AppConfig.discoveryPort));
                    long roundEnd = System.currentTimeMillis() + AppConfig.scanIntervalMs;
                    while (running && System.currentTimeMillis() < roundEnd) {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        try {
                            socket.receive(packet);
                        } catch (SocketTimeoutException e) {
                            break;
                        }
                        String text = new String(packet.getData(), 0, packet.getLength());
                        if (text.startsWith(AppConfig.probePrefix)) {
                            continue; // our own broadcast
                        }
                        DeviceItemBean bean = parse(text, packet.getAddress());
                        if (bean != null) {
                            lastAnswer = System.currentTimeMillis();
                            deliver(bean, null);
                        }
                    }
                    if (System.currentTimeMillis() - lastAnswer > SILENCE_MS) {
                        lastAnswer = System.currentTimeMillis();
                        deliver(null, new ProbeException("no device answered the probe"));
                    }
                }
            } catch (IOException e) {
                if (running) {
                    LogUtils.error(TAG, "scan failed: " + e.getMessage());
                    deliver(null, new ProbeException("probe failed", e));
                }
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        }
    }
}
