package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;
import java.util.List;

/**
 * One page of quiz invitations.
 */
public class ZhidaoYaoQingMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private int page_num;
	private int total_page;
	private List<ResultBean> result;

	public int getPage_num() {
		return page_num;
	}

	public int getTotal_page() {
		return total_page;
	}

	public List<ResultBean> getResult() {
		return result;
	}

	public static class ResultBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private String quizId;
		private String quizName;
		private String userId;
		private String userName;
		private int status;
		private long createTime;

		public String getQuizId() {
			return quizId;
		}

		public String getQuizName() {
			return quizName;
		}

		public String getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public int getStatus() {
			return status;
		}

		public long getCreateTime() {
			return createTime;
		}
	}
}
