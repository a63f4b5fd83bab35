/*
 * Requests a circle list for a user and reports the outcome to an attached IGetThemListView
 * through one of three callbacks: the error message, an empty-result notice, or the parsed
 * NewCircleBean.
 */
package com.hs.three.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.three.api.IGetCircleNewApi;
import com.hs.three.bean.NewCircleBean;
import com.hs.three.view.IGetThemListView;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetThemPresenter extends Presenter<IGetThemListView> {

	public void getThemList(long userId) {
		JSONObject jo = new JSONObject();
		// A userId of 0 leaves user_id out of the request entirely instead of sending 0.
		if (userId != 0) {
			jo.put("user_id", userId);
		}
		Http.select(Http.XCOOK).create(IGetCircleNewApi.class, getIdentifier()).getCircleList(ParamsUtils.just(jo))
				.enqueue(new Callback<NewCircleBean>() {

			@Override
			public void onResponse(Result<NewCircleBean> response) {
				// The response can arrive after the view has detached, so returning early keeps
				// every view call from running without a view.
				if (!hasView()) return;
				if (!response.isOK()) {
					getView().getThneError(response.getMessage());
				} else if (response.getResult() == null) {
					getView().getThmeNull();
				} else {
					getView().getThemSuccess(response.getResult());
				}
			}
		});
	}
}
