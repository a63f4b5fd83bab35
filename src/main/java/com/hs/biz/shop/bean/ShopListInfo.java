/*
 * Pairs one list of SkuItemInfo entries with a PageInfo; the two fields are set independently, and
 * sku_list is stored and returned by reference, not copied.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表
 */
public class ShopListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private PageInfo page_info;
	private List<SkuItemInfo> sku_list;

	public PageInfo getPage_info() {
		return page_info;
	}

	public void setPage_info(PageInfo page_info) {
		this.page_info = page_info;
	}

	public List<SkuItemInfo> getSku_list() {
		return sku_list;
	}

	public void setSku_list(List<SkuItemInfo> sku_list) {
		this.sku_list = sku_list;
	}
}
