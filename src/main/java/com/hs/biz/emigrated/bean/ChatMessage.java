package com.hs.biz.emigrated.bean;

import java.io.Serializable;
import java.util.List;

public class ChatMessage implements Serializable {
    private String headPortrait;
    private String userName;
    private String message;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
