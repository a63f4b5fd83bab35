/*
 * View receiving a FollowBean on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.FollowBean;

public interface IFollowView extends IPersonalBaseView {

    void onSuccess(FollowBean followBean);

}
