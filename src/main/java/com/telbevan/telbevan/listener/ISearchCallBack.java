package com.telbevan.telbevan.listener;

import com.telbevan.telbevan.bean.DeviceItemBean;

public interface ISearchCallBack {
    void onSuccess(DeviceItemBean deviceItemBean);

    void onFailed(Exception e);
}
