/*
 * Groups one BannerBean with a list of SpecialGoods entries, both held as mutable fields with
 * plain accessors.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 特价商品列表
 */
public class SpecialCommodityList implements Serializable {

	private static final long serialVersionUID = 1L;

	private BannerBean banner;
	/**
	 * The list is stored and returned by reference, so edits made through either side are shared
	 * with the bean.
	 */
	private List<SpecialGoods> sku_list;

	public BannerBean getBanner() {
		return banner;
	}

	public void setBanner(BannerBean banner) {
		this.banner = banner;
	}

	public List<SpecialGoods> getSku_list() {
		return sku_list;
	}

	public void setSku_list(List<SpecialGoods> sku_list) {
		this.sku_list = sku_list;
	}

	/**
	 * BannerBean is a static nested class, so it can be built without an enclosing instance; its
	 * four text fields carry no checks.
	 */
	public static class BannerBean implements Serializable {
		private String adname;
		private String aid;
		private String pic_url;
		private String url;

		public String getAdname() {
			return adname;
		}

		public void setAdname(String adname) {
			this.adname = adname;
		}

		public String getAid() {
			return aid;
		}

		public void setAid(String aid) {
			this.aid = aid;
		}

		public String getPic_url() {
			return pic_url;
		}

		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
