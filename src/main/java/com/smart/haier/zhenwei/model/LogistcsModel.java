package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 物流信息
 */
public class LogistcsModel {

    private String ok;
    private int code;
    private String message;
    private DataBean data;

    public String getOk() {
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }

        }
    }
}
