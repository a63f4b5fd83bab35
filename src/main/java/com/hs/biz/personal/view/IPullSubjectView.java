/*
 * View receiving an InformationFlow on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.InformationFlow;

public interface IPullSubjectView extends IPersonalBaseView {

    void onSuccess(InformationFlow infoFlow);

}
