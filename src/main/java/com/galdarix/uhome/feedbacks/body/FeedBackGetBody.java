package com.galdarix.uhome.feedbacks.body;

/**
 * 获取客服消息的请求数据：one page of the user's feedback messages.
 */
public class FeedBackGetBody {
    private String user_id;
    private int pageNo;
    private int pageSize;

    public FeedBackGetBody(String user_id, int pageNo, int pageSize) {
        this.user_id = user_id;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
