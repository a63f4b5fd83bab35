package com.telbevan.telbevan.listener;

import com.telbevan.telbevan.bean.DeviceItemBean;

import java.util.List;

public interface IProbeCallBack {
    void onCallBack(List<DeviceItemBean> deviceItemBeanList);
}
