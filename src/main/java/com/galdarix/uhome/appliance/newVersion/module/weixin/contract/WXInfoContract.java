/*
 * Groups the view and presenter interfaces for four requests: login, phone binding, verification
 * code and info update. Each presenter method takes a product id and a BjDataBody, and the view
 * has one success callback per request. The presenter calls these callbacks from its subscribers
 * once the model's Observable delivers.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.weixin.bean.VerCodeBean;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

public class WXInfoContract {

    public interface IWXInfoView extends IBaseView {

        void wxLoginSuccess(HomeResult<LoginDataResultBody> result);

        /**
         * Login's failure callback; the other requests report their errors through onFailure.
         */
        void wxLoginFail(Throwable throwable);

        void wxBindPhoneSuccess(HomeResult<LoginDataResultBody> result);

        void wxGetCodeSuccess(HomeResult<VerCodeBean> result);

        /**
         * Receives a raw HomeResult with no typed payload, unlike the other three success
         * callbacks.
         */
        void wxUpInfoSuccess(HomeResult result);
    }

    public interface IWXInfoPresenter {

        /**
         * The productId travels unchanged down to the model, which passes it to RetrofitFactory's
         * getCustomHaierAPi.
         */
        void wxLogin(String productId, BjDataBody body);

        void wxBindPhone(String productId, BjDataBody body);

        void wxGetCode(String productId, BjDataBody body);

        void wxUpInfo(String productId, BjDataBody body);

    }
}
