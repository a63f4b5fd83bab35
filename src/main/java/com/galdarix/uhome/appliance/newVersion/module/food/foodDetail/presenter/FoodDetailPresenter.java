/*
 * Presenter for the food-detail screen. It starts each request through the inherited mDataManager,
 * adds the subscription to mCompositeSubscription so requests are tracked together, and sends
 * results to the view from getBaseView. The two list requests, getGongXiao and getYuansu, gather
 * every emitted item into a new list and give that list to the view once, either on completion or
 * on error. The two detail requests pass each emitted value straight to the view and report errors
 * through onFailure. The view must be attached when a callback runs, because every callback calls
 * getBaseView without a check.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.GongXiaoInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.MenuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.ShiYingInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.YuansuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.contract.FoodDetailContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.YouyueDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class FoodDetailPresenter extends BasePresenter<FoodDetailContract.IFoodDetailView> implements FoodDetailContract.FoodDetailPresenter{

    /**
     * Each list request replaces the matching list field with a new list.
     */
    private List<GongXiaoInfo>gongXiaoInfoList;
    private List<YuansuInfo>yuansuInfoList;
    private List<ShiYingInfo>shiYingInfoList;
    private List<MenuInfo>menuInfoList;

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getGongXiao(String corp, String language, String platform, String p, String title) {
        Logger.d("getGongXiao");
        // A new list for each call means a repeated request starts empty instead of adding to the
        // previous results.
        gongXiaoInfoList = new ArrayList<>();
        // The subscriber keeps its own reference to the list. If a later call replaces the field,
        // items from this earlier request still go into the list they started in.
        final List<GongXiaoInfo> requestList = gongXiaoInfoList;
        mCompositeSubscription.add(mDataManager.getGongXiao(corp, language, platform, p,  title)
                .subscribe(new Subscriber<GongXiaoInfo>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getGongXiao=====onCompleted=");
                        // On success the view gets every item the stream emitted, in the order
                        // emitted.
                        FoodDetailPresenter.this.getBaseView()
                                .showTest(requestList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets whatever was gathered before the error, which
                        // may be empty. It uses the same view method as success, so the view sees
                        // no difference.
                        FoodDetailPresenter.this.getBaseView()
                                .showTest(requestList);
                    }

                    @Override
                    public void onNext(GongXiaoInfo gongXiaoInfo) {
                        requestList.add(gongXiaoInfo);
                    }
                }));
    }

    @Override
    public void getYuansu(String corp, String language, String platform, String p, String title) {
        Logger.d("getGongXiao");
        yuansuInfoList =new ArrayList<>();
        // Captured for the same reason as in getGongXiao: each request fills and shows only its
        // own list.
        final List<YuansuInfo> requestList = yuansuInfoList;
        mCompositeSubscription.add(mDataManager.getYuansu(corp, language, platform, p, title)
                .subscribe(new Subscriber<YuansuInfo>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getYuansu=====onCompleted=");
                        getBaseView()
                                .showYuansuText(requestList);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.d("getYuansu:"+e.toString()+" | "+e.getMessage()+" | cause : "+e.getCause());
                       // As in getGongXiao, a failed request still shows the items gathered so
                       // far, after logging the error's text and cause.
                       getBaseView()
                                .showYuansuText(requestList);
                    }

                    @Override
                    public void onNext(YuansuInfo yuansuInfo) {
                        requestList.add(yuansuInfo);
                    }
                }));
    }

    @Override
    public void getYouyueDetail(String baseURL,String authCode, YouyueDetailBody body){
        // The subscription is tracked with the others, so it is cleared along with them wherever
        // the composite is cleared.
        mCompositeSubscription.add(
                mDataManager.getYouyueDetail(baseURL,authCode,body)
                        .subscribe(new Subscriber<UnilifeTotalResult<FoodInfo>>() {
                            @Override
                            public void onCompleted() {
                                Logger.d("===getYouyueDetail=====onCompleted=");
                            }

                            // Errors here are logged and passed to the view through onFailure.
                            @Override
                            public void onError(Throwable e) {
                                Logger.d("===getYouyueDetail=====onError=" + e.getMessage());
                                FoodDetailPresenter.this.getBaseView().onFailure(e);
                            }

                            @Override
                            public void onNext(UnilifeTotalResult<FoodInfo> foodInfo) {
                                // The view gets the whole UnilifeTotalResult wrapper, not the
                                // FoodInfo inside it.
                                getBaseView()
                                        .showYouyueDetail(foodInfo);
                            }
                        })

        );
    }

    @Override
    public void getFoodDetail(String baseURL, BjDataBody body) {
        // The subscriber here receives FoodDetailData directly, while the model returns it inside
        // CookBookResult. The data manager's stream therefore delivers the unwrapped item.
        mCompositeSubscription.add(
                mDataManager.getFoodDetail(baseURL,body)
                .subscribe(new Subscriber<FoodDetailData>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getFoodDetail=====onCompleted=");
                    }

                    // As in getYouyueDetail, a failure here reaches the view through onFailure.
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===getFoodDetail=====onError=" + e.toString());
                        FoodDetailPresenter.this.getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(FoodDetailData foodDetailData) {
                        Logger.d("===getFoodDetail=====onNext=");
                        // Each emitted item is shown at once, so if the stream emits more than
                        // once, a later item replaces what the view shows.
                        FoodDetailPresenter.this.getBaseView().showFoodDetail(foodDetailData);
                    }
                }));
    }
}
