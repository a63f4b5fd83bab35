package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class PublishQuestionResponse implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
