package com.telbevan.telbevan.listener;

public interface ILocalMessage {
    void onReceiveMsg(String message);
}
