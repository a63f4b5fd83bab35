/*
 * Sends a user's id and code to the resurgence endpoint and forwards the outcome to an
 * IGetResurgenceView: failure with the server message, a null-result notice, or the
 * GetResurgenceState on success.
 */
package com.hs.three.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.three.api.IGetResurgenceApi;
import com.hs.three.bean.GetResurgenceState;
import com.hs.three.view.IGetResurgenceView;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PGetResurgencePresenter extends Presenter<IGetResurgenceView> {

	public void getResurgence(String UserId, String userCode) {
		JSONObject jo = new JSONObject();
		// Unlike the presenters that skip zero values, neither value is filtered here; both
		// strings are put into the request as given.
		jo.put("user_id", UserId);
		jo.put("user_code",userCode);
		Http.select(Http.XCOOK).create(IGetResurgenceApi.class, getIdentifier()).getResurgence(ParamsUtils.just(jo))
				.enqueue(new Callback<GetResurgenceState>() {
			
			@Override
			public void onResponse(Result<GetResurgenceState> response) {

				if (!hasView()) return;

				// A failed response is checked before the null result, so an error never reaches
				// the null callback.
				if (!response.isOK()) {
					getView().onGetResurgenceFaile(response.getMessage());
				}else if(response.getResult() == null){
					getView().onGetResurgenceNull();
				}else{
					getView().onGetResurgenceSuccess(response.getResult());
				}
			}
		});

	}
}
