/*
 * View callback that receives the URL of an uploaded picture.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;

public interface UploadPicView extends IBaseView {

	void getUploadPicUrl(String url);

}
