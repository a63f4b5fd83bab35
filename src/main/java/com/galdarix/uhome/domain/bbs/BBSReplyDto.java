package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * A reply to a subject, possibly to another reply.
 */
public class BBSReplyDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private long subjectId;
	private String content;
	private long parentId;
	private String createTime;
	private String createUser;
	private String updateUser;
	private CreateUserDto createUserDto;
	private BBSReplyDto parentReply;

	public long getId() {
		return id;
	}

	public long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(long subjectId) {
		this.subjectId = subjectId;
	}

	public String getContent() {
		return content;
	}

	public long getParentId() {
		return parentId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public CreateUserDto getCreateUserDto() {
		return createUserDto;
	}

	public BBSReplyDto getParentReply() {
		return parentReply;
	}

	public void setParentReply(BBSReplyDto parentReply) {
		this.parentReply = parentReply;
	}
}
