/*
 * Parses a catalog response JSON string into an error code, a message and a list of catalog id and
 * name items. Missing fields take the optInt and optString defaults instead of failing.
 */
package com.galdarix.food;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatalogDomain implements Serializable {
	
	private static final long serialVersionUID = 7153483768436909722L;
	private int errorno;
	private String errormsg;
	private List<CatalogItemDomain> mList;
	
	/**
	 * Returns null when jsonData is not a JSON object, since the exception is caught before the
	 * result is built. If a "data" element is not an object, the exception is caught after errorno
	 * and errormsg are set, so the result comes back with mList still null; mList is also null
	 * when "data" is missing or not an array.
	 */
	public static CatalogDomain toResolveJson(String jsonData) {
		CatalogDomain myCatalogDomain = null;
		try {
			JSONObject jsonObject = new JSONObject(
					jsonData);
			myCatalogDomain = new CatalogDomain();
			myCatalogDomain.setErrorno(jsonObject.optInt("errorno"));
			myCatalogDomain.setErrormsg(jsonObject.optString("errormsg"));
			JSONArray array = jsonObject.optJSONArray("data");
			List<CatalogItemDomain> list = null;
			if (array != null) {
				list = new ArrayList<CatalogItemDomain>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					CatalogItemDomain item = new CatalogItemDomain();
					item.setCatalogId(obj.optInt("catalogId"));
					item.setCatalogName(obj.optString("catalogName"));
				
					list.add(item);
				
				}
				myCatalogDomain.setmList(list);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return myCatalogDomain;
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
