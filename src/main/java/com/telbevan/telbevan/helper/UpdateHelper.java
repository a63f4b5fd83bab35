/*
 * Checks a device's firmware version through the server and drives a firmware update to
 * completion. sendUpdateCpmmand stores the target in shared fields and asks the server to update.
 * Once the server accepts, two watchers start 25 seconds later: a local broadcast scan and an HTTP
 * version poll every 5 seconds under a 120-second timer. Whichever sees the target version first
 * cancels the timer, stops the scan and reports onFinish(true); if the timer runs out, onTimeOut
 * is reported. Because the fields live on the single instance, a second update call replaces the
 * target and listener of the first.
 */
package com.telbevan.telbevan.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.sdk.codec.command.CommandBuilder;
import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.probe.LocalDeviceScanner;
import com.telbevan.telbevan.probe.DeviceProbeCallback;
import com.telbevan.telbevan.net.http.HttpRequester;
import com.telbevan.telbevan.net.http.HttpResponseListener;
import com.telbevan.telbevan.listener.UpdateChangeListener;
import com.telbevan.telbevan.listener.UpdateVersionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HELPER - 固件升级网络接口
 *
 */
public class UpdateHelper {

    private static UpdateHelper instance;
    /**
     * Created without an explicit Looper, so it binds to the thread that first loads this class;
     * the delayed updateRunnable runs there.
     */
    private static Handler handler = new Handler();

    String deviceId;
    String serverIp;
    String targetVersion;
    private Context context;
    UpdateChangeListener changeListener;

    /**
     * Ticks every 5 seconds for at most 120 seconds, and is cancelled by either watcher on
     * success.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(120 * 1000, 5 * 1000) {
        @Override
        public void onTick(long l) {
            // 通过http不断去询问设备的版本
            String query = CommandBuilder.buildVersionQuery(deviceId);

            HttpRequester.send(serverIp, query, new HttpResponseListener() {
                @Override
                public void receiveSuccess(JSONObject jsonObject) {
                    // A malformed reply is skipped, as is a failed request below, so the next tick
                    // simply polls again.
                    try {

                        int suc = jsonObject.getInt("suc");
                        String ver = jsonObject.getString("ver");

                        // Requires an exact string match with targetVersion, dots included, unlike
                        // the numeric comparison in updateDeviceVersion.
                        if (suc == 0 && TextUtils.equals(targetVersion, ver)) {
                            timeoutTimer.cancel();
                            LocalDeviceScanner.mInstance.stopScan();
                            if (changeListener != null) {
                                changeListener.onFinish(true);

                            }

                        }
                    } catch (JSONException e) {
                        // 忽略
                    }


                }

                @Override
                public void receiveFailed(String errorMsg) {
                    // 忽略
                }
            });


        }

        @Override
        public void onFinish() {
            // Timer expiry means neither watcher saw the target version within 120 seconds.
            LocalDeviceScanner.mInstance.stopScan();
            if (changeListener != null) {
                changeListener.onTimeOut();
            }
        }
    };

    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Starts the broadcast watcher and the poll timer together; this runs only after the
            // server accepts the update command.
            LocalDeviceScanner.mInstance.startScan(context, probeCallback);
            timeoutTimer.start();
        }
    };


    private DeviceProbeCallback probeCallback = new DeviceProbeCallback() {
        @Override
        public void onSuccess(DeviceItemBean deviceItemBean) {
            // 查询广播包数据，判断当前设备固件版本是否为更新版本
            if (TextUtils.equals(targetVersion, deviceItemBean.getVersion())) {
                timeoutTimer.cancel();
                LocalDeviceScanner.mInstance.stopScan();
                if (changeListener != null) {
                    changeListener.onFinish(true);

                }
            }
        }

        @Override
        public void onFailed(Exception e) {
            // 忽略该情况
        }
    };

    private UpdateHelper() {
    }

    public static UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    public void updateDeviceVersion(String serverIp, String deviceId, final UpdateVersionListener listener) {

        // An empty serverIp or deviceId fails through the listener here, whereas sendUpdateCpmmand
        // throws for the same input.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serverIp)) {
            if (listener != null) {
                listener.onFailed(new Exception("neither serverip nor deviceId can be null"));
            }
            return;
        }

        String query = CommandBuilder.buildVersionQuery(deviceId);

        HttpRequester.send(serverIp, query, new HttpResponseListener() {
            @Override
            public void receiveSuccess(JSONObject jsonObject) {
                try {
                    int suc = jsonObject.getInt("suc");
                    // Dots are stripped before the numeric comparison. Example: ver 1.2.3 becomes
                    // 123 and hw 1.3.0 becomes 130; 130 > 123 with suc 0 gives onNeedUpdate with
                    // the original dotted strings.
                    String version = jsonObject.getString("ver").replace(".","");
                    String harewareVersion = jsonObject.getString("hw").replace(".","");

                    if (listener != null) {
                        // A non-numeric value parses to 0, so an unreadable hw cannot exceed a
                        // non-negative ver. A nonzero suc always leads to onNotRequired.
                        if (suc == 0 && parseVersion(harewareVersion) > parseVersion(version)) {
                            listener.onNeedUpdate(jsonObject.getString("ver"), jsonObject.getString("hw"));
                        } else {
                            listener.onNotRequired(jsonObject.getString("ver"), jsonObject.getString("hw"));
                        }
                    }
                } catch (JSONException e) {
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                }
            }

            @Override
            public void receiveFailed(String errorMsg) {
                if (listener != null) {
                    listener.onFailed(new Exception("Get infomation from server failed"));
                }
            }
        });

    }

    public void sendUpdateCpmmand(Context context, String newVersion, String serverIp, String deviceId, UpdateChangeListener listener) {

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serverIp)) {
            throw new RuntimeException("neither serverip nor deviceId can be null");
        }

        // These are stored before the request so the timer, runnable and probe callback read this
        // update's target and listener.
        this.serverIp = serverIp;
        this.deviceId = deviceId;
        this.context = context;
        this.targetVersion = newVersion;
        this.changeListener = listener;

        HttpRequester.send(serverIp, CommandBuilder.buildUpdateCommand(deviceId), new HttpResponseListener() {
            @Override
            public void receiveSuccess(JSONObject jsonObject) {
                try {
                    // A result of 00 means the server accepted the command, and the watchers start
                    // 25 seconds later. Any other result, a JSON error or a failed request reports
                    // onFinish(false) and starts no watcher.
                    if (TextUtils.equals("00", jsonObject.getString("result"))) {
                        if (changeListener != null) {
                            changeListener.onStart();
                        }
                        // 固件升级指令已经发送至服务端
                        handler.postDelayed(updateRunnable, 25 * 1000);

                    } else if (changeListener != null) {
                        changeListener.onFinish(false);
                    }


                } catch (JSONException e) {
                    if (changeListener != null) {
                        changeListener.onFinish(false);
                    }
                }
            }

            @Override
            public void receiveFailed(String errorMsg) {
                if (changeListener != null) {
                    changeListener.onFinish(false);
                }
            }
        });


    }



    private static int parseVersion(String version) {
        int value = 0;
        try {
            // Returns 0 for any text Integer.valueOf cannot parse, including values outside the
            // int range.
            value = Integer.valueOf(version);
        } catch (NumberFormatException e) {
            // ignore
        }
        return value;
    }
}
