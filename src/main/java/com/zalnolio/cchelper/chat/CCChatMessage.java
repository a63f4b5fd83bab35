package com.zalnolio.cchelper.chat;

/**
 * One chat message, sent or received, as kept in the local message table (columns are the field
 * names: chatFrom, chatTo, messageTime, ...).
 */
public class CCChatMessage {

	public enum Status {
		INPROGRESS, SUCCESS, FAIL
	}

	public enum Type {
		TXT, IMAGE, VIDEO, VOICE, LOCATION, FILE, UNKNOW
	}

	public enum UserType {
		RECEIVE, SEND
	}

	private String id;
	private String chatName;
	private String chatFrom;
	private String chatTo;
	private long messageTime;
	private UserType userType;
	private Status messageStatus;
	private Type msgType;
	private String messageText;
	private boolean unRead;
	private String url;
	private String extraUrl;
	private String localPath;
	private int duration;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
	}

	public String getChatFrom() {
		return chatFrom;
	}

	public void setChatFrom(String chatFrom) {
		this.chatFrom = chatFrom;
	}

	public String getChatTo() {
		return chatTo;
	}

	public void setChatTo(String chatTo) {
		this.chatTo = chatTo;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	public Status getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(Status messageStatus) {
		this.messageStatus = messageStatus;
	}

	public Type getMsgType() {
		return msgType;
	}

	public void setMsgType(Type msgType) {
		this.msgType = msgType;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public boolean isUnRead() {
		return unRead;
	}

	public void setUnRead(boolean unRead) {
		this.unRead = unRead;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getExtraUrl() {
		return extraUrl;
	}

	public void setExtraUrl(String extraUrl) {
		this.extraUrl = extraUrl;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public String toString() {
		return "CCChatMessage [id=" + id + ", chatFrom=" + chatFrom + ", chatTo=" + chatTo
				+ ", msgType=" + msgType + ", messageStatus=" + messageStatus + ", messageText="
				+ messageText + ", url=" + url + ", localPath=" + localPath + "]";
	}
}
