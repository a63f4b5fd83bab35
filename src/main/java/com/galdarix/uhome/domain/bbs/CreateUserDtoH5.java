package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * The author of a subject as the web pages give it.
 */
public class CreateUserDtoH5 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faceImageId;
	private String userNickName;

	public String getFaceImageId() {
		return faceImageId;
	}

	public String getUserNickName() {
		return userNickName;
	}
}
