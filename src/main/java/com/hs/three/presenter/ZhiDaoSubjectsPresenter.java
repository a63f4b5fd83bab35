/*
 * Loads subject cards for a user, optionally for one circle, through the same API interface as the
 * other ZhiDao presenters, and reports a ZhiDaoSubjectsBean, a null-result notice or the error
 * message to an ISubjectCardsView.
 */
package com.hs.three.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.three.api.IZhidaoHome3Api;
import com.hs.three.bean.ZhiDaoSubjectsBean;
import com.hs.three.view.ISubjectCardsView;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ZhiDaoSubjectsPresenter extends Presenter<ISubjectCardsView>{

	/**
	 * Requests subject data through getZhidaoSubjects; a circle_id of 0 is left out, so only
	 * user_id is sent.
	 */
	public void getPersonalInfor(String user_id,int circle_id){
		JSONObject jo = new JSONObject();
		jo.put("user_id", user_id);
		if (circle_id != 0) {
			jo.put("circle_id",circle_id);
		}
		Http.select(Http.XCOOK).create(IZhidaoHome3Api.class, getIdentifier()).getZhidaoSubjects(ParamsUtils.just(jo))
				.enqueue(new Callback<ZhiDaoSubjectsBean>() {

			@Override
			public void onResponse(Result<ZhiDaoSubjectsBean> response) {
				// Results that arrive after the view has detached are dropped.
				if (!hasView()) return;

				if (!response.isOK()) {
					getView().onGetSubjectFail(response.getMessage());
				}else if(response.getResult() == null){
					getView().onGetSubjectsNull();
				}else{
					getView().onGetSubjectsSuccess(response.getResult());
				}

			}
		});
	}
}
