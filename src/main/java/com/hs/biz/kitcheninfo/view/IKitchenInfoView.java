/*
 * Receives loaded kitchen info, or a failure message that may be empty.
 */
package com.hs.biz.kitcheninfo.view;

import com.hs.biz.kitcheninfo.bean.KitchenInfo;
import com.hs.mvp.IView;

public interface IKitchenInfoView extends IView {

    void onKitchenInfo(KitchenInfo kitchenInfo);

    void onKitchenInfoFailed(String message);

}
