/*
 * Response holding a status code and message plus an id and a creation time, all kept as raw
 * strings.
 */
package com.galdarix.fridge.http;

import java.io.Serializable;

/**
 * 操作日记(聊天)Result*/
public class HttpChatResult implements Serializable{

	private static final long serialVersionUID = 1L;
	public String retCode;
	public String retInfo;
	public String id;
	public String createTime;
	
	@Override
	public String toString() {
		return "{id=" + id + ", createTime=" + createTime + ", retInfo="
				+ retInfo + ", retCode=" + retCode + "}";

	}
	
	
}
