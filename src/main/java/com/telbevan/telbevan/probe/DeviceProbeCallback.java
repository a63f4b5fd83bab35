package com.telbevan.telbevan.probe;

import com.telbevan.telbevan.bean.DeviceItemBean;

public interface DeviceProbeCallback {

    void onSuccess(DeviceItemBean deviceItemBean);

    void onFailed(Exception e);
}
