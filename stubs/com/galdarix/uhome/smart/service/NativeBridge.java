/* Stand-in for the smart gateway SDK's JNI bridge (com.galdarix.uhome.smart.service.NativeBridge): the native gateway libraries and binaries are not in the tree and no native library is loaded, so every gateway call answers that the gateway is not started; getCpuBit reads the phone's ABIs. */
package com.galdarix.uhome.smart.service;

import android.os.Build;

public class NativeBridge {

    /** The code of ErrorConst.ERR_USDK_UNSTARTED. */
    private static final int ERR_UNSTARTED = -6;

    private static final NativeBridge INSTANCE = new NativeBridge();

    public static NativeBridge getInstance() {
        return INSTANCE;
    }

    public int startServer(int level) {
        return ERR_UNSTARTED;
    }

    public int stopServer() {
        return ERR_UNSTARTED;
    }

    public int getCpuBit() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 ? 64 : 32;
    }

    public int addDevice(String devId, String type, String auth, String mac, String client) {
        return ERR_UNSTARTED;
    }

    public int delDevice(String devId) {
        return ERR_UNSTARTED;
    }

    public int reportStatus(String devId, String json) {
        return ERR_UNSTARTED;
    }

    public int reportAlarm(String devId, String json) {
        return ERR_UNSTARTED;
    }

    public int reportBigData(String devId, String binary, String desc, int length) {
        return ERR_UNSTARTED;
    }

    public int pushMessage(String devId, String json) {
        return ERR_UNSTARTED;
    }

    public int bindWindow(String devId, String sn) {
        return ERR_UNSTARTED;
    }

    public int businessUp(String devId, String type, byte[] data, int length) {
        return ERR_UNSTARTED;
    }

    public int readResponse(String devId, int code, String value, int seq) {
        return ERR_UNSTARTED;
    }

    public int writeResponse(String devId, int code, String value) {
        return ERR_UNSTARTED;
    }

    public int opResponse(String devId, int code, String json, String value) {
        return ERR_UNSTARTED;
    }
}
