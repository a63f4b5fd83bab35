/*
 * Fetches diary details as an Observable by passing the request body to the custom API built for a
 * given cookbook base URL.
 */
package com.galdarix.uhome.activity.diary.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class DetailsModelMPL implements IDetailsModel {

    private static DetailsModelMPL INSTANCE;

    private DetailsModelMPL() {

    }

    /**
     * Creates the one shared instance on first call; the method is synchronized, so concurrent
     * first callers still get the same object.
     */
    public static synchronized DetailsModelMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (DiaryModelMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DetailsModelMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<CookBookResult<DetailsModel>> getDiaryDetails(String cookbookBaseUrl,BjDataBody bodyEntity) {
        return RetrofitFactory.getInstance()
                .getCustomHaierAPi(cookbookBaseUrl)
                .getDiaryDetails(bodyEntity);
    }

}
