/*
 * Parses a catalog response into an error code, an error message and a list of catalog items.
 * toResolveJson turns each object in the data array into a CatalogItemDomain that carries its id
 * and name. The getters and setters only store and return these values.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 身边的食材  **/
public class CatalogDomain implements Serializable {
	private static final long serialVersionUID = 7153483768436909722L;
	private int errorno;
	private String errormsg;
	private List<CatalogItemDomain> mList;
	
	/**
	 * Returns null when data is not a JSON object; the exception is printed and swallowed. A
	 * missing errorno gives 0 and a missing errormsg an empty string. If data is missing or not an
	 * array, mList stays null rather than empty. If the element at index 1 of a three-element
	 * array is not an object, getJSONObject throws, and the result keeps errorno and errormsg but
	 * has a null mList, because setmList runs only after the loop.
	 */
	public static CatalogDomain toResolveJson(String data) {
		CatalogDomain resultDomain = null;
		try {
			JSONObject object = new JSONObject(data);
			resultDomain = new CatalogDomain();
			resultDomain.setErrorno(object.optInt("errorno"));
			resultDomain.setErrormsg(object.optString("errormsg"));
			
			JSONArray array = object.optJSONArray("data");
			List<CatalogItemDomain> mList = new ArrayList<CatalogItemDomain>();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					CatalogItemDomain domain = new CatalogItemDomain();
					domain.setCatalogId(item.optInt("catalogId"));
					domain.setCatalogName(item.optString("catalogName"));
					mList.add(domain);
				}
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
	public List<CatalogItemDomain> getmList() {
		return mList;
	}
	public void setmList(List<CatalogItemDomain> mList) {
		this.mList = mList;
	}
}
