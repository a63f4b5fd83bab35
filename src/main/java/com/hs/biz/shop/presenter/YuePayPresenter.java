/*
 * Confirms a payment through the pay API's confirYuePay call, sending merger_id, order_ids,
 * pay_type and user_id. The YuePayResp reply is routed to the view's null, error or success
 * callback.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IPayApi;
import com.hs.biz.shop.bean.YuePayResp;
import com.hs.biz.shop.view.IPayYueView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class YuePayPresenter extends Presenter<IPayYueView> {
	public void confirmYuePay(String merger_id, String order_ids, int pay_type, String user_id) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("merger_id", merger_id);
		// order_ids is put as one string value, not as a JSON array.
		jsonObject.put("order_ids", order_ids);
		jsonObject.put("pay_type", pay_type);
		jsonObject.put("user_id", user_id);
		Http.select(Http.XCOOK).create(IPayApi.class, getIdentifier())
				.confirYuePay(ParamsUtils.just(jsonObject))
				.enqueue(new Callback<YuePayResp>() {
					@Override
					public void onResponse(Result<YuePayResp> task) {
						if (hasView()) {
							// A null task is checked first, so getCode() and isOK() never run on
							// null.
							if (task == null) {
								getView().onPayNull();

							} else {
								// task.isOK() being true is not enough: task.getCode() must also be exactly
								// 200, or the result goes to onPayYueError.
								if (!task.isOK()||task.getCode()!=200) {
									getView().onPayYueError(task.getMessage());
								} else {
									getView().onPayYueSuccess(task.getResult());
								}
							}
						}
					}
				});
	}
}
