package com.galdarix.uhome.domain.food;

import java.io.Serializable;

/**
 * An entry of the shopping list.
 */
public class PurchaseOrderBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String foodTag;
	private int foodIcon;
	private boolean select;
	private boolean showBtn;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFoodTag() {
		return foodTag;
	}

	public void setFoodTag(String foodTag) {
		this.foodTag = foodTag;
	}

	public int getFoodIcon() {
		return foodIcon;
	}

	public void setFoodIcon(int foodIcon) {
		this.foodIcon = foodIcon;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isShowBtn() {
		return showBtn;
	}

	public void setShowBtn(boolean showBtn) {
		this.showBtn = showBtn;
	}
}
