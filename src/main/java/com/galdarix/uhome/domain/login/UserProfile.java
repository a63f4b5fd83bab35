package com.galdarix.uhome.domain.login;

import java.io.Serializable;

/**
 * Profile of a user.
 */
public class UserProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	public String nickName;
	public String realName;
	public String address;
	public String city;
	public String birthday;
	public String gender;
	public String height;
	public String weight;
	public String avater;

	public UserProfile() {
	}

	public UserProfile(String nickName, String realName, String address, String city, String birthday,
			String gender, String height, String weight, String avater) {
		this.nickName = nickName;
		this.realName = realName;
		this.address = address;
		this.city = city;
		this.birthday = birthday;
		this.gender = gender;
		this.height = height;
		this.weight = weight;
		this.avater = avater;
	}

	public String getAvater() {
		return avater;
	}

}
