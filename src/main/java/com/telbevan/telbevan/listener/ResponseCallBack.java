package com.telbevan.telbevan.listener;

public interface ResponseCallBack {
    void onSuccess(String response);

    void onFailed(Exception e);
}
