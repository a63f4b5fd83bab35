/*
 * View receiving a UserInfoBean on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.user.UserInfoBean;

public interface IPullUserInfoView extends IPersonalBaseView {

    void onSuccess(UserInfoBean userInfoBean);

}
