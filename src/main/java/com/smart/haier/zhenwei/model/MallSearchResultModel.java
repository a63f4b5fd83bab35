package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 搜索结果
 */
public class MallSearchResultModel {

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

        private List<SkuListBean> sku_list;

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

    }
}
