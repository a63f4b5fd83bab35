/*
 * Pairs the logout contracts: the presenter sends a logout body to a URL, and the view hears back
 * through logoutSuccess with an integer code.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public class LogoutConstrant {
    public interface ILogoutPresenter {
        void logout(String url, BjDataBody body);
    }

    public interface ILogoutView extends IBaseView {
        void logoutSuccess(int code);
    }
}
