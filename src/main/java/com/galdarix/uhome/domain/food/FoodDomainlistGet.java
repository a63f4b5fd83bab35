/*
 * Response wrapper with string errorno, errormsg and total and a list of GetFoodDomain items. The
 * list is stored in the field named data, is read and written only through getFoodList and
 * setFoodList, and appears in toString as data=.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodDomainlistGet implements Serializable{
	
	
	/**
	 * 错误码
	 */
	public String errorno;
	
	public String errormsg;
	
	public String total;
	
	private ArrayList<GetFoodDomain> data;
	
	
	public ArrayList<GetFoodDomain> getFoodList() {
		return data;
	}
	
	public void setFoodList(ArrayList<GetFoodDomain> foodList) {
		this.data = foodList;
	}
	
	@Override
	public String toString() {
		return "{errorno=" + errorno + ", errormsg=" + errormsg + ", total=" + total
				+ ",data=" + data + "}";
	}
	
}
