package com.galdarix.food;

import java.io.Serializable;

/**
 * A food catalog (kind of food).
 */
public class CatalogItemDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private int catalogId;
	private String catalogName;
	private boolean select;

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

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
