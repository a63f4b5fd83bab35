package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 专题
 */
public class Topic {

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

        private BannerBean banner;
        private List<SkuListBean> sku_list;

        public BannerBean getBanner() {
            return banner;
        }

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public static class BannerBean {

            private String pic_url;

            public String getPic_url() {
                return pic_url;
            }

        }

        public static class SkuListBean extends com.smart.haier.zhenwei.model.SkuListBean {
        }
    }
}
