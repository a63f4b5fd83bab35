/*
 * Keeps a caller-supplied device list up to date from a local scanner and a remote probe thread
 * that share the same list and callback. Each local result is merged into the list under a lock on
 * the list itself, which marks devices online, stale or wrongly keyed. The whole list goes to the
 * callback when something differs. A device seen for the first time is appended, and the running
 * remote thread is stopped and replaced 200 ms later. startProbe must run first, since it supplies
 * the list and callback that every later step reads.
 */
package com.telbevan.telbevan.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.bean.DeviceStatus;
import com.telbevan.telbevan.exception.ProbeException;
import com.telbevan.telbevan.probe.DeviceProbe;
import com.telbevan.telbevan.probe.LocalDeviceScanner;
import com.telbevan.telbevan.probe.DeviceProbeCallback;
import com.telbevan.telbevan.probe.RemoteProbeThread;
import com.telbevan.telbevan.listener.IProbeCallBack;
import com.telbevan.telbevan.util.LogUtils;

import java.util.LinkedList;

/**
 * HELPER - 设备发现网络接口
 *
 */
public class DeviceProbeHelper implements DeviceProbe {

    private static final String TAG = "LocalProbe";

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so the delayed remote-probe restarts run on that thread.
     */
    static Handler handler = new Handler();

    // 远程探测线程
    RemoteProbeThread remoteProbeThread;

    LinkedList<DeviceItemBean> deviceList;
    IProbeCallBack callBack;

    private DeviceProbeCallback probeCallback = new DeviceProbeCallback() {

        @Override
        public void onSuccess(DeviceItemBean deviceItemBean) {
            String deviceId = deviceItemBean.getDeviceId();
            String probeKey = deviceItemBean.getKey();
            boolean isNewTarget = true;
            boolean isDeviceChange = false;
            synchronized (deviceList) {
                for (int i = 0; i < deviceList.size(); i++) {
                    DeviceItemBean tempTarget = deviceList.get(i);
                    LogUtils.debug(TAG , "---device--Now->  "+deviceItemBean.toString());
                    // A match on device id refreshes the stored entry's fields from the new
                    // broadcast. Its status then depends on whether the reported key equals the
                    // stored key.
                    if (TextUtils.equals(deviceId, tempTarget.getDeviceId())) {
                        // 判断设备是否在线
                        tempTarget.setLastProbeTime(System.currentTimeMillis());
                        tempTarget.setData(deviceItemBean.getData());
                        tempTarget.setMcuVersion(deviceItemBean.getMcuVersion());
                        tempTarget.setIsEncrypt(deviceItemBean.isEncrypt());
                        tempTarget.setMcutypeName(deviceItemBean.getMcutypeName());
                        tempTarget.setIp(deviceItemBean.getIp());
                        tempTarget.setVersion(deviceItemBean.getVersion());

                        isNewTarget = false;

                        if (TextUtils.equals(probeKey, tempTarget.getKey())) {
                            tempTarget.setDeviceStatus(DeviceStatus.ONLINE);
                            tempTarget.setLocalOnline(true);
                            tempTarget.setOnline(true);
                        } else {
                            // On a key mismatch the device is not usable locally, so online falls
                            // back to the remote flag. The status becomes ERROR_PASSWORD unless it
                            // is still NEW_DEVICE.
                            tempTarget.setLocalOnline(false);
                            tempTarget.setOnline(tempTarget.isRemoteOnline());
                            if (( DeviceStatus.NEW_DEVICE) != tempTarget.getDeviceStatus()) {
                                tempTarget.setDeviceStatus(DeviceStatus.ERROR_PASSWORD);

                            }
                        }
                    }

                    // This check runs for every entry, not only the matched one; the matched entry
                    // was just stamped, so it never trips here. Example: an entry last heard 12000
                    // ms ago exceeds 10 * 1000 and goes local-offline.
                    if (System.currentTimeMillis() - tempTarget.getLastProbeTime() > 10 * 1000) {
                        // 超过10秒没有回应
                        LogUtils.debug(TAG , "---device-More than 10s no respond--->"+tempTarget.getDeviceId());
                        tempTarget.setLocalOnline(false);
                        tempTarget.setOnline(tempTarget.isRemoteOnline());

                        // ERROR_PASSWORD and NEW_DEVICE are kept; any other status is recomputed
                        // from the online flag.
                        if ((DeviceStatus.ERROR_PASSWORD) != tempTarget.getDeviceStatus() &&
                               ( DeviceStatus.NEW_DEVICE) != tempTarget.getDeviceStatus()) {
                            tempTarget.setDeviceStatus(toDeviceStatus(tempTarget.isOnline()));
                        }else{
                            tempTarget.getDeviceStatus();
                        }
                    }

                    if (!isDeviceChange) {
                        // This becomes true as soon as any entry is not equal to the incoming
                        // bean, and then stays true for the rest of the loop.
                        isDeviceChange = !deviceItemBean.equals(tempTarget);
                    }

                }
                // Example: with an empty list the loop never runs, so the bean is appended but
                // isDeviceChange stays false and no callback fires for that first device.
                if (isNewTarget) {
                    deviceItemBean.setDeviceStatus(DeviceStatus.ONLINE);
                    deviceItemBean.setLocalOnline(false);
                    deviceItemBean.setOnline(false);
                    deviceList.add(deviceItemBean);
                    LogUtils.info(TAG ,"--- add new device--->");
                    // The running remote thread is stopped here so that the delayed probeRunnable
                    // creates a new one over the list that now holds this device.
                    if (remoteProbeThread != null && remoteProbeThread.isAlive()) {
                        remoteProbeThread.stopRunning();
                        remoteProbeThread = null;
                    }
                    handler.postDelayed(probeRunnable, 200);
                }
                if (isDeviceChange) {
                    if (callBack != null) {
                        callBack.onCallBack(deviceList);
                    }
                }

            }

        }

        @Override
        public void onFailed(Exception e) {
            // Only ProbeException is handled; any other failure is dropped. Every entry not in
            // ERROR_PASSWORD loses its IP and local flag, and the callback always gets the list.
            if (e instanceof ProbeException) {
                LogUtils.error(TAG,  e.getLocalizedMessage());
                synchronized (deviceList) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (DeviceStatus.ERROR_PASSWORD != deviceList.get(i).getDeviceStatus()) {
                            deviceList.get(i).setLocalOnline(false);
                            deviceList.get(i).setIp(null);
                            deviceList.get(i).setOnline(deviceList.get(i).isRemoteOnline());
                            deviceList.get(i).setDeviceStatus(toDeviceStatus(deviceList.get(i).isOnline()));
                        }
                    }
                    if (callBack != null) {
                        callBack.onCallBack(deviceList);
                    }
                }
            }
        }
    };

    private Runnable probeRunnable = new Runnable() {
        @Override
        public void run() {
            // A dead or missing thread is replaced and the replacement is started; a live thread
            // is left alone.
            if (remoteProbeThread == null || !remoteProbeThread.isAlive()) {
                LogUtils.info(TAG ,"---put new device in the remoteProbe list--->");
                remoteProbeThread = new RemoteProbeThread(deviceList,callBack);
            }

            if (remoteProbeThread != null && !remoteProbeThread.isAlive()) {
                remoteProbeThread.start();
            }
        }
    };

    @Override
    public void startProbe(Context context, LinkedList<DeviceItemBean> list, IProbeCallBack callBack) {
        // A null list makes the whole call a no-op. The list and callback are stored before
        // scanning starts because probeCallback reads both.
        if (list != null) {
            this.deviceList = list;
            this.callBack = callBack;
            // 开启本地探测
            LocalDeviceScanner.mInstance.startScan(context, probeCallback);

            // 开启远程探测
            if (remoteProbeThread == null || !remoteProbeThread.isAlive()) {
                remoteProbeThread = new RemoteProbeThread(deviceList,callBack);
            }

            if (remoteProbeThread != null && !remoteProbeThread.isAlive()) {
                remoteProbeThread.start();
            }
        }
    }

    @Override
    public void stopProbe() {
        LocalDeviceScanner.mInstance.stopScan();
        if (remoteProbeThread != null && remoteProbeThread.isAlive()) {
            remoteProbeThread.stopRunning();
            // The thread is nulled after stopping so the next startProbe or probeRunnable builds a
            // fresh one.
            remoteProbeThread = null;
        }
    }

    private static DeviceStatus toDeviceStatus(boolean isOnline) {
        return isOnline ? DeviceStatus.ONLINE : DeviceStatus.OFFLINE;
    }

    private volatile static DeviceProbeHelper instance;

    private DeviceProbeHelper() {
    }

    public static DeviceProbeHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceProbeHelper.class) {
                if (instance == null) {
                    instance = new DeviceProbeHelper();
                }
            }
        }
        return instance;
    }
}
