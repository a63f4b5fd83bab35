package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 新首页 分类商品
 */
public class NewMallCategrayModel {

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
