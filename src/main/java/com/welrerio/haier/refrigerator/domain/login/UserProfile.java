/*
 * Serializable set of personal profile text fields; each one defaults to an empty string rather
 * than null, so an unset field reads as "".
 */
package com.welrerio.haier.refrigerator.domain.login;

import java.io.Serializable;

public class UserProfile implements Serializable{
	
	public String nickName = "";

	public String userName = "";
	
	public String desc = "";

	public String gender = "";

	public String address = "";

	public String city = "";

	public String sex = "";//男女

	public String userHeight = "";

	public String userWeight = "";

	public String headLmge = "";//头像

	//生日
	public String birthday = "";

}
