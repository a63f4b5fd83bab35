/*
 * Describes the model call that sends picture upload details to an assign URL and emits an
 * UploadResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.result.UploadResult;

import rx.Observable;

public interface UploadPicModel {
    Observable<UploadResult> uploadPic(String assignUrl, String fileType, String fileName, String isPublic, String imageType);
}
