/*
 * Loads banner entries for a type id from the GENERAL service and hands the inner result list to
 * an IBannerView. getNewBanner builds a JSON body with the type, a fixed system value and the app
 * version, and sends it as a plain string. The callback then judges success by the retCode inside
 * the returned InforflowBannerDao.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.InforflowBannerDao;
import com.hs.biz_life.view.IBannerView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.utils.UserUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class InforBannerPresenter extends Presenter<IBannerView> {
    public void getNewBanner(int typeId) {

        JSONObject params = new JSONObject();
        params.put("typeId",typeId);
        params.put("system",1);
        // The version is read from UserUtils.appVersion() each time a request is built.
        params.put("versionNumber", UserUtils.appVersion());

        // This uses Http.select(Http.GENERAL) and passes params.toString() instead of ParamsUtils.just.
        Http.select(Http.GENERAL)
                .create(LifeApi.class, getIdentifier())
                .newBanner(params.toString())
                .enqueue(new Callback<InforflowBannerDao>() {
                    @Override
                    public void onResponse(Result<InforflowBannerDao> respense) {
                        // A null getResult() skips both callbacks whatever isOK() says, so a
                        // response without a result never reaches onNewBannerFailed.
                        if (hasView() && respense.getResult()!=null) {
                            // Success is decided by a retCode of "00000" inside getResult(), not by isOK().
                            // Any other code goes to onNewBannerFailed.
                            if ("00000".equals(respense.getResult().getRetCode())) {
                                // Only the inner results list and the cache flag reach the view.
                                // The retCode and the rest of the wrapper are not passed on.
                                getView().onNewBannerList(respense.getResult().getRetResult().getResults(), respense.isCache());
                            } else {
                                // The failure text is the Result's getMessage(), not any text held
                                // in the returned DAO.
                                getView().onNewBannerFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
