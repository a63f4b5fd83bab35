/* Stand-in for the smart gateway SDK's device listener (com.galdarix.uhome.smart.model.listener.DeviceListener): answers the reads, writes and operations the cloud sends to a device. */
package com.galdarix.uhome.smart.model.listener;

import com.galdarix.uhome.smart.model.OpResponse;
import com.galdarix.uhome.smart.model.PropertyPair;
import com.galdarix.uhome.smart.model.ReadResponse;
import com.galdarix.uhome.smart.model.WriteResponse;

import java.util.List;

public interface DeviceListener {

    ReadResponse onRead(String devId, int action, String data);

    WriteResponse onWrite(String devId, int action, String data, String property);

    OpResponse onOperate(String devId, int action, String data, List<PropertyPair> pairList);

    void onBusinessDown(String devId, String trackId, byte[] data);

    void onCloudMessage(String devId, int action, int data);
}
