/*
 * Reads messages shaped as an object with a numeric type and a data payload: getType reads the
 * type, and parse converts the data field into the given class.
 */
package com.hs.three.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * @Desc TODO(直播中心服务器数据解析，推送和http请求是一样的)
 */
public class JSONHelper {

    /**
     * Type codes for the type field; they are not consecutive.
     */
    public static final int TYPE_PERSON_COUNT = 0;//人数
    public static final int TYPE_CHAT = 1;//聊天信息
    public static final int TYPE_INIT_STATUE = 2;//直播初始化
    public static final int TYPE_QUIZ = 20;//问答
    public static final int TYPE_DUMMY_LIVE = 10;//假直播

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    public static <T> T parse(String json, Class<? extends T> clazz) {
        JSONObject jsonObject = JSON.parseObject(json);
        Object t = null;
        try {
            // Only the data conversion is inside try: on failure the trace is printed and null is
            // returned.
            t = jsonObject.getObject(KEY_DATA, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) t;
    }

    public static int getType(String json){
        JSONObject jsonObject = JSON.parseObject(json);
        // Returns -1 when there is no type key, e.g. {"data":{}} gives -1.
        if (jsonObject.containsKey(KEY_TYPE)){
            return jsonObject.getIntValue(KEY_TYPE);
        }else {
            return  -1;
        }
    }

}
