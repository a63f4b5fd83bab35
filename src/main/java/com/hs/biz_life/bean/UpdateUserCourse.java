package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateUserCourse implements Serializable {
    private boolean result;
    private int action;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
