/*
 * Groups the view and presenter interfaces used by the home screen and its related screens: home
 * content, shop detail, logistics and coupons. Each view receives its presenter through BaseView's
 * setPresenter. Each presenter reports results back through the paired view's callbacks.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import com.smart.haier.zhenwei.model.LogistcsModel;
import com.smart.haier.zhenwei.model.NewMallModel;
import com.smart.haier.zhenwei.model.ShopDetailModel;
import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;
import com.smart.haier.zhenwei.ui.new_mvp.IMBaseView;

public interface NewHomeContract {

    interface View extends BaseView<Presenter> {
        void newHomeFragmentData(NewMallModel.DataBean.IndexBean indexBean);

        /**
         * In NewHomeSubFragment, isSlide true replaces the whole list with data; false appends
         * data to the card whose id is cardId.
         */
        void showData(String data, boolean isSlide, String cardId);

        void preLocation();

        void locationSuccess(String address);

        void locationFailed();

        /**
         * Presenters check this before touching the view from asynchronous callbacks, as
         * NewCouponPresenter does.
         */
        boolean isActive();

        void updateApp(String versionId, boolean isCompel);
    }

    interface Presenter extends BasePresenter {
        void refresh();

        void loadData(int page, String cardId);

        /**
         * NewHomeSubFragment registers its load-more cell type only when this is positive.
         */
        int getCid();

        void startLocation();

        void requestCheckUpdate();
    }

    interface ShopDetailView extends BaseView<ShopDetailPresenter>{
        void onSuccess(ShopDetailModel.DataBean data);

        void onFailed();
    }
    interface ShopDetailPresenter extends BasePresenter{
        void requestShopDetail();
    }

    interface SeeLogisticsView extends IMBaseView {
        void onSuccess(LogistcsModel logistcsModel);
    }

    interface SeeLogisticsPresenter{
        void requestData();
    }

    interface CouponPresenter extends BasePresenter {
        void requestCoupon();
    }

}
