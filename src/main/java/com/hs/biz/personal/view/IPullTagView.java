/*
 * View receiving an ItemTagBean list on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.ItemTagBean;

import java.util.List;

public interface IPullTagView extends IPersonalBaseView {

    void onSuccess(List<ItemTagBean> list);

}
