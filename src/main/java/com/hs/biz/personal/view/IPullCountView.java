/*
 * View receiving a Count on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.Count;

public interface IPullCountView extends IPersonalBaseView {

    void onSuccess(Count count);

}
