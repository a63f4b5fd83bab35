package com.galdarix.uhome.domain.bbs;

import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.PersonRelayItem;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the message service: one page of messages.
 */
public class HttpMessageUtil<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String retCode;
	private String retInfo;
	private RetResult retResult;

	public String getRetCode() {
		return retCode;
	}

	public String getRetInfo() {
		return retInfo;
	}

	public RetResult getRetResult() {
		return retResult;
	}

	public static class RetResult implements Serializable {

		private static final long serialVersionUID = 1L;

		private List<PersonRelayItem> results;
		private MessagesDto messages;
		private int totalCount;
		private int pageCount;

		public List<PersonRelayItem> getResults() {
			return results;
		}

		public MessagesDto getMessages() {
			return messages;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public int getPageCount() {
			return pageCount;
		}
	}
}
