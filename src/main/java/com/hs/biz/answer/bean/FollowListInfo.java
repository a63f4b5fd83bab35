package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class FollowListInfo implements Serializable {
    private List<FollowInfo> result;
    private int total_page;

    public List<FollowInfo> getResult() {
        return result;
    }

    public void setResult(List<FollowInfo> result) {
        this.result = result;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
