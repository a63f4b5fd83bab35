package com.galdarix.food;

import java.io.Serializable;

/**
 * A food stored in the fridge.
 */
public class GetFoodDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String deviceId;
	public String name;
	public String createTime;
	private String desc;
	private String efficacy;
	private String imgUrl;
	private int location;
	private int shelfLife;
	private String dateOfProduct;
	private boolean select;

	public String getId() {
		return id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getEfficacy() {
		return efficacy;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getLocation() {
		return location;
	}

	public int getShelfLife() {
		return shelfLife;
	}

	public String getDateOfProduct() {
		return dateOfProduct;
	}

	public String getcreateTime() {
		return createTime;
	}

	public void setcreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
