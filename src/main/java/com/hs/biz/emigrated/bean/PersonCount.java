package com.hs.biz.emigrated.bean;

import java.io.Serializable;
import java.util.List;

public class PersonCount implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
