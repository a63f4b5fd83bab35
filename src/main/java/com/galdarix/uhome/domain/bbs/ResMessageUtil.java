/*
 * Wraps a single MessagesDto in a Serializable holder. toString delegates to the wrapped object's
 * own toString, or prints null when nothing is set.
 */
package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

public class ResMessageUtil implements Serializable {

	private static final long serialVersionUID = 3439464063582349522L;
	private MessagesDto messages;

	public MessagesDto getMessages() {
		return messages;
	}

	public void setMessages(MessagesDto messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		return "ResMessageUtil{"
				+ "messages=" + messages
				+ '}';
	}
}
