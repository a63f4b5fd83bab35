/*
 * Contract for uploading a picture with its token, type, user, rank and content.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

public interface UploadPicPresenter {
    void uploadPic(String token ,String type , String userId, String imgRank, String imgContent);
}
