/*
 * Carries the fields of an outgoing message-board post and is passed as the body of the model's
 * sendMsg request. The first two constructors differ only in vedioPic, and both fill alias,
 * duration, nickName and area. The third constructor is the only one that sets header and
 * deviceId, and it leaves those four fields null. Every setter assigns directly, so nothing is
 * validated.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

/**
 * 新版留言板
 */

public class MsgNewBody {
	private String msgContent;
	private String file;
	private int source;
	private int msgType;
	private String userId;
	/**
	 * Set only by the third constructor or by setHeader.
	 */
	private HeaderBody header;
	private String deviceId;// 用于新版本留言板

	/**
	 * setAlias stores the caller's array itself, so later changes to that array show through
	 * getAlias.
	 */
	private String[] alias;

	/**
	 * Held as a String here, whereas LeaveMsg keeps duration as an int.
	 */
	private String duration;
	private String nickName;
	private String vedioPic;
	private String area;

	/**
	 * Leaves vedioPic, header and deviceId null.
	 */
	public MsgNewBody(String msgContent, int source, int msgType, String file, String[] alias, String userId,
			String duration, String nickName,String area) {
		super();
		setMsgContent(msgContent);
		setSource(source);
		setMsgType(msgType);
		setFile(file);
		setAlias(alias);
		setUserId(userId);
		setDuration(duration);
		setNickName(nickName);
		setArea(area);
	}
	/**
	 * Same as the previous constructor but also sets vedioPic; header and deviceId still stay
	 * null.
	 */
	public MsgNewBody(String msgContent, int source, int msgType, String file, String[] alias, String userId,
			String duration, String nickName,String vedioPic,String area) {
		super();
		setMsgContent(msgContent);
		setSource(source);
		setMsgType(msgType);
		setFile(file);
		setAlias(alias);
		setUserId(userId);
		setDuration(duration);
		setNickName(nickName);
		setVedioPic(vedioPic);
		setArea(area);
	}
	

	/**
	 * Takes no alias, duration, nickName, vedioPic or area, so all five stay null.
	 */
	public MsgNewBody(String msgContent, int source,
			int msgType, String file, String userId,HeaderBody headerBody,String deviceId) {
		super();
		setDeviceId(deviceId);
		setMsgContent(msgContent);
		setSource(source);
		setMsgType(msgType);
		setFile(file);
		setUserId(userId);
		setHeader(headerBody);

	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public HeaderBody getHeader() {
		return header;
	}

	public void setHeader(HeaderBody header) {
		this.header = header;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String[] getAlias() {
		return alias;
	}

	public void setAlias(String[] alias) {
		this.alias = alias;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}


	public String getVedioPic() {
		return vedioPic;
	}

	public void setVedioPic(String vedioPic) {
		this.vedioPic = vedioPic;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
