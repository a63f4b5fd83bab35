package com.smart.haier.zhenwei.new_.bean;

/**
 * 支付宝支付参数
 */
public class AlipayPayResponse {

    private int code;
    private String message;
    private DataBean data;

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

        private String paystr;

        public String getPaystr() {
            return paystr;
        }

    }
}
