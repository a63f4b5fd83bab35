/*
 * Serializable response wrapper holding a return code and info, a list of ChatMsgEntity feedback
 * messages, and paging counts kept as strings. getDate and setDate read and replace the feedbacks
 * list.
 */
package com.galdarix.uhome.feedbacks;

import java.io.Serializable;
import java.util.List;

public class HttpChatMsgEntityList  implements Serializable  {
    public String retCode;
    public String retInfo;
    public List<ChatMsgEntity> feedbacks;
    public String pageNum;
    public String pageSize;
    public String totalCount;


    public List<ChatMsgEntity> getDate() {
        return feedbacks;
    }
    public void setDate(List<ChatMsgEntity> feedbacks) {
        this.feedbacks = feedbacks;
    }

    @Override
    public String toString() {
        return "{retCode=" + retCode + ", retInfo=" + retInfo + ", feedbacks="
                + feedbacks + ", pageNum=" + pageNum + ", pageSize=" + pageSize
                + ", totalCount=" + totalCount + "}";
    }

}
