package com.hs.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hs.utils.data.DataProvider;

/**
 * 对请求参数处理的类
 */
public class ParamsUtils {

    /**
     * 服务器最外层统一容器
     *
     * @param data 数据
     * @return 统一请求格式
     */
    public static String just(Object data) {
        // data must serialize to a JSON object; an array or simple value fails the cast.
        return data == null ? justJSON(null) : justJSON((JSONObject) JSON.toJSON(data));
    }

    /**
     * 服务器最外层统一容器
     *
     * @param data 数据
     * @return 统一请求格式
     */
    public static String justJSON(JSONObject data) {
        final JSONObject param = new JSONObject();
        // Null data becomes an empty object before verifyInfo, and that same object goes under
        // "data", so null gives {"verify_info":…,"data":{}}.
        param.put("verify_info", verifyInfo((data = data == null ? new JSONObject() : data)));
        param.put("data", data);
        return param.toJSONString();
    }

    /**
     * 返回验证信息
     *
     * @param data 数据
     * @return 验证信息
     */
    public static JSONObject verifyInfo(JSONObject data) {
        return (JSONObject) JSON.toJSON(DataProvider.getVerifyInfo(data));
    }

}
