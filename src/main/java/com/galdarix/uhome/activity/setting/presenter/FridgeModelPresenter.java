/*
 * Declares the single request for loading fridge models for a user.
 */
package com.galdarix.uhome.activity.setting.presenter;

import okhttp3.RequestBody;

public interface FridgeModelPresenter {

    void getFridgeModle(String userId, RequestBody body);

}
