package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

public class ZhiDaoMessageBody {
    private String user_id;
    private int page;
    private int page_size;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
