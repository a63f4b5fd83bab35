package com.smart.haier.zhenwei.new_.body;

import java.util.List;

/**
 * 合并本地购物车请求
 */
public class UpdateReturnCartDataBody {

    private String user_id;
    private double longitude;
    private double latitude;
    private List<SKUListBean> sku_list;

    public UpdateReturnCartDataBody(String user_id, double longitude, double latitude, List<SKUListBean> sku_list) {
        this.user_id = user_id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sku_list = sku_list;
    }

    public static class SKUListBean {

        private String sku_id;
        private String goods_type;
        private String num;
        private String wid;
        private String mid;

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

    }
}
