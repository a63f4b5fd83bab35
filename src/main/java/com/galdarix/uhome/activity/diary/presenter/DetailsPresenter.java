/*
 * Presenter contract: request diary details from a cookbook base URL with a given request body.
 */
package com.galdarix.uhome.activity.diary.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public interface DetailsPresenter {

    void getDetails(String cookbookBaseUrl,BjDataBody bodyEntity);
}
