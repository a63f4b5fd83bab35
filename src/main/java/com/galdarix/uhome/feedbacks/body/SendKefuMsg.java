package com.galdarix.uhome.feedbacks.body;

/**
 * 客户发送的客服消息：the sender, the phone and fridge models, and the text.
 */
public class SendKefuMsg {
    private String user_id;
    private String user_name;
    private String phone_model;
    private String model;
    private String content;

    public SendKefuMsg(String user_id, String user_name, String phone_model, String model, String content) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.phone_model = phone_model;
        this.model = model;
        this.content = content;
    }
}
