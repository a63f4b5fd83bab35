/*
 * Declares the token-refresh contract: the presenter sends a BjDataRefreshBody to a URL, and the
 * view receives the whole HomeResult that wraps the RefreshTokenBean.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataRefreshBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.RefreshTokenBean;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

public class RefreshTokenContract {
    public interface IRefreshTokenPresenter {
        void refreshToken(String url, BjDataRefreshBody body);
    }

    public interface IRefreshTokenView extends IBaseView {
        /**
         * Shares its name with the presenter method, but this one takes the result instead of a
         * request.
         */
        void refreshToken(HomeResult<RefreshTokenBean> result);
    }
}
