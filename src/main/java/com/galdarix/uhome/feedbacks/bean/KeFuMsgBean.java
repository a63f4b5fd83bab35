package com.galdarix.uhome.feedbacks.bean;

import java.util.List;

/**
 * One feedback message of the user, with the customer-service replies to it.
 */
public class KeFuMsgBean {
    private String user_id;
    private String user_name;
    private long create_time;
    private String content;
    private List<ReplysBean> replys;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ReplysBean> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplysBean> replys) {
        this.replys = replys;
    }
}
