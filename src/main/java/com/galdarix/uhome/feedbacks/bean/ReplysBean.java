package com.galdarix.uhome.feedbacks.bean;

/**
 * One customer-service reply to a feedback message.
 */
public class ReplysBean {
    private String content;
    private long create_time;

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
