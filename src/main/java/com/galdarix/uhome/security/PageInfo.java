package com.galdarix.uhome.security;

import java.io.Serializable;

/**
 * Paging of a picture list.
 */
public class PageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int curPage;
	public int pageSize;
	public int totalCount;
}
