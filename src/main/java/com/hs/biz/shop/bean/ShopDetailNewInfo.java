/*
 * Holds one goods detail record as a flat set of mutable fields, each read and written through its
 * own getter and setter with no checks or conversion. Scalar fields carry numbers and text, while
 * goods_sku, recommend_goods_sku, homepage_url and collectionVo hold nested objects or lists of
 * them. Nothing ties the fields together, so setters can be called in any order with the same
 * result, and an instance holds only what was set on it.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailNewInfo implements Serializable {
	/**
	 * The fixed value keeps the serialized identity stable when the class changes: adding a field
	 * keeps older streams readable, with the new field coming back at its default, but changing a
	 * field's type does not.
	 */
	private static final long serialVersionUID = 1L;
	private String a_word_introduction;
	private String name;
	private String introduction;
	private int article_id;
	private String article_title;
	/**
	 * is_essence is an int rather than a boolean, so callers compare it against a number; when
	 * unset it reads 0.
	 */
	private int is_essence;
	private String cover_url;
	private String article_sharing;
	private String user_logo;
	private String connoissseur_identity;
	private String head_portrait;
	private int connoissseur_id;
	private int type_id;
	private int article_type;
	private String user_id;
	private String homepage_pictures;
	/**
	 * goods_sku holds a single SkuItemInfo and recommend_goods_sku a list of DetailRecommendBean;
	 * both stay null until set.
	 */
	private SkuItemInfo goods_sku;
	private List<DetailRecommendBean> recommend_goods_sku;
	private List<String> homepage_url;
	private String article_content;
	private CollectionVoBean collectionVo;
	/**
	 * likenums is a long while count_of_essence below is an int, so the two counts overflow at
	 * different sizes and copying the first into the second needs a cast.
	 */
	private long likenums;
	private int count_of_essence;

	public int getArticle_type() {
		return article_type;
	}

	public void setArticle_type(int article_type) {
		this.article_type = article_type;
	}

	public int getCount_of_essence() {
		return count_of_essence;
	}

	public void setCount_of_essence(int count_of_essence) {
		this.count_of_essence = count_of_essence;
	}

	public CollectionVoBean getCollectionVo() {
		return collectionVo;
	}

	public void setCollectionVo(CollectionVoBean collectionVo) {
		this.collectionVo = collectionVo;
	}

	public long getLikenums() {
		return likenums;
	}

	public void setLikenums(long likenums) {
		this.likenums = likenums;
	}

	public String getArticle_content() {
		return article_content;
	}

	public void setArticle_content(String article_content) {
		this.article_content = article_content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public String getArticle_title() {
		return article_title;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public int getIs_essence() {
		return is_essence;
	}

	public void setIs_essence(int is_essence) {
		this.is_essence = is_essence;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getArticle_sharing() {
		return article_sharing;
	}

	public void setArticle_sharing(String article_sharing) {
		this.article_sharing = article_sharing;
	}

	public int getConnoissseur_id() {
		return connoissseur_id;
	}

	public void setConnoissseur_id(int connoissseur_id) {
		this.connoissseur_id = connoissseur_id;
	}

	public String getConnoissseur_identity() {
		return connoissseur_identity;
	}

	public void setConnoissseur_identity(String connoissseur_identity) {
		this.connoissseur_identity = connoissseur_identity;
	}

	public String getUser_logo() {
		return user_logo;
	}

	public void setUser_logo(String user_logo) {
		this.user_logo = user_logo;
	}


	public String getHead_portrait() {
		return head_portrait;
	}

	public void setHead_portrait(String head_portrait) {
		this.head_portrait = head_portrait;
	}

	public int getType_id() {
		return type_id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getHomepage_pictures() {
		return homepage_pictures;
	}

	public void setHomepage_pictures(String homepage_pictures) {
		this.homepage_pictures = homepage_pictures;
	}

	public String getA_word_introduction() {
		return a_word_introduction;
	}

	public void setA_word_introduction(String a_word_introduction) {
		this.a_word_introduction = a_word_introduction;
	}

	public SkuItemInfo getGoods_sku() {
		return goods_sku;
	}

	public void setGoods_sku(SkuItemInfo goods_sku) {
		this.goods_sku = goods_sku;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
	 * bean; it is null if setHomepage_url was never called.
	 */
	public List<String> getHomepage_url() {
		return homepage_url;
	}

	public void setHomepage_url(List<String> homepage_url) {
		this.homepage_url = homepage_url;
	}

	public List<DetailRecommendBean> getRecommend_goods_sku() {
		return recommend_goods_sku;
	}

	/**
	 * Stores the caller's list reference directly, so later changes the caller makes to that list
	 * show through getRecommend_goods_sku.
	 */
	public void setRecommend_goods_sku(List<DetailRecommendBean> recommend_goods_sku) {
		this.recommend_goods_sku = recommend_goods_sku;
	}
}
