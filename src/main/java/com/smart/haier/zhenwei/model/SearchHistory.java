package com.smart.haier.zhenwei.model;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史 (LitePal 表)
 */
public class SearchHistory extends DataSupport {

    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

}
