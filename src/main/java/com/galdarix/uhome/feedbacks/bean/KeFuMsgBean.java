package com.galdarix.uhome.feedbacks.bean;

/**
 * 一条客服消息和它的回复
 */
public class KeFuMsgBean {

    private String user_id;
    private String user_name;
    private String content;
    private long create_time;
    private java.util.List<ReplysBean> replys;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public java.util.List<ReplysBean> getReplys() {
        return replys;
    }

    public void setReplys(java.util.List<ReplysBean> replys) {
        this.replys = replys;
    }
}
