package com.smart.haier.zhenwei.new_.body;

/**
 * 确认订单请求
 */
public class ConfirmOrderBody {

    private String toid;

    public ConfirmOrderBody(String toid) {
        this.toid = toid;
    }

}
