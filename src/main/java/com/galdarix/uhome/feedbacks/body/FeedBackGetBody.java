package com.galdarix.uhome.feedbacks.body;

/**
 * 客服消息列表的请求
 */
public class FeedBackGetBody {

    private String userId;
    private int pageNum;
    private int pageSize;

    public FeedBackGetBody(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
