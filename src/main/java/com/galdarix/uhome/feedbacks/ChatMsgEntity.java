/*
 * Serializable bean for one feedback message: its text, title, keyword and picture arrays,
 * creator, creation time as a string and an array of FeedbackReply replies. ChatMsgViewAdapter
 * reads getcontent, getcreateTime and getreplys to build each row.
 */
package com.galdarix.uhome.feedbacks;

import java.io.Serializable;

/**
 * 意见反馈的消息体
 */
public class ChatMsgEntity implements Serializable {

	/**
	 * Fixed so Java serialization does not derive a new identifier each time the class is
	 * recompiled; changing the fields still needs care.
	 */
	private static final long serialVersionUID = -6621698526235240176L;

	private String id;
	private String title;// 标题
	private String[] keywords;// 相关关键词
	private String content;// 消息
	private String[] pictures;// 相关图片url，为数组
	private String creator;// 消息创建者
	/**
	 * May be null or empty; the adapter hides the reply area in both cases.
	 */
	private FeedbackReply[] replys;// 多条回复
	/**
	 * Kept as text and shown as-is by the adapter, with no parsing.
	 */
	private String createTime;// 创建时间:String

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String gettitle() {
		return title;
	}

	public void settitle(String title) {
		this.title = title;
	}

	public String[] getkeywords() {
		return keywords;
	}

	public void setkeywords(String[] keywords) {
		this.keywords = keywords;
	}

	public String getcontent() {
		return content;
	}

	public void setcontent(String content) {
		this.content = content;
	}

	public String[] getpictures() {
		return pictures;
	}

	public void setpictures(String[] pictures) {
		this.pictures = pictures;
	}

	public String getcreator() {
		return creator;
	}

	public void setcreator(String creator) {
		this.creator = creator;
	}

	public FeedbackReply[] getreplys() {
		return replys;
	}

	public void setreplys(FeedbackReply[] replys) {
		this.replys = replys;
	}

	public String getcreateTime() {
		return createTime;
	}

	public void setcreateTime(String createTime) {
		this.createTime = createTime;
	}

	@Override
	public String toString() {
		return "{id=" + id + ", title=" + title + ", keywords="
				+ keywords + ", content=" + content + ", pictures="
				+ pictures + ", creator=" + creator + ", replys="
				+ replys + ", createTime=" + createTime + "}";
	}

}
