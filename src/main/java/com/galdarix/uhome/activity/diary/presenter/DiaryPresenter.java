/*
 * Presenter contract: request diary data from a cookbook base URL with a given request body.
 */
package com.galdarix.uhome.activity.diary.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public interface DiaryPresenter {

    void getDiary(String cookbookBaseUrl, BjDataBody bodyEntity);
}
