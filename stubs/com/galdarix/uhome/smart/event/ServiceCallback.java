/* Stand-in for the smart gateway SDK's callback interface (com.galdarix.uhome.smart.event.ServiceCallback): the events the native gateway reports. */
package com.galdarix.uhome.smart.event;

import com.galdarix.uhome.smart.core.DataPoint;

import java.util.ArrayList;

public interface ServiceCallback {

    void onDeviceRead(String devId, int action, String data, int seq);

    void onDeviceWrite(String devId, int action, String data, String property, int seq);

    void onDeviceOp(String devId, int action, String data, ArrayList<DataPoint> dataPoints, int seq);

    void onCloudState(int state, int errCode);

    void onDeviceBusinessDown(String devId, String trackId, byte[] data, int size);

    void onDeviceBindWindow(String devId, String trackId, int error, int kind);

    void onDeviceNotify(String devId, String trackId, int code, int result, int reserved1, int reserved2);

    void onDeviceCloudMessage(String devId, int action, int data, int seq);

    void onSdkStarting(int sdkState, int ugwPort);

    void onSdkStarted(int sdkState);

    void onBindWindowEvent(String devId, int error, int rc, int event);
}
