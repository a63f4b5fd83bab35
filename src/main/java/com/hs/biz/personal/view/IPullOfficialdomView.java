/*
 * View receiving an ItemOfficial list on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.item.ItemOfficial;

import java.util.List;

public interface IPullOfficialdomView extends IPersonalBaseView {

    void onSuccess(List<ItemOfficial> list);

}
