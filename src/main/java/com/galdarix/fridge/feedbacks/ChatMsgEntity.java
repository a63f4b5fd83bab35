/*
 * Carries one feedback message: the user's text, its creation time, its metadata and the array of
 * replies to it. The private fields are reached through accessors with lower-case names.
 * ChatMsgViewAdapter reads these to draw the user section and one reply row per FeedbackReply, and
 * it hides the reply area when replys is null or empty.
 */
package com.galdarix.fridge.feedbacks;

import java.io.Serializable;

public class ChatMsgEntity implements Serializable {

	 private String id;   
	 private String title;  
	 private String[] keywords; 
	 /**
	  * A null or empty content makes the adapter hide the user section of the row.
	  */
	 private String content; 
	 private String[] pictures;
	 private String creator;
	 private FeedbackReply[] replys;
	 private String createTime ;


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


	/**
	 * Messages sent locally from FeedbacksChat store a string in the yyyy-MM-dd HH:mm:ss pattern
	 * here.
	 */
	public String getcreateTime() {
		return createTime;
	}


	public void setcreateTime(String createTime) {
		this.createTime = createTime;
	}


	public String toString() {
		return "{id=" + id + ", title=" + title + ", keywords=" + keywords
				+ ", content=" + content + ", pictures=" + pictures
				+ ", creator=" + creator + ", replys=" + replys
				+ ", createTime=" + createTime + "}";
	}
}
