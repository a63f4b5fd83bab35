/*
 * A request body for changing the status of messages. Both constructors take the user id from
 * stored user info, and the two-argument form also sets the status and the ids.
 */
package com.smart.haier.zhenwei.new_.body;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

public class OrderMsgUpdateBody {

    private String message_ids;
    private String message_status;
    private String user_id;

    public OrderMsgUpdateBody() {
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
    }
    /**
     * The parameter order is status first, then ids. This is the reverse of the field order, so
     * swapping the arguments would send the ids as the status.
     */
    public OrderMsgUpdateBody(String messageStatus, String messageIds) {
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
        this.message_ids = messageIds;
        this.message_status = messageStatus;
    }

    public String getMessage_status() {
        return message_status;
    }

    public void setMessage_status(String message_status) {
        this.message_status = message_status;
    }

    public String getMessage_ids() {
        return message_ids;
    }

    public void setMessage_ids(String message_ids) {
        this.message_ids = message_ids;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
