/*
 * Claims a prize or coupon for a user and reports the outcome to an IGetPrizeView. getPrizeCoupon
 * sends user_id and prize_id through ZhiDaoHomeApi.getPrizeCoupons on the Http.XCOOK client. The
 * enqueued callback chooses the success, null or fail method, and only while hasView() is true.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.ZhiDaoHomeApi;
import com.hs.biz.answer.bean.PrizeCouponModel;
import com.hs.biz.answer.view.IGetPrizeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 功能描述：领取奖品券或优惠券
 *
 */
public class GetPrizeCouponPresenter extends Presenter<IGetPrizeView> {
    /**
     * 领取奖品券或优惠券
     * @param user_id
     * @param prize_id
     */
    public void getPrizeCoupon(long user_id, long prize_id) {
        // Both ids go in as longs, so they are serialized as JSON numbers. A String prize_id, such
        // as the one RankInfoVosBean holds, must be parsed before this call.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",user_id);
        jsonObject.put("prize_id",prize_id);
        // Only one claim request is sent per call; the method returns at once and the answer comes
        // back through the view.
        Http.select(Http.XCOOK).create(ZhiDaoHomeApi.class, getIdentifier()).getPrizeCoupons(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<PrizeCouponModel>() {
                    @Override
                    public void onResponse(Result<PrizeCouponModel> response) {
                        // When hasView() is false, the reply is ignored and no view method runs.
                        if(hasView()){
                            if (response.isOK()) {
                               // Only a null getResult() goes to onGetPrizeNull with isCache(). Any non-null
                               // body counts as success.
                               if(response.getResult()==null){
                                   getView().onGetPrizeNull(response.isCache());
                               }else {
                                   getView().onGetPrizeSuccess(response.getResult());
                               }
                            } else {
                                // Failure passes both getMessage() and isCache(), while the other two branches
                                // pass one value each.
                                getView().onGetPrizeFail(response.getMessage(),response.isCache());
                            }
                        }
                    }
                });
    }
}
