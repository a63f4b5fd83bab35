/*
 * Loads circle data for a user, optionally narrowed to one circle, and hands the ZhidaoQuanBean, a
 * null-result notice or the error message to an IZhidaoQuanView.
 */
package com.hs.three.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.three.api.IZhidaoHome3Api;
import com.hs.three.bean.ZhidaoQuanBean;
import com.hs.three.view.IZhidaoQuanView;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ZhiDaoQuanPresenter extends Presenter<IZhidaoQuanView>{

	public void getZhidaoQuan(String user_id,int circle_id){
		JSONObject jo = new JSONObject();
		jo.put("user_id", user_id);
		// A circle_id of 0 is not sent, so getZhidaoQuan("5", 0) sends only {"user_id":"5"}.
		if (circle_id != 0) {
			jo.put("circle_id",circle_id);
		}
		Http.select(Http.XCOOK).create(IZhidaoHome3Api.class, getIdentifier()).getZhiDaoQuan(ParamsUtils.just(jo))
				.enqueue(new Callback<ZhidaoQuanBean>() {

			@Override
			public void onResponse(Result<ZhidaoQuanBean> response) {
				// No attached view means no callback.
				if (!hasView()) return;

				if (!response.isOK()) {
					getView().onGetQuanFail(response.getMessage());
				}else if(response.getResult() == null){
					getView().onGetQuanNUll();
				}else{
					getView().onGetQuanSuccess(response.getResult());
				}

			}
		});
	}
}
