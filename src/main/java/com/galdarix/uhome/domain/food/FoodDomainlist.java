/*
 * Response wrapper with string errorno, errormsg and total and a list of MyFoodDomain items. The
 * list lives in the field named data but is reached through getFoodList and setFoodList, and
 * toString prints it as data=.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodDomainlist implements Serializable{
	
	/**
	 * 错误码
	 */
	public String errorno;

	public String errormsg;

	public String total;
	
	private ArrayList<MyFoodDomain> data;


	public ArrayList<MyFoodDomain> getFoodList() {
		return data;
	}

	public void setFoodList(ArrayList<MyFoodDomain> foodList) {
		this.data = foodList;
	}

	@Override
	public String toString() {
		return "{errorno=" + errorno + ", errormsg=" + errormsg + ", total=" + total
				+ ",data=" + data + "}";
	}
	
}
