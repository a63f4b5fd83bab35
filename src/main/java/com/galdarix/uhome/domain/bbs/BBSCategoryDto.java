package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * A category (circle) of the forum.
 */
public class BBSCategoryDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String description;
	private String resourceUrl;
	private long attentionNum;
	private long countSubjects;
	private boolean deleteFlag;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public long getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(long attentionNum) {
		this.attentionNum = attentionNum;
	}

	public long getCountSubjects() {
		return countSubjects;
	}

	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
