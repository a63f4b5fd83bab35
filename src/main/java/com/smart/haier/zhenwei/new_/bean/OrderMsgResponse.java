package com.smart.haier.zhenwei.new_.bean;

import java.util.List;

/**
 * 订单消息列表
 */
public class OrderMsgResponse {

    private boolean ok;
    private int code;
    private String message;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderMsg> message_list;

        public List<OrderMsg> getMessage_list() {
            return message_list;
        }

    }
}
