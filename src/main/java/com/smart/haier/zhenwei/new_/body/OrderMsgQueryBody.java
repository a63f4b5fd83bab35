/*
 * A paged message query body. The two-argument constructor fills the paging values, the user id
 * and fixed defaults for the sort order, message type and fridge id. The no-argument constructor
 * leaves every field to the setters.
 */
package com.smart.haier.zhenwei.new_.body;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

public class OrderMsgQueryBody {

    private String sort_type;
    private String message_type_id;
    private String user_id;
    private String fridge_id;
    private String current_page;
    private String page_size;

    /**
     * Unlike the other constructor, this one does not read the stored user id, so user_id stays
     * null until setUser_id is called.
     */
    public OrderMsgQueryBody() {

    }
    public OrderMsgQueryBody(String currentPage, String pageSize) {
        this.current_page = currentPage;
        this.page_size = pageSize;
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
        // The fixed defaults are the "desc" sort and message type "1700". Use the setters to query
        // a different type or order.
        this.sort_type = "desc";
        this.message_type_id = "1700";
        // fridge_id is set to an empty string rather than left null.
        this.fridge_id = "";
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getFridge_id() {
        return fridge_id;
    }

    public void setFridge_id(String fridge_id) {
        this.fridge_id = fridge_id;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getMessage_type_id() {
        return message_type_id;
    }

    public void setMessage_type_id(String message_type_id) {
        this.message_type_id = message_type_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
