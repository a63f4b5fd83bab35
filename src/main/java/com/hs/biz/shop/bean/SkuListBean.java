/*
 * Describes one SKU row as plain mutable fields with direct getters and setters and no validation.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a member changes it, and instances serialized before such a change can no longer be
 * read.
 */
public class SkuListBean implements Serializable {
	private int is_dispro;
	private String sku_id;
	private String sku_name;
	private String sku_title;
	private String sku_image;
	private int has_comment;
	/**
	 * origin_price and actual_price are kept as Strings, so comparing or adding them needs parsing
	 * first, and the caller must handle a null or non-numeric value.
	 */
	private String origin_price;
	private String actual_price;
	private int sku_count;

	public int getIs_dispro() {
		return is_dispro;
	}

	public void setIs_dispro(int is_dispro) {
		this.is_dispro = is_dispro;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getSku_name() {
		return sku_name;
	}

	public void setSku_name(String sku_name) {
		this.sku_name = sku_name;
	}

	public String getSku_title() {
		return sku_title;
	}

	public void setSku_title(String sku_title) {
		this.sku_title = sku_title;
	}

	public String getSku_image() {
		return sku_image;
	}

	public void setSku_image(String sku_image) {
		this.sku_image = sku_image;
	}

	public int getHas_comment() {
		return has_comment;
	}

	public void setHas_comment(int has_comment) {
		this.has_comment = has_comment;
	}

	public String getOrigin_price() {
		return origin_price;
	}

	public void setOrigin_price(String origin_price) {
		this.origin_price = origin_price;
	}

	public String getActual_price() {
		return actual_price;
	}

	public void setActual_price(String actual_price) {
		this.actual_price = actual_price;
	}

	public int getSku_count() {
		return sku_count;
	}

	public void setSku_count(int sku_count) {
		this.sku_count = sku_count;
	}
}
