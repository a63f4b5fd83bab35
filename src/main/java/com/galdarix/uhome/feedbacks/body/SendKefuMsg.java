package com.galdarix.uhome.feedbacks.body;

/**
 * 发送客服消息的请求
 */
public class SendKefuMsg {

    private String userId;
    private String userName;
    private String deviceModel;
    private String model;
    private String content;

    public SendKefuMsg(String userId, String userName, String deviceModel, String model, String content) {
        this.userId = userId;
        this.userName = userName;
        this.deviceModel = deviceModel;
        this.model = model;
        this.content = content;
    }
}
