/*
 * Holds the reply to a chat post in four public string fields: the new id, creation time, return
 * code and return text.
 */
package com.galdarix.uhome.domain.http;

import java.io.Serializable;

public class HttpChatResult implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String createTime;
	public String retInfo;
	public String retCode;
	
	@Override
	public String toString() {
		return "{id=" + id + ", createTime=" + createTime + ", retInfo="
				+ retInfo + ", retCode=" + retCode + "}";
	}
	
	

}
