/*
 * Carries one forum subject together with a date string, a user id and a boolean flag, each with a
 * getter and setter. The class is Serializable but declares no serialVersionUID, so the JVM
 * computes one from the class shape.
 */
package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

public class HttpBBSSubjectListDtoF implements Serializable {
	private String favariDate;
	private String userId;
	private BBSSubjectDto subject;
	/**
	 * Defaults to false until setFlag is called.
	 */
	private boolean flag;

	public String getFavariDate() {
		return favariDate;
	}

	public void setFavariDate(String favariDate) {
		this.favariDate = favariDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public BBSSubjectDto getSubject() {
		return subject;
	}

	public void setSubject(BBSSubjectDto subject) {
		this.subject = subject;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
