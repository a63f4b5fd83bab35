/*
 * Holds the latest shipping update as two strings, content and deliver_time, and is Serializable,
 * so it can be written to an object stream.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;

public class NewestExpressInfo implements Serializable{

    private String content;
    private String deliver_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }
}
