/*
 * Asks the server to update a user's circle and reports to an IUpdateCircleView; the success
 * payload is a GetResurgenceState, and a null result is reported separately from a failed
 * response.
 */
package com.hs.three.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.three.api.IUpdateCircleApi;
import com.hs.three.bean.GetResurgenceState;
import com.hs.three.view.IUpdateCircleView;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UpdateCieclePresenter extends Presenter<IUpdateCircleView> {

	public void updateCircle(long user_id,int circle_id) {
		JSONObject jo = new JSONObject();
		// user_id is left out when it is 0, while circle_id is always sent, including 0.
		if (user_id != 0) {
			jo.put("user_id", user_id);
		}
		jo.put("circle_id", circle_id);
		Http.select(Http.XCOOK).create(IUpdateCircleApi.class, getIdentifier()).updateCircle(ParamsUtils.just(jo))
				.enqueue(new Callback<GetResurgenceState>() {

			@Override
			public void onResponse(Result<GetResurgenceState> response) {
				// Skip all view callbacks if the view detached before the response arrived.
				if (!hasView()) return;
				if (!response.isOK()) {
					getView().updateCircleFiale(response.getMessage());
				} else if (response.getResult() == null) {
					getView().updataCircleNull();
				} else {
					getView().updateCircleSuccess(response.getResult());
				}
			}
		});
	}
}
