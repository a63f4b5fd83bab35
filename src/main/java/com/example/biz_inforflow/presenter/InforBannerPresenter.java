package com.example.biz_inforflow.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.biz_inforflow.api.InforflowApi;
import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.view.IInforBannerView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.utils.UserUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * The banners of a banner type, asked the same way as biz_life's InforBannerPresenter.
 */
public class InforBannerPresenter extends Presenter<IInforBannerView> {

    public void getNewBanner(int typeId) {
        JSONObject params = new JSONObject();
        params.put("typeId", typeId);
        params.put("system", 1);
        params.put("versionNumber", UserUtils.appVersion());

        Http.select(Http.GENERAL)
                .create(InforflowApi.class, getIdentifier())
                .newBanner(params.toString())
                .enqueue(new Callback<InforflowBannerDao>() {
                    @Override
                    public void onResponse(Result<InforflowBannerDao> response) {
                        if (!hasView()) {
                            return;
                        }
                        if (response.getResult() != null && "00000".equals(response.getResult().getRetCode())) {
                            if (response.getResult().getRetResult() == null || response.getResult().getRetResult().getResults() == null
                                    || response.getResult().getRetResult().getResults().isEmpty()) {
                                getView().onNewBannerEmpty(response.isCache());
                            } else {
                                getView().onNewBannerList(response.getResult().getRetResult().getResults(), response.isCache());
                            }
                        } else {
                            getView().onNewBannerFailed(response.getMessage());
                        }
                    }
                });
    }
}
