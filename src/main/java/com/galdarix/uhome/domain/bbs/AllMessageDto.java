package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * A message of the message list; readS is 1 once read.
 */
public class AllMessageDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String content;
	private int readS;

	public long getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public int getReadS() {
		return readS;
	}

	public void setReadS(int readS) {
		this.readS = readS;
	}
}
