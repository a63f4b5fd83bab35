package com.galdarix.uhome.reciever;

import java.io.Serializable;

/**
 * The extra data of a push message: what to open when it is tapped.
 */
public class PushMsgBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private int page;
	private long subjectid;
	private long orderid;
	private String url;

	public int getType() {
		return type;
	}

	public int getPage() {
		return page;
	}

	public long getSubjectid() {
		return subjectid;
	}

	public long getOrderid() {
		return orderid;
	}

	public String getUrl() {
		return url;
	}
}
