/*
 * Serializable holder for one list entry. The constructor sets only deviceId and name, so every
 * other field stays null until a setter or a direct write fills it. All fields are public, so the
 * getters and setters are not the only way to reach them.
 */
package com.galdarix.uhome.bbs.adpter;

import java.io.Serializable;

public class CookList2Domain implements Serializable {

	public String deviceId;
	public String name;
	public String title;
	public String Id;// 哪个主表的唯一标识
	public String imgPick;
	public String pubtime;
	public String contentext;
	public String imgUrl;

	public CookList2Domain(String deviceId, String name) {
		super();
		this.deviceId = deviceId;
		this.name = name;
	}

	public String getId() {
		return Id;
	}

	/**
	 * The parameter is lowercase id and the field is capital Id, so the plain assignment needs no
	 * this.
	 */
	public void setId(String id) {
		Id = id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgPick() {
		return imgPick;
	}

	public void setImgPick(String imgPick) {
		this.imgPick = imgPick;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getContentext() {
		return contentext;
	}

	public void setContentext(String contentext) {
		this.contentext = contentext;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
