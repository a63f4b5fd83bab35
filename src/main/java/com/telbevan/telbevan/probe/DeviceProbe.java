package com.telbevan.telbevan.probe;

import android.content.Context;

import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.listener.IProbeCallBack;

import java.util.LinkedList;

public interface DeviceProbe {

    void startProbe(Context context, LinkedList<DeviceItemBean> list, IProbeCallBack callBack);

    void stopProbe();
}
