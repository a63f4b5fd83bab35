/*
 * Holds one message-board entry as plain mutable fields, filled through one of three constructors.
 * Each constructor sets a different subset of fields and leaves the rest at Java defaults (null, 0
 * or false). The getters and setters only read and assign, so no field is checked or converted.
 * The model's sendMsg returns this type wrapped in MsgResult, and the presenter hands it to the
 * view unchanged.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.bean;

public class LeaveMsg {
    private String deviceId;
    private int id;
    private String msgContent;
    private String file;
    private int msgType;
    private int source;
    private long time;
    private int duration;
    private String nickName;
    private int pushStatus;
    private String userId;
    private String vedioPic;

    /**
     * The first two constructors set neither field. availableNum comes only from the third
     * constructor or its setter, and isSel starts false and changes only through setSel.
     */
    private int availableNum;
    private boolean isSel;

    /**
     * Sets every field except availableNum and isSel. The setters only assign, so the order of the
     * calls here has no effect.
     */
    public LeaveMsg(String deviceId, int id, String msgContent, String file, int msgType, int source, long time,int duration, String nickName, int pushStatus,String userId,String vedioPic) {
        setDuration(duration);
        setNickName(nickName);
        setPushStatus(pushStatus);
        setUserId(userId);
        setVedioPic(vedioPic);
        setDeviceId(deviceId);
        setId(id);
        setMsgContent(msgContent);
        setFile(file);
        setMsgType(msgType);
        setSource(source);
        setTime(time);
    }
    /**
     * Leaves duration, pushStatus and availableNum at 0, and nickName, userId and vedioPic at
     * null, so code reading those from an entry built here gets the defaults.
     */
    public LeaveMsg(String deviceId, int id, String msgContent, String file, int msgType, int source, long time) {
        setDeviceId(deviceId);
        setId(id);
        setMsgContent(msgContent);
        setFile(file);
        setMsgType(msgType);
        setSource(source);
        setTime(time);
    }

    /**
     * The only constructor that sets availableNum; deviceId and msgContent stay null, and duration
     * and pushStatus stay 0.
     */
    public LeaveMsg(int id, String file, int msgType, int source, long time,String nickName,String userId,int availableNum) {
        setNickName(nickName);
        setUserId(userId);
        setId(id);
        setFile(file);
        setMsgType(msgType);
        setSource(source);
        setTime(time);
        setAvailableNum(availableNum);
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVedioPic() {
        return vedioPic;
    }

    public void setVedioPic(String vedioPic) {
        this.vedioPic = vedioPic;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * Pairs with isSel(); nothing else in this class changes the flag.
     */
    public void setSel(boolean sel) {
        isSel = sel;
    }
}
