/*
 * Runs a keyword search over the given wids with paging, location, platform and an online flag,
 * and turns the reply into error, no-data or a page of SKU results. onGetSearchResult is the
 * method that sends the request, and results come back to the view through its callback.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopSearchApi;
import com.hs.biz.shop.bean.ShopListInfo;
import com.hs.biz.shop.view.IShopSearchResultView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ShopSearchResultPresenter extends Presenter<IShopSearchResultView> {
	public void onGetSearchResult(String wids, String key_word, int online, int page_size, int page_no, String latitude,String longitude,String platform,String aid) {
		
		JSONObject jsonObject = new JSONObject();
		
		jsonObject.put("wids", wids);
		
		jsonObject.put("key_word", key_word);
		
		jsonObject.put("online", online);
		
		jsonObject.put("page_size", page_size);
		
		jsonObject.put("page_no", page_no);

		jsonObject.put("latitude", latitude);

		jsonObject.put("longitude", longitude);

		jsonObject.put("platform", platform);
		// The aid argument is sent under the key uid.
		jsonObject.put("uid", aid);
		
		Http.select(Http.XCOOK).create(ShopSearchApi.class, getIdentifier()).getSearchList(ParamsUtils.just(jsonObject)).enqueue(new Callback<ShopListInfo>() {
					@Override
					public void onResponse(Result<ShopListInfo> task) {
						if (hasView()) {
							if (!task.isOK()) {
								getView().onGetSearchResultError(task.getMessage());
							} else {
								// A null body, a null sku_list and an empty sku_list all count as
								// no-data. Because of short-circuit order, getSku_list() runs only
								// on a non-null result and size() only on a non-null list.
								if (task.getResult() == null || task.getResult().getSku_list() == null || task.getResult().getSku_list().size() == 0) {
									getView().onGetSearchResultNodata(task.getMessage());
								} else {
									getView().onGetSearchResultSuccess(task.getResult().getSku_list(), task.getResult().getPage_info());
								}
							}
						}
					}
				});
	}

}
