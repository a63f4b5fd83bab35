package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class AddClockBean implements Serializable {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
