/* Stand-in for the smart gateway SDK's data reporter (com.galdarix.uhome.smart.service.DataReporter): it sends device data over the SDK's cloud channel, which is not there, so each report is dropped. */
package com.galdarix.uhome.smart.service;

import com.galdarix.uhome.smart.model.OpResponse;
import com.galdarix.uhome.smart.model.PropertyPair;
import com.galdarix.uhome.smart.model.ReadResponse;
import com.galdarix.uhome.smart.model.WriteResponse;

import java.util.List;

public class DataReporter {

    private static final DataReporter INSTANCE = new DataReporter();

    public static DataReporter getInstance() {
        return INSTANCE;
    }

    public void reportStatus(String devId, List<PropertyPair> pairList) {
    }

    public void reportAlarm(String devId, List<PropertyPair> pairList) {
    }

    public void reportBigData(String devId, String binary, String desc) {
    }

    public void pushMessage(String devId, List<PropertyPair> pairList) {
    }

    public void reportReadResponse(String devId, String serialNumber, ReadResponse rsp) {
    }

    public void reportWriteResponse(String devId, WriteResponse rsp) {
    }

    public void reportOpResponse(String devId, String serialNumber, OpResponse rsp) {
    }

    public void reportBindWindow(String devId, String serialNumber, int res, int errCode) {
    }
}
