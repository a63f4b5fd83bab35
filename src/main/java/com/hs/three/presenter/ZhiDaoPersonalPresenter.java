/*
 * Fetches a user's personal information, sending the id, picture URL and nickname along, and
 * forwards the ZhiDaoPernalInforBean, a null-result notice or the error message to an
 * IPersonalInforView.
 */
package com.hs.three.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.three.api.IZhidaoHome3Api;
import com.hs.three.bean.ZhiDaoPernalInforBean;
import com.hs.three.view.IPersonalInforView;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ZhiDaoPersonalPresenter extends Presenter<IPersonalInforView>{

	public void getPersonalInfor(String user_id,String user_pic_url,String user_nick_name){
		JSONObject jo = new JSONObject();
		jo.put("user_id", user_id);
		jo.put("user_pic_url",user_pic_url);
		jo.put("user_nick_name",user_nick_name);
		// source is fixed at 1 on every request; callers cannot change it.
		jo.put("source",1);
		Http.select(Http.XCOOK).create(IZhidaoHome3Api.class, getIdentifier()).getZhidaoPersonal(ParamsUtils.just(jo))
				.enqueue(new Callback<ZhiDaoPernalInforBean>() {

			@Override
			public void onResponse(Result<ZhiDaoPernalInforBean> response) {
				// Results that arrive after the view has detached are dropped.
				if (!hasView()) return;

				// Failure first, then empty result, then success, so exactly one callback fires
				// per response while a view is attached.
				if (!response.isOK()) {
					getView().onPersonalInforFail(response.getMessage());
				}else if(response.getResult() == null){
					getView().onPersonalInforNull();
				}else{
					getView().onPersonalInfor(response.getResult());
				}
			}
		});
	}
}
