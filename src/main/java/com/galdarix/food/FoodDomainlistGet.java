/*
 * Serializable response wrapper with the same error code, message and total strings as
 * FoodDomainlist, but holding a list of GetFoodDomain items; toString renders all four fields.
 */
package com.galdarix.food;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodDomainlistGet implements Serializable {

	
	private ArrayList<GetFoodDomain> data;
	public String errorno;
	
	public String errormsg;
	
	public String total;

	public ArrayList<GetFoodDomain> getFoodList() {
		return data;
	}

	public void setFoodList(ArrayList<GetFoodDomain> Get) {
		this.data = Get;
	}

	@Override
	public String toString() {
		return "{errorno=" + errorno + ", errormsg=" + errormsg + ", total=" + total + 
				",data=" + data +   "}";
	}
	
	
}
