package com.telbevan.telbevan.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.bean.DeviceStatus;
import com.telbevan.telbevan.common.AppConfig;
import com.telbevan.telbevan.listener.ConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/**
 * 配置工具通讯线程: waits on AppConfig.localPort for the device's AppConfig.smartConfigAckCommand,
 * then stops the broadcast, sends AppConfig.configCommand back and waits for
 * AppConfig.configSuccessCommand followed by the device's JSON description. It waits at most
 * AppConfig.maxRetryCount times AppConfig.smartConfigTimeoutMs in all (other packets, such as the
 * broadcast itself, are skipped); then the listener gets onFailed. The listener is called on the
 * main thread.
 */
public class ConfigureTask extends Thread {

    private static final String TAG = "ConfigureTask";

    private final ConfigureListener listener;
    private final ConfigureConnection connection;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean running = true;
    private DatagramSocket socket;

    public ConfigureTask(Context context, ConfigureListener listener, ConfigureConnection connection) {
        this.listener = listener;
        this.connection = connection;
        setName(TAG);
    }

    public void stopRunning() {
        running = false;
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void run() {
        try {
            // the port may be shared with a device on the same host
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(AppConfig.localPort));
            socket.setSoTimeout((int) AppConfig.smartConfigTimeoutMs);
            byte[] buffer = new byte[1024];
            boolean acknowledged = false;
            long deadline = System.currentTimeMillis() + AppConfig.maxRetryCount * AppConfig.smartConfigTimeoutMs;
            while (running && System.currentTimeMillis() < deadline) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String text = new String(packet.getData(), 0, packet.getLength());
                if (!acknowledged && text.startsWith(AppConfig.smartConfigAckCommand)) {
                    acknowledged = true;
                    connection.stopRunning();
                    byte[] command = AppConfig.configCommand.getBytes();
                    socket.send(new DatagramPacket(command, command.length, packet.getAddress(), packet.getPort()));
                } else if (acknowledged && text.startsWith(AppConfig.configSuccessCommand)) {
                    DeviceItemBean bean = parse(text.substring(AppConfig.configSuccessCommand.length()));
                    bean.setIp(packet.getAddress().getHostAddress());
                    succeed(bean);
                    return;
                }
            }
            if (running) {
                fail(new Exception("configure timed out"));
            }
        } catch (IOException e) {
            if (running) {
                fail(e);
            }
        } catch (JSONException e) {
            fail(e);
        } finally {
            connection.stopRunning();
            if (socket != null) {
                socket.close();
            }
        }
    }

    private static DeviceItemBean parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text.trim());
        DeviceItemBean bean = new DeviceItemBean();
        bean.setDeviceId(json.getString("deviceId"));
        bean.setKey(json.optString("key"));
        bean.setVersion(json.optString("version"));
        bean.setTypeId(json.optString("typeId"));
        bean.setIsEncrypt(json.optBoolean("encrypt"));
        bean.setDeviceStatus(DeviceStatus.NEW_DEVICE);
        bean.setLocalOnline(true);
        bean.setOnline(true);
        bean.setLastProbeTime(System.currentTimeMillis());
        return bean;
    }

    private void succeed(final DeviceItemBean bean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(bean);
                }
            }
        });
    }

    private void fail(final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }
        });
    }
}
