package com.telbevan.telbevan.config;

import android.content.Context;

import com.telbevan.telbevan.common.AppConfig;
import com.telbevan.telbevan.util.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 配置工具连接线程: broadcasts the encoded Wi-Fi head and body (ConfigEncoder) to
 * AppConfig.broadcastPort at the broadcast address (the setting telbevan.broadcast, 255.255.255.255
 * by default), again and again, until stopRunning or AppConfig.maxRetryCount rounds.
 */
public class ConfigureConnection extends Thread {

    private static final String TAG = "ConfigureConnection";

    private final byte[] head;
    private final byte[] body;
    private volatile boolean running = true;

    public ConfigureConnection(byte[] head, byte[] body, Context context) {
        this.head = head;
        this.body = body;
        setName(TAG);
    }

    public void stopRunning() {
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            InetAddress broadcast = InetAddress.getByName(System.getProperty("telbevan.broadcast", "255.255.255.255"));
            for (int round = 0; running && round < AppConfig.maxRetryCount; round++) {
                socket.send(new DatagramPacket(head, head.length, broadcast, AppConfig.broadcastPort));
                socket.send(new DatagramPacket(body, body.length, broadcast, AppConfig.broadcastPort));
                sleep(AppConfig.retryIntervalMs);
            }
        } catch (IOException e) {
            LogUtils.error(TAG, "send failed: " + e.getMessage());
        } catch (InterruptedException e) {
            // stopped
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
