package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "MESSAGE_BEAN".
 */
public class MessageBean {

    private Long id;
    private String msgSubjectId;
    private String msgParentReplyId;
    private String msgReplyId;
    private String msgTitle;
    private String msgContent;
    private String msgTime;
    private String msgReceiverUserId;
    private String msgReceiverNickName;
    private String msgReceiverUserPhoto;
    private String msgType;
    private String msgSenderUserId;
    private String msgSenderNickName;
    private String msgSenderUserPhoto;
    private Integer readStatus;
    private String msgUserId;

    public MessageBean() {
    }

    public MessageBean(Long id) {
        this.id = id;
    }

    public MessageBean(Long id, String msgSubjectId, String msgParentReplyId, String msgReplyId, String msgTitle, String msgContent, String msgTime, String msgReceiverUserId, String msgReceiverNickName, String msgReceiverUserPhoto, String msgType, String msgSenderUserId, String msgSenderNickName, String msgSenderUserPhoto, Integer readStatus, String msgUserId) {
        this.id = id;
        this.msgSubjectId = msgSubjectId;
        this.msgParentReplyId = msgParentReplyId;
        this.msgReplyId = msgReplyId;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.msgTime = msgTime;
        this.msgReceiverUserId = msgReceiverUserId;
        this.msgReceiverNickName = msgReceiverNickName;
        this.msgReceiverUserPhoto = msgReceiverUserPhoto;
        this.msgType = msgType;
        this.msgSenderUserId = msgSenderUserId;
        this.msgSenderNickName = msgSenderNickName;
        this.msgSenderUserPhoto = msgSenderUserPhoto;
        this.readStatus = readStatus;
        this.msgUserId = msgUserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgSubjectId() {
        return msgSubjectId;
    }

    public void setMsgSubjectId(String msgSubjectId) {
        this.msgSubjectId = msgSubjectId;
    }

    public String getMsgParentReplyId() {
        return msgParentReplyId;
    }

    public void setMsgParentReplyId(String msgParentReplyId) {
        this.msgParentReplyId = msgParentReplyId;
    }

    public String getMsgReplyId() {
        return msgReplyId;
    }

    public void setMsgReplyId(String msgReplyId) {
        this.msgReplyId = msgReplyId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgReceiverUserId() {
        return msgReceiverUserId;
    }

    public void setMsgReceiverUserId(String msgReceiverUserId) {
        this.msgReceiverUserId = msgReceiverUserId;
    }

    public String getMsgReceiverNickName() {
        return msgReceiverNickName;
    }

    public void setMsgReceiverNickName(String msgReceiverNickName) {
        this.msgReceiverNickName = msgReceiverNickName;
    }

    public String getMsgReceiverUserPhoto() {
        return msgReceiverUserPhoto;
    }

    public void setMsgReceiverUserPhoto(String msgReceiverUserPhoto) {
        this.msgReceiverUserPhoto = msgReceiverUserPhoto;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgSenderUserId() {
        return msgSenderUserId;
    }

    public void setMsgSenderUserId(String msgSenderUserId) {
        this.msgSenderUserId = msgSenderUserId;
    }

    public String getMsgSenderNickName() {
        return msgSenderNickName;
    }

    public void setMsgSenderNickName(String msgSenderNickName) {
        this.msgSenderNickName = msgSenderNickName;
    }

    public String getMsgSenderUserPhoto() {
        return msgSenderUserPhoto;
    }

    public void setMsgSenderUserPhoto(String msgSenderUserPhoto) {
        this.msgSenderUserPhoto = msgSenderUserPhoto;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public String getMsgUserId() {
        return msgUserId;
    }

    public void setMsgUserId(String msgUserId) {
        this.msgUserId = msgUserId;
    }
}
