/*
 * View receiving a FrationsBean on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.FrationsBean;

public interface IPullLevelView extends IPersonalBaseView {

    void onSuccess(FrationsBean bean);
    
}
