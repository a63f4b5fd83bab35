package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class FollowListInfo implements Serializable {
    private List<ResultBean> result;
    private String total_page;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public static class ResultBean implements Serializable {
    }
}
