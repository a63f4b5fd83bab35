/*
 * Sends an order_id to the order API's takegoods call and tells the view whether it succeeded.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.view.ITakeGoodsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class TakeGoodsPresenter extends Presenter<ITakeGoodsView> {
	/**
	 * position is never sent to the server; the callback captures it and hands it back, so
	 * takeGoods(id, 3) ends in takeGoodsSuccess(3).
	 */
	public void takeGoods(String order_id,int position) {

		JSONObject jsonObject = new JSONObject();

		jsonObject.put("order_id",order_id);

		Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier()).takegoods(ParamsUtils.just(jsonObject))
				.enqueue(new Callback<Object>() {
					@Override
					public void onResponse(Result< Object> task) {
						if (hasView()) {
							if (!task.isOK()) {
								getView().takeGoodsFail(task.getMessage());
							} else {
									// The Object body is ignored, so only task.isOK() decides the
									// outcome.
									getView().takeGoodsSuccess(position);
							}
						}
					}
				});
	}
}
