/* Stand-in for the smart gateway SDK's cloud listener (com.galdarix.uhome.smart.model.listener.CloudListener): cloud channel state and devices added or removed. */
package com.galdarix.uhome.smart.model.listener;

public interface CloudListener {

    void onCloudStateChanged(int state);

    void onDeviceAdded(String devId);

    void onDeviceRemoved(String devId);
}
