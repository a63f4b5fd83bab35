package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailModel {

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

        private SkuDetailBean sku_detail;

        public SkuDetailBean getSku_detail() {
            return sku_detail;
        }

        public static class SkuDetailBean {

            private String wid;
            private String title;
            private String sub_title;
            private String cart_num;
            private String t_pic;
            private String product_num;
            private String discount;
            private String price;
            private String content;

            public String getWid() {
                return wid;
            }

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getCart_num() {
                return cart_num;
            }

            public String getT_pic() {
                return t_pic;
            }

            public String getProduct_num() {
                return product_num;
            }

            public String getDiscount() {
                return discount;
            }

            public String getPrice() {
                return price;
            }

            public String getContent() {
                return content;
            }

        }
    }
}
