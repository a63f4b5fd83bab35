/*
 * Reads messages shaped as an object with an integer "type" and a "data" payload: getType reports
 * the kind, and parse converts the payload to a given class.
 */
package com.hs.biz_zhidao_home_3.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JSONHelper {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    /**
     * Codes to compare with getType's result; none of them equals -1, which marks a missing type.
     */
    public static final int TYPE_PERSON_COUNT = 0;
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_INIT_STATUE = 2;

    public static final int TYPE_DUMMY_LIVE = 10;
    public static final int TYPE_QUIZ = 20;


    public static <T> T parse(String content, Class<? extends T> tClass) {
        JSONObject object = JSON.parseObject(content);
        T value = null;
        try {
            // Only the conversion of "data" is guarded. A parse failure on the line above
            // propagates, while a conversion failure is printed and yields null.
            value = object.getObject(KEY_DATA, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getType(String content) {
        JSONObject object = JSON.parseObject(content);
        if (!object.containsKey(KEY_TYPE)) {
            return -1;
        } else {
            return object.getIntValue(KEY_TYPE);
        }
    }
}
