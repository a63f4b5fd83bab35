/*
 * Runs a one-off local device search by pointing the shared LocalDeviceScanner at a callback that
 * forwards each result and error to the caller.
 */
package com.telbevan.telbevan.helper;

import android.content.Context;

import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.probe.LocalDeviceScanner;
import com.telbevan.telbevan.probe.DeviceProbeCallback;
import com.telbevan.telbevan.listener.ISearchCallBack;

/**
 * HELPER - 设备发现网络接口
 *
 */
public class SearchLocalDevice {

    public void startSearch(Context context, final ISearchCallBack callBack) {
        // Stopping first means a second startSearch replaces any scan already running on the
        // shared scanner, including one started by DeviceProbeHelper or UpdateHelper.
        LocalDeviceScanner.mInstance.stopScan();
        LocalDeviceScanner.mInstance.startScan(context, new DeviceProbeCallback() {
            @Override
            public void onSuccess(DeviceItemBean deviceItemBean) {
                // A null callBack turns results into no-ops instead of failing.
                if (callBack != null) {
                    callBack.onSuccess(deviceItemBean);
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (callBack != null) {
                    callBack.onFailed(e);
                }
            }
        });
    }

    public void stopSearch() {
        // Stops the shared scanner, whichever helper started it.
        LocalDeviceScanner.mInstance.stopScan();
    }


    private volatile static SearchLocalDevice instance;

    private SearchLocalDevice() {
    }

    public static SearchLocalDevice getInstance() {
        if (instance == null) {
            synchronized (SearchLocalDevice.class) {
                if (instance == null) {
                    instance = new SearchLocalDevice();
                }
            }
        }
        return instance;
    }
}
