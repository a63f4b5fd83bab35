package com.smart.haier.zhenwei.new_.bean;

/**
 * 我的钱包
 */
public class MyPurseResponse {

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

        private String accountBalance;

        public String getAccountBalance() {
            return accountBalance;
        }

    }
}
