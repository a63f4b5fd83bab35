/*
 * Holds one participant's row of a status notification. SignalingParser fills it field by field
 * from the same-named JSON keys, using -10000 when an A, R or V value is absent. The constructor's
 * states argument sets AVR_A.
 */
package cn.xiaoneng.avr.signal;

public class AVRInfo {

    public String userid;
    public int AVR_A;
    public String channelKey;
    public String recordingKey;
    public int useridInt;
    public int AVR_R;
    public String remoteCode;
    public int AVR_V;

    public AVRInfo() {

    }

    public AVRInfo(String userid, int states, String channelKey, String recordingKey, int useridInt, int AVR_R, String remoteCode, int AVR_V) {
        this.userid = userid;
        this.AVR_A = states;
        this.channelKey = channelKey;
        this.recordingKey = recordingKey;
        this.useridInt = useridInt;
        this.AVR_R = AVR_R;
        this.remoteCode = remoteCode;
        this.AVR_V = AVR_V;
    }
}
