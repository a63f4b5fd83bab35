/*
 * View receiving an ItemRelayMessage list on success; failures come through the inherited onFail.
 */
package com.hs.biz.personal.view;

import com.hs.biz.item.ItemRelayMessage;

import java.util.List;

public interface IPullRelayView extends IPersonalBaseView {

    void onSuccess(List<ItemRelayMessage> list);
    
}
