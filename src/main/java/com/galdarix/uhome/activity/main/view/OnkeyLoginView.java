/*
 * Callback contract that a view implements to receive the HomeResult produced by a one-key login.
 */
package com.galdarix.uhome.activity.main.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

/**
 * 类描述：一键登录view
 */
public interface OnkeyLoginView extends IBaseView{
    void onkeylogin(HomeResult homeResult);
}
