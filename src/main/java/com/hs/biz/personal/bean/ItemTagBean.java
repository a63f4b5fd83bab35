package com.hs.biz.personal.bean;

import com.hs.biz.base.BaseResult;
import java.io.Serializable;
import java.util.List;

public class ItemTagBean extends BaseResult<List<ItemTagBean>> implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
