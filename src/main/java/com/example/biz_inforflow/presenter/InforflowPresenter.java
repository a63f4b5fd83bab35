package com.example.biz_inforflow.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.biz_inforflow.api.InforflowApi;
import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.bean.InformationFlowTag;
import com.example.biz_inforflow.view.IInforflowView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.utils.UserUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * The columns (tabs) of the information flow and the banners above them.
 */
public class InforflowPresenter extends Presenter<IInforflowView> {

    /** The banner type of the information flow, the one the life tab asks for (LifeFragment). */
    private static final int BANNER_TYPE = 7;

    public void getNewCategory(int isPush) {
        JSONObject params = new JSONObject();
        params.put("isPush", isPush);

        Http.select(Http.GENERAL)
                .create(InforflowApi.class, getIdentifier())
                .newCategory(params.toString())
                .enqueue(new Callback<InformationFlowTag>() {
                    @Override
                    public void onResponse(Result<InformationFlowTag> response) {
                        if (!hasView()) {
                            return;
                        }
                        if (response.isOK() && response.getResult() != null) {
                            if (response.getResult().getColumnList() == null || response.getResult().getColumnList().isEmpty()) {
                                getView().onNewCategoryEmpty(response.isCache());
                            } else {
                                getView().onNewCategoryList(response.getResult(), response.isCache());
                            }
                        } else {
                            getView().onNewCategoryFailed(response.getMessage());
                        }
                    }
                });
    }

    public void getNewBanner() {
        JSONObject params = new JSONObject();
        params.put("typeId", BANNER_TYPE);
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
