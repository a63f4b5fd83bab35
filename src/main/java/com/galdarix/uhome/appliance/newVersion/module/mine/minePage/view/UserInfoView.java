/*
 * View callbacks for a user-info screen: showing a loaded UserInfo, receiving an uploaded picture
 * URL, and reacting to an edit.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UserInfo;

public interface UserInfoView extends IBaseView {

	void showResult(UserInfo userInfo);
	
	void getUploadPicUrl(String url);
	
	void editUserInfo();
}
