/*
 * Serializable response holder for a food list: errorno, errormsg and total are kept as strings,
 * and the entries are read and written through getFoodList and setFoodList.
 */
package com.galdarix.uhome.food;

import com.galdarix.uhome.domain.food.GetFoodDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodDomainlistGet implements Serializable
{

	public String errorno;
	public String errormsg;
	public String total;
	private ArrayList<GetFoodDomain> data;
	public ArrayList<GetFoodDomain> getFoodList()
	{
		return data;
	}
	public void setFoodList(ArrayList<GetFoodDomain> data)
	{
		this.data = data;
	}
	@Override
	public String toString()
	{
		return "{errorno=" + errorno + ", errormsg="
				+ errormsg + ", total=" + total + ",data="
				+ data + "}";
	}


}
