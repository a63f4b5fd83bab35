/*
 * Serializable profile record for a person. It holds identity, gender, birthday, descriptive
 * strings, test status and history, a portrait given both as a name and as raw bytes, and a 0 or 1
 * selection flag. Two constructors fill the profile in one step, one with a PortraitData and one
 * without. Plain getters and setters expose every field afterwards.
 */
package com.galdarix.fridge.mine;

import java.io.Serializable;

public class User implements Serializable{
	/**
	 * 个人
	 */
	private String uid;//数据库里的uid
	private String name;
	/**
	 * Stays -1 when a User is built with the empty constructor and gender is never set.
	 */
	private int gender = -1;//-1,代表未设置性别   用户或医生  1，男,0，女
	private   String birthday;//生日:123456789
	private   String tizhi;
	private   String disease;
	private   String portrait;//用户头像名字
	/**
	 * Stored and returned as the same array, so writing into an array a caller passed in or got
	 * back changes this User.
	 */
	private byte[] head_blob;//头像二进制
	/** 手机测试状态   0：偶尔，1：经常**/
	private String status;
    /** 手机历史测试 **/
	private String test_time;
	private String test_detail;
	private PortraitData portrait_data;
	
	
	/**
	 * Starts at 0 for every constructor, since none of them assigns it.
	 */
	private int isSelected = 0; //是否选中   有可能是用户，也有可能是医生  0 ：未选中  1：选中
	public User(){
		
	}

	public User(String uid,String name, int gender, String birthday,String tizhi,
			  	String disease,String status,String test_time,
			  	String test_detail,byte[] head_blob,PortraitData portrait_data,String portrait) {
		this.uid = uid;
		this.name = name;
		this.gender = gender;
		this.birthday = birthday;
		this.tizhi = tizhi;
		this.disease = disease;
		this.status = status;
		this.test_time = test_time;
		this.test_detail = test_detail;
		this.head_blob = head_blob;
		this.portrait_data = portrait_data;
		this.portrait = portrait;
	}
	/**
	 * Same as the constructor above except portrait_data, which stays null.
	 */
	public User(String uid,String name, int gender, String birthday,String tizhi,
		  	String disease,String status,String test_time,
		  	String test_detail,byte[] head_blob,String portrait) {
		this.uid = uid;
		this.name = name;
		this.gender = gender;
		this.birthday = birthday;
		this.tizhi = tizhi;
		this.disease = disease;
		this.status = status;
		this.test_time = test_time;
		this.test_detail = test_detail;
		this.head_blob = head_blob;
		this.portrait = portrait;
	}

	public int getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(int isSelected) {
		this.isSelected = isSelected;
	}

	public byte[] getHead_blob() {
		return head_blob;
	}

	public void setHead_blob(byte[] head_blob) {
		this.head_blob = head_blob;
	}

	public PortraitData getPortrait_data() {
		return portrait_data;
	}

	public void setPortrait_data(PortraitData portrait_data) {
		this.portrait_data = portrait_data;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getTizhi() {
		return tizhi;
	}

	public void setTizhi(String tizhi) {
		this.tizhi = tizhi;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTest_time() {
		return test_time;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}

	public String getTest_detail() {
		return test_detail;
	}

	public void setTest_detail(String test_detail) {
		this.test_detail = test_detail;
	}

	/**
	 * Leaves out portrait, portrait_data, head_blob and isSelected, so two users that differ only
	 * in those fields print the same.
	 */
	@Override
	public String toString() {
		return "User [uid=" + uid + ", name=" + name + ", gender=" + gender
				+ ", birthday=" + birthday + ", tizhi=" + tizhi + ", disease="
				+ disease + ", status=" + status + ", test_time=" + test_time
				+ ", test_detail=" + test_detail + "]";
	}

	
	
	
}
