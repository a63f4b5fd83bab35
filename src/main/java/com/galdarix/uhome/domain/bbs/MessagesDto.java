package com.galdarix.uhome.domain.bbs;

import com.galdarix.uhome.db.greenBean.MessageBean;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the messages of a user.
 */
public class MessagesDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<MessageBean> data;
	private int totalCount;
	private int pageCount;

	public List<MessageBean> getData() {
		return data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getPageCount() {
		return pageCount;
	}
}
