/*
 * Serializable bean for one reply to a feedback message; ChatMsgViewAdapter reads its
 * package-private fields directly and shows replyDate and the trimmed content.
 */
package com.galdarix.uhome.feedbacks;

import java.io.Serializable;

public class FeedbackReply implements Serializable
{


	String id;
	String feedbackId;// 消息id
	String content;// 消息
	String[] pictures;// 相关图片url
	String replyer;// 回复人
	String replyDate;// 回复时间

	@Override
	public String toString() {
		return "{id=" + id + ", feedbackId=" + feedbackId + ", content=" + content
				+ ", pictures=" + pictures + ", replyer=" + replyer
				+ ", replyDate=" + replyDate + "}";
	}

}
