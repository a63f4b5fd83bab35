/*
 * Holds the server's answer to a feedback list request: a result code and text, the feedback
 * messages, and paging values as strings. LoadFeedBacksTask checks retCode and copies getDate
 * before reversing it.
 */
package com.galdarix.fridge.feedbacks;

import java.io.Serializable;
import java.util.List;

/**
 *   用户反馈
 */
public class HttpChatMsgEntityList implements Serializable {
	public String retCode;
	public String retInfo;
	public List<ChatMsgEntity> feedbacks;//数组
	public String pageNum;
	public String pageSize;
	public String totalCount;
	
	public List<ChatMsgEntity> getDate() {
		return feedbacks;
	}
	public void setDate(List<ChatMsgEntity> mfeedbacks) {
		this.feedbacks = mfeedbacks;
	}
	public String toString() {
		return "{retCode=" + retCode + ", retInfo=" + retInfo + ", feedbacks="
				+ feedbacks + ", pageNum=" + pageNum + ", pageSize=" + pageSize + ", totalCount=" + totalCount
				+ "}";
	}
}
