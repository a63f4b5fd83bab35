/*
 * Fetches diary entries as an Observable by passing the request body to the custom API built for a
 * given cookbook base URL.
 */
package com.galdarix.uhome.activity.diary.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class DiaryModelMPL implements IDiaryModel {

    private static DiaryModelMPL INSTANCE;

    private DiaryModelMPL() {

    }

    /**
     * Creates the shared instance on first call; the method is synchronized, so concurrent callers
     * all receive that same object.
     */
    public static synchronized DiaryModelMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (DiaryModelMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DiaryModelMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<CookBookResult<DiaryModel>> getDiary(String cookbookBaseUrl,BjDataBody bodyEntity) {
        return RetrofitFactory.getInstance()
                .getCustomHaierAPi(cookbookBaseUrl)
                .getDiary(bodyEntity);
    }

}
