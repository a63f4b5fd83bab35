/*
 * Starts and stops Wi-Fi provisioning for a device through two threads. One is a connection thread
 * built from the encoded SSID and password. The other is a communication task that is handed that
 * connection and reports to the listener. One process-wide instance holds both threads, and its
 * synchronized methods keep start and stop from interleaving.
 */
package com.telbevan.telbevan.helper;

import android.content.Context;

import com.sdk.codec.ConfigEncoder;
import com.telbevan.telbevan.config.ConfigureTask;
import com.telbevan.telbevan.config.ConfigureConnection;
import com.telbevan.telbevan.listener.ConfigureListener;

/**
 * HELPER - 设备配置网络接口
 *
 */
public class ConfigureHelper {

    private ConfigureConnection configureConnection; // 配置工具连接线程
    private ConfigureTask configureTask; // 配置工具通讯线程

    private volatile static ConfigureHelper instance;

    //配置Wi-Fi帐号
    public synchronized void startConfigure(Context context, String ssid, String password, ConfigureListener configureListener) {
        //开启配置线程
        if ( configureConnection == null || ! configureConnection.isAlive() ) {
            // A new connection is built only when none is running. Calling again with a new ssid
            // while one is alive keeps the old encoded credentials.
            configureConnection = new ConfigureConnection(ConfigEncoder.encodeHead(ssid, password), ConfigEncoder.encodeBody(ssid, password), context);

        }

        // The task is created after the connection because it holds a reference to it. A task
        // rebuilt here is bound to whatever connection is current.
        if ( configureTask == null || ! configureTask.isAlive() ) {
            configureTask = new ConfigureTask(context, configureListener, configureConnection);
        }

        if (! configureConnection.isAlive() ) {
            configureConnection.start();
        }

        if (! configureTask.isAlive() ) {
            configureTask.start();
        }

    }

    public synchronized void stopConfigure() {
        //停止配置Wi-Fi
        if (configureConnection != null && configureConnection.isAlive()) {
            // Only live threads are stopped, and the references are kept. The next startConfigure
            // replaces each one only after its isAlive turns false.
            configureConnection.stopRunning();
        }
        //停止数据收发线程
        if (configureTask != null && configureTask.isAlive()) {
            configureTask.stopRunning();
        }

    }

    private ConfigureHelper() {
    }

    public static ConfigureHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigureHelper.class) {
                if (instance == null) {
                    instance = new ConfigureHelper();
                }
            }
        }
        return instance;
    }
}
