/*
 * Serializable response wrapper holding an error code, message, total and a list of MyFoodDomain
 * items, where code and total are kept as strings; toString renders all four fields.
 */
package com.galdarix.food;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 食物列表
 *
 */
public class FoodDomainlist implements Serializable {

    private ArrayList<MyFoodDomain> data;

	public String errorno;
	
	public String errormsg;
	
	public String total;

	public ArrayList<MyFoodDomain> getFoodList() {
		return data;
	}

	public void setFoodList(ArrayList<MyFoodDomain> foodList) {
		this.data = foodList;
	}

	@Override
	public String toString() {
		return "{errorno=" + errorno + ", errormsg=" + errormsg + ", total=" + total + 
				",data=" + data +   "}";
	}
	
	
}
