/*
 * Reads incoming socket text as a JSON envelope with an integer "type" and a "data" payload.
 * getType picks the message kind and parse turns the "data" member into a bean. Both catch any
 * parse failure and return a sentinel instead, -1 or null. The constants are the type codes the
 * presenters compare against.
 */
package com.hs.biz.emigrated.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JSONHelper {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final int TYPE_PERSON_COUNT = 0;//消息推送类型：人数
    public static final int TYPE_INIT_STATUE = 2;//消息推送类型：初始化推送
    public static final int TYPE_CHAT = 1;//消息推送类型：聊天
    public static final int TYPE_DUMMY_LIVE = 10;//消息推送类型：模拟直播
    public static final int TYPE_QUIZ = 20;//消息推送类型：抛题
    public static final int TYPE_QUIZ_RESULT = 30;//消息推送类型：抛题结果
    public static final int TYPE_FINISHED = 4;//消息推送类型：活动结束
    public static final int TYPE_SEND_ANSWER = 5;//消息推送类型：发送答案
    public static final int TYPE_SEND_USERID = 6;//消息推送类型：发送userId
    public static final int TYPE_NO_CARD = 50;//消息推送类型：无复活卡
    public static final int TYPE_USE_CARD = 60;//消息推送类型：使用复活卡
    public static final int TYPE_FORCE_EXIT = 70;//消息推送类型：强制退出
    public static final int TYPE_CHALLENGE_SUCCESS = 100;//消息推送类型：挑战成功
    public static final int TYPE_CHALLENGE_FAILED = 101;//消息推送类型：挑战失败
    public static final int TYPE_HAS_STARTED = 102;//消息推送类型：直播已开始
    public static final int TYPE_FORECAST = 103;

    /**
     * Converts the "data" member of the envelope into clazz. Any exception is printed and turns
     * into a null result, so every caller must null-check.
     */
    public static <T> T parse(String text, Class<? extends T> clazz) {
        T t = null;
        try {
            JSONObject object = JSON.parseObject(text);
            t = object.getObject(KEY_DATA, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Returns -1 when the text cannot be parsed or has no "type" key. No TYPE_ constant equals -1,
     * so such frames match no dispatch branch.
     */
    public static int getType(String text) {
        int type = -1;
        try {
            JSONObject object = JSON.parseObject(text);
            // Uses the literal "type", which has the same value as KEY_TYPE.
            if(object.containsKey("type"))type = object.getIntValue("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }
}
