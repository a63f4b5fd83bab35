package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * A subject as the web pages give it.
 */
public class BBSSubjectDtoH5 implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String userId;
	private String title;
	private String createTime;
	private String createUser;
	private CreateUserDtoH5 createUserDto;
	private int favoriteNumber;
	private int replyNumber;
	private String[] resourceUrl;
	private int wxSubject;

	public long getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public String getTitle() {
		return title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public CreateUserDtoH5 getCreateUserDto() {
		return createUserDto;
	}

	public int getFavoriteNumber() {
		return favoriteNumber;
	}

	public int getReplyNumber() {
		return replyNumber;
	}

	public String[] getResourceUrl() {
		return resourceUrl;
	}

	public int getWxSubject() {
		return wxSubject;
	}
}
