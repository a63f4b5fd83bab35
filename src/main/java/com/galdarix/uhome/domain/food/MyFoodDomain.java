/*
 * One stored food item, built empty, from an id and a name, or in bulk by toResolveJson from a
 * JSON array. toResolveJson fills deviceId, name, efficacy, storeDate, shelfLife, imgUrl, desc,
 * location and dateOfProduct, but not Id or the selection flag. Equality and hashCode look only at
 * name, so two items with the same name count as one in a HashSet whatever their other fields
 * hold.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 我家的食材 的对象 **/
public class MyFoodDomain implements Serializable {

	private static final long serialVersionUID = 7467501325654578606L;

	/**
	 * Not read by toResolveJson, so parsed items keep a null Id unless setId or the two-argument
	 * constructor assigns it.
	 */
	public String Id;

	public String deviceId;

	/**食材名字*/
	public String name;

	/**食材存入日期*/
	public String storeDate;

	/**食材保质期*/
	public int shelfLife;

	/**食材图片*/
	public String imgUrl;

	/**食材功效*/
	public String efficacy;

	/**食材描述*/
	public String desc;

	/**食材的位置*/
	public int location;

	public String dateOfProduct; // 生产日期

	/**
	 * Selection flag held only in memory: nothing here parses it, it starts false, and toString,
	 * equals and hashCode ignore it.
	 */
	private boolean isSelect;
	
	public MyFoodDomain() {

	}

	/**
	 * Sets only Id and name; two items built with the same name and different ids are still equal.
	 */
	public MyFoodDomain(String id, String name) {
		Id = id;
		this.name = name;
	}

	/**
	 * Expects a top-level JSON array, not an object, and returns null if data cannot be parsed as
	 * one. Missing string keys become empty strings and missing int keys become 0; for example, an
	 * item with only a name gets shelfLife 0 and location 0.
	 */
	public static List<MyFoodDomain> toResolveJson(String data) {
		List<MyFoodDomain> mList = null;
		try {
			JSONArray array = new JSONArray(data);
			mList = new ArrayList<MyFoodDomain>();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// getJSONObject throws on an element that is not an object, and the catch then
					// returns the list built so far. For [{...}, 5, {...}] the caller gets one
					// item and no error.
					JSONObject item = array.getJSONObject(i);
					MyFoodDomain domain = new MyFoodDomain();
					domain.setDeviceId(item.optString("deviceId"));
					domain.setName(item.optString("name"));
					domain.setEfficacy(item.optString("efficacy"));
					domain.setStoreDate(item.optString("storeDate"));
					domain.setShelfLife(item.optInt("shelfLife"));
					domain.setImgUrl(item.optString("imgUrl"));
					domain.setDesc(item.optString("desc"));
					domain.setLocation(item.optInt("location"));
					domain.setDateOfProduct(item.optString("dateOfProduct"));
					mList.add(domain);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStoreDate() {
		return storeDate;
	}

	public void setStoreDate(String storeDate) {
		this.storeDate = storeDate;
	}

	public int getShelfLife() {
		return shelfLife;
	}

	public void setShelfLife(int shelfLife) {
		this.shelfLife = shelfLife;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getEfficacy() {
		return efficacy;
	}

	public void setEfficacy(String efficacy) {
		this.efficacy = efficacy;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}
	
	public boolean isSelect() {
		return isSelect;
	}

	public String getDateOfProduct() {
		return dateOfProduct;
	}

	public void setDateOfProduct(String dateOfProduct) {
		this.dateOfProduct = dateOfProduct;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Prints Id through location; dateOfProduct and the selection flag are left out.
	 */
	@Override
	public String toString() {
		return "MyFoodDomain [id=" + Id + ", deviceId=" + deviceId + ", name="
				+ name + ", storeDate=" + storeDate + ", shelfLife="
				+ shelfLife + ", imgUrl=" + imgUrl + ", efficacy=" + efficacy
				+ ", desc=" + desc + ", location=" + location + "]";
	}

	@Override
	public int hashCode() {
		// The hash depends on name alone. A null name gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	/**
	 * Two items are equal when both names are null or both names are equal strings. Id, deviceId,
	 * dates and every other field are ignored, which matches hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		MyFoodDomain oldObj=(MyFoodDomain) obj;
		if(name==null ? oldObj.getName()==null : name.equals(oldObj.getName())){
			return true;
		}else{
			return false;
		}
	}

}
