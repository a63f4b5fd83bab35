/*
 * Update outcome callbacks; type echoes the TYPE_UPD_* value passed to upd.
 */
package com.hs.biz.kitcheninfo.view;

import com.hs.mvp.IView;

public interface IUpdKitchenInfoView extends IView {

    void onUpdKitchenInfoSuccess(int type);

    void onUpdKitchenInfoFailed(int type, String message);

}
