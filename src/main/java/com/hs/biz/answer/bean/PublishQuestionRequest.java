package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class PublishQuestionRequest implements Serializable {
    private String content;
    private String tags;
    private String invited_user_ids;
    private String pic_url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getInvited_user_ids() {
        return invited_user_ids;
    }

    public void setInvited_user_ids(String invited_user_ids) {
        this.invited_user_ids = invited_user_ids;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
