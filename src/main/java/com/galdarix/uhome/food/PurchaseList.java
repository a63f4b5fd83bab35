package com.galdarix.uhome.food;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.domain.food.PurchaseOrderBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物单接口的应答：errorno 为 "0" 表示成功，data 是购物单里的食材
 */
public class PurchaseList implements Serializable {

	private static final long serialVersionUID = 1L;

	public String errorno;
	public String errormsg;
	private List<PurchaseOrderBean> data;

	public List<PurchaseOrderBean> getData() {
		if (data == null) {
			data = new ArrayList<PurchaseOrderBean>();
		}
		return data;
	}

	/**
	 * 解析应答文本；解析不了时返回 null
	 */
	public static PurchaseList resolveToJson(String json, Context context) {
		try {
			return new Gson().fromJson(json, PurchaseList.class);
		} catch (Exception e) {
			Log.e("PurchaseList", "resolveToJson: " + e.getMessage());
			return null;
		}
	}
}
