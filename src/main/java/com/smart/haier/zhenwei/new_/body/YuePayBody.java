/*
 * A payment request body. It takes the user id from stored user info, and the caller sets the
 * merger id and order ids. The pay type starts at 0.
 */
package com.smart.haier.zhenwei.new_.body;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

public class YuePayBody {

    private String user_id;
    private String merger_id;
    private String order_ids;

    /**
     * Every new instance starts with 0. A caller that wants another pay type must call
     * setPay_type.
     */
    private int pay_type = 0;//余额支付

    public YuePayBody(){
        // Only the user id is filled here. merger_id and order_ids stay null until their setters
        // run.
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
    }

    public String getMerger_id() {
        return merger_id;
    }

    public void setMerger_id(String merger_id) {
        this.merger_id = merger_id;
    }

    public String getOrder_ids() {
        return order_ids;
    }

    public void setOrder_ids(String order_ids) {
        this.order_ids = order_ids;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
