package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * Answer of the mall's "guess you like" query: the recommended goods.
 */
public class ZhenWeiLikeModel {
    private DataBean data;

    /**
     * Parses a saved answer; null when the text is empty or no answer.
     */
    public static ZhenWeiLikeModel objectFromData(String str) {
        try {
            return new Gson().fromJson(str, ZhenWeiLikeModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ZhenWeiLikeModel{data=" + data + "}";
    }

    public static class DataBean {
        private List<SkuListBean> sku_list;

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        @Override
        public String toString() {
            return "DataBean{sku_list=" + sku_list + "}";
        }

        public static class SkuListBean {
            private String sku_id;
            private String title;
            private String t_pic;
            private String content;
            private String price;
            private String discount;
            private String cart_num;
            private String product_num;
            private String wid;

            public String getSku_id() {
                return sku_id;
            }

            public String getTitle() {
                return title;
            }

            public String getT_pic() {
                return t_pic;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getCart_num() {
                return cart_num;
            }

            public String getProduct_num() {
                return product_num;
            }

            public String getWid() {
                return wid;
            }

            @Override
            public String toString() {
                return "SkuListBean{sku_id=" + sku_id + ", title=" + title + "}";
            }
        }
    }
}
