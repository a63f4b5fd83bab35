package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "MSG_BOARD".
 */
public class MsgBoard {

    private Long id;
    private String msgId;
    private String userId;
    private String deviceId;
    private Long time;
    private String msgContent;
    private String file;
    private Integer msgType;
    private Integer source;
    private Integer status;
    private Integer duration;
    private String vedioPic;
    private Boolean isShow;
    private Boolean isSelect;

    public MsgBoard() {
    }

    public MsgBoard(Long id) {
        this.id = id;
    }

    public MsgBoard(Long id, String msgId, String userId, String deviceId, Long time, String msgContent, String file, Integer msgType, Integer source, Integer status, Integer duration, String vedioPic, Boolean isShow, Boolean isSelect) {
        this.id = id;
        this.msgId = msgId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.time = time;
        this.msgContent = msgContent;
        this.file = file;
        this.msgType = msgType;
        this.source = source;
        this.status = status;
        this.duration = duration;
        this.vedioPic = vedioPic;
        this.isShow = isShow;
        this.isSelect = isSelect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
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

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getVedioPic() {
        return vedioPic;
    }

    public void setVedioPic(String vedioPic) {
        this.vedioPic = vedioPic;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }
}
