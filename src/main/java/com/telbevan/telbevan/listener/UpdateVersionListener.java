package com.telbevan.telbevan.listener;

public interface UpdateVersionListener {
    void onNeedUpdate(String version, String hardwareVersion);

    void onNotRequired(String version, String hardwareVersion);

    void onFailed(Exception e);
}
