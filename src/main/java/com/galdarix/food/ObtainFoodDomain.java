package com.galdarix.food;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 身边的食材 **/
public class ObtainFoodDomain implements Serializable {

	private static final long serialVersionUID = -702007041972961775L;

	private int errorno;

	private String errormsg;

	private int total;

	private List<ObtainFoodItemDomain> mList;

	/**
	 * Parses a JSON object string. Missing numbers give 0 and missing strings give "". Returns
	 * null only when the text is not a JSON object.
	 */
	public static ObtainFoodDomain toResolveJson(String data) {
		ObtainFoodDomain resultDomain = null;
		try {
			JSONObject object = new JSONObject(data);
			resultDomain = new ObtainFoodDomain();
			resultDomain.setErrorno(object.optInt("errorno"));
			resultDomain.setErrormsg(object.optString("errormsg"));
			resultDomain.setTotal(object.optInt("total"));

			JSONArray array = object.optJSONArray("data");
			List<ObtainFoodItemDomain> mList = new ArrayList<ObtainFoodItemDomain>();
			// With no "data" array, mList stays null rather than empty.
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					ObtainFoodItemDomain domain = new ObtainFoodItemDomain();
					domain.setName(item.optString("name"));
					domain.setShelfLife(item.optInt("shelfLife"));

					// An item without an "alias" array gets an empty alias list.
					JSONArray aliasArray = item.optJSONArray("alias");
					if (aliasArray == null) {
						aliasArray = new JSONArray();
					}
					String[] alias = new String[aliasArray.length()];
					for (int j = 0; j < aliasArray.length(); j++) {
						// Non-string entries become their JSON text; a number 3 becomes "3".
						alias[j] = aliasArray.get(j).toString();
					}

					domain.setAlias(alias);
					domain.setCatalogId(item.optInt("catalogId"));
					domain.setCatalogName(item.optString("catalogName"));
					domain.setPicUrl_h(item.optString("picUrl_h"));
					domain.setPicUrl_l(item.optString("picUrl_l"));
					domain.setPicUrl_m(item.optString("picUrl_m"));
					domain.setImgUrl(item.optString("imgUrl"));
					domain.setDesc(item.optString("desc"));
					domain.setEfficacy(item.optString("efficacy"));
					domain.setRecomStoreArea(item.optString("recomStoreArea"));
					mList.add(domain);
				}
				// The list is attached only after every item parses without error.
				resultDomain.setmList(mList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultDomain;
	}

	public int getErrorno() {
		return errorno;
	}

	public void setErrorno(int errorno) {
		this.errorno = errorno;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<ObtainFoodItemDomain> getmList() {
		return mList;
	}

	public void setmList(List<ObtainFoodItemDomain> mList) {
		this.mList = mList;
	}

}
