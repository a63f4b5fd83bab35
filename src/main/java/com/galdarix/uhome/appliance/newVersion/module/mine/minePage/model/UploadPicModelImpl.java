/*
 * Sends picture upload details to the API service for the given URL from a lazily created shared
 * instance. The app id and key strings are fixed, and the app version, client id and access token
 * go as separate arguments. The file details travel together in an AssignUriBody.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.AssignUriBody;
import com.galdarix.uhome.appliance.newVersion.result.UploadResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.constant.UserLoginConstant;

import rx.Observable;

public class UploadPicModelImpl implements UploadPicModel {

    public static UploadPicModelImpl INSTANCE = null;

    public UploadPicModelImpl() {
    }

    /**
     * Uses the same lazy shared-instance pattern as the other models here; the instance has no
     * instance fields.
     */
    public synchronized static UploadPicModelImpl getInstance() {

        if (INSTANCE == null) {

            synchronized (UploadPicModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UploadPicModelImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<UploadResult> uploadPic(String assignUrl, String fileName, String fileType, String isPublic, String imageType){
        // Version, client id and token are read from UserLoginConstant on every call, so the
        // request carries whatever values are current when uploadPic runs.
        return RetrofitFactory.getInstance().getCustomHaierAPi(assignUrl).uploadPic(
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                UserLoginConstant.getAppVersion(),
                UserLoginConstant.getClientId(),
                UserLoginConstant.getAccessToken(),
                new AssignUriBody(fileName,fileType,isPublic,imageType));
    }
}
