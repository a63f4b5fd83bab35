/*
 * Fetches the new-style goods detail for one article_id and user_id through ShopDetailApi and
 * passes the parsed ShopDetailNewInfo to the view. Unlike ShopDetailPresenter, success hands over
 * the whole result rather than one field of it.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopDetailApi;
import com.hs.biz.shop.bean.ShopDetailNewInfo;
import com.hs.biz.shop.view.IShopDetailNewView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ShopDetailNewPresenter extends Presenter<IShopDetailNewView> {
	/**
	 * 获取新商品详情
	 * */
	public void getDetailNew(long article_id, String user_id) {

		JSONObject jsonObject = new JSONObject();

		// article_id is a long and goes into the JSON as a number, while user_id stays a string.
		jsonObject.put("article_id", article_id);

		jsonObject.put("user_id", user_id);

		Http.select(Http.XCOOK).create(ShopDetailApi.class, getIdentifier()).getDetailNew(ParamsUtils.just(jsonObject))
				.enqueue(new Callback<ShopDetailNewInfo>() {
					@Override
					public void onResponse(Result<ShopDetailNewInfo> task) {
						// There are three outcomes: error when task.isOK() is false, no-data when
						// task.getResult() or its goods_sku is null, and otherwise success with the whole
						// task.getResult().
						if (hasView()) {
							if (!task.isOK()) {
								getView().onGetDetailNewError(task.getMessage());
							} else {
								if (task.getResult() == null) {
									// Both no-data branches pass task.getMessage(), so the view
									// gets the server message even though the call counted as OK.
									getView().onGetDetailNewNodata(task.getMessage());
								} else {
									if(task.getResult().getGoods_sku()==null){
										getView().onGetDetailNewNodata(task.getMessage());
									}else {
										getView().onGetDetailNewSuccess(task.getResult());
									}

								}
							}
						}
					}
				});
	}

}
