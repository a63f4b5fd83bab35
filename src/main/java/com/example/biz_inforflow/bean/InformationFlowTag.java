package com.example.biz_inforflow.bean;

import java.io.Serializable;
import java.util.List;

public class InformationFlowTag implements Serializable {
    private List<com.example.biz_inforflow.bean.InformationFlowTag.ColumnListBean> columnList;

    public List<com.example.biz_inforflow.bean.InformationFlowTag.ColumnListBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<com.example.biz_inforflow.bean.InformationFlowTag.ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    public static class ColumnListBean implements Serializable {
        private int id;
        private String columnName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }
    }
}
