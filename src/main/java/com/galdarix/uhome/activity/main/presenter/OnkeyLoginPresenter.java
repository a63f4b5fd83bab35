/*
 * Declares the single one-key login call: a token plus a BjDataBody.
 */
package com.galdarix.uhome.activity.main.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public interface OnkeyLoginPresenter {
    void onekeylogin(String adToken,BjDataBody jsonObject);

}
