/*
 * Unread message count call, which targets a different host from the shop calls and uses a v2
 * path.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.MessageUnReadBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IMessageApi {
    @JSON(value = "https://message-api.example/v2/message/message.unread.count")
    Call<MessageUnReadBean> getMessageUnread(String json);
}
