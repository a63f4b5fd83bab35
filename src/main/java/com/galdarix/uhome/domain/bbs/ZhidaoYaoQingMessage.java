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

	}
}
