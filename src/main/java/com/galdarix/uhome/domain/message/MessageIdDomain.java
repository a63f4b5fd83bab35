package com.galdarix.uhome.domain.message;

import java.io.Serializable;

/**
 * A pushed message: its type ("1" for a common message) and its content.
 */
public class MessageIdDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg;
	private String msgtype;

	public String getMsg() {
		return msg;
	}

	public String getMsgtype() {
		return msgtype;
	}
}
