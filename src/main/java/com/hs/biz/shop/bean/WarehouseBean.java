package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class WarehouseBean implements Serializable {
    private List<WarehouseListBean> warehouse_list;

    public List<WarehouseListBean> getWarehouse_list() {
        return warehouse_list;
    }

    public void setWarehouse_list(List<WarehouseListBean> warehouse_list) {
        this.warehouse_list = warehouse_list;
    }

    public static class WarehouseListBean implements Serializable {
        private String wid;

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }
    }
}
