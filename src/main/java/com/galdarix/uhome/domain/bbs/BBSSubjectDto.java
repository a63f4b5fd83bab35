package com.galdarix.uhome.domain.bbs;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import java.io.Serializable;

/**
 * A subject (post) of the forum.
 */
public class BBSSubjectDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String title;
	private String content;
	private int categoryId;
	private CommunityCategoryBean category;
	private String createFrom;
	private String createTime;
	private String createUser;
	private CreateUserDto createUserDto;
	private int favoriteNumber;
	private int replyNumber;
	private String[] resourceUrl;
	private int showType;
	private int status;
	private int supportNumber;
	private boolean supportStatus;
	private String url;
	private int wxSubject;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public CommunityCategoryBean getCategory() {
		return category;
	}

	public String getCreateFrom() {
		return createFrom;
	}

	public void setCreateFrom(String createFrom) {
		this.createFrom = createFrom;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public CreateUserDto getCreateUserDto() {
		return createUserDto;
	}

	public void setCreateUserDto(CreateUserDto createUserDto) {
		this.createUserDto = createUserDto;
	}

	public int getFavoriteNumber() {
		return favoriteNumber;
	}

	public int getReplyNumber() {
		return replyNumber;
	}

	public void setReplyNumber(int replyNumber) {
		this.replyNumber = replyNumber;
	}

	public String[] getResourceUrl() {
		return resourceUrl;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getSupportNumber() {
		return supportNumber;
	}

	public void setSupportNumber(int supportNumber) {
		this.supportNumber = supportNumber;
	}

	public boolean isSupportStatus() {
		return supportStatus;
	}

	public void setSupportStatus(boolean supportStatus) {
		this.supportStatus = supportStatus;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getWxSubject() {
		return wxSubject;
	}
}
