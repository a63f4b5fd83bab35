/*
 * One staff reply to a feedback message. ChatMsgViewAdapter reads its package-private fields
 * directly to show replyDate and content.
 */
package com.galdarix.fridge.feedbacks;

import java.io.Serializable;

public class FeedbackReply implements Serializable {
	String id;
	String feedbackId;
	String content;
	String pictures[];// 客服回复图片
	String replyer;
	String replyDate;

	public String toString() {
		return "{id=" + id + ", feedbackId=" + feedbackId + ", content="
				+ content + ", pictures=" + pictures + ", replyer=" + replyer
				+ ", replyDate=" + replyDate + "}";
	}
}
