package com.galdarix.food;

import java.io.Serializable;

/**
 * A food of the public food list.
 */
public class ObtainFoodItemDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private int shelfLife;
	private String[] alias;
	private int catalogId;
	private String catalogName;
	private String picUrl_h;
	private String picUrl_l;
	private String picUrl_m;
	private String imgUrl;
	private String desc;
	private String efficacy;
	private String recomStoreArea;
	private boolean select;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getShelfLife() {
		return shelfLife;
	}

	public void setShelfLife(int shelfLife) {
		this.shelfLife = shelfLife;
	}

	public void setAlias(String[] alias) {
		this.alias = alias;
	}

	public int getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(int catalogId) {
		this.catalogId = catalogId;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getPicUrl_h() {
		return picUrl_h;
	}

	public void setPicUrl_h(String picUrl_h) {
		this.picUrl_h = picUrl_h;
	}

	public String getPicUrl_l() {
		return picUrl_l;
	}

	public void setPicUrl_l(String picUrl_l) {
		this.picUrl_l = picUrl_l;
	}

	public String getPicUrl_m() {
		return picUrl_m;
	}

	public void setPicUrl_m(String picUrl_m) {
		this.picUrl_m = picUrl_m;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEfficacy() {
		return efficacy;
	}

	public void setEfficacy(String efficacy) {
		this.efficacy = efficacy;
	}

	public String getRecomStoreArea() {
		return recomStoreArea;
	}

	public void setRecomStoreArea(String recomStoreArea) {
		this.recomStoreArea = recomStoreArea;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
