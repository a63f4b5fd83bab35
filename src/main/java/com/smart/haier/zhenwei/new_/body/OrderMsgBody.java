/*
 * A paged message request body. The constructor fills the user id from stored user info, and the
 * caller sets the page, page size and message type afterwards.
 */
package com.smart.haier.zhenwei.new_.body;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

public class OrderMsgBody {

    private String user_id;
    /**
     * The page number and page size are strings, not ints, so callers pass them already formatted
     * as text.
     */
    private String current_page;
    private String page_size;
    private String message_type_id;

    public OrderMsgBody() {
        // Only user_id is set here. current_page, page_size and message_type_id stay null until
        // their setters are called.
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMessage_type_id() {
        return message_type_id;
    }

    public void setMessage_type_id(String message_type_id) {
        this.message_type_id = message_type_id;
    }
}
