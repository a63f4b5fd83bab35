package com.telbevan.telbevan.listener;

public interface UpdateChangeListener {
    void onStart();

    void onFinish(boolean success);

    void onTimeOut();
}
