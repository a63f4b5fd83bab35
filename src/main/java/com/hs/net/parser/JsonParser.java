package com.hs.net.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.loader.glin.RawResult;
import org.loader.glin.Result;

import java.util.List;

/**
 * <p>描述：JSON解析</p>
 * <p/>
 */
public class JsonParser {

    /**
     * <p>描述: 返回data为array json解析方法</p>
     *
     * @param jsonObject json
     * @param clazz      类名
     * @param key        data对应的json key
     * @param <T>        对象
     * @return Result
     * @throws Exception
     */
    public static <T> Result<T> parseArray(JSONObject jsonObject, Class<T> clazz, String key) throws Exception {

        // Absent fields take fastjson defaults: code reads 0 and ok reads false, so a missing ok
        // never binds data.
        Result<T> result = new Result<T>();
        if (jsonObject.containsKey("message"))
            result.setMessage(jsonObject.getString("message"));

        result.setCode(jsonObject.getIntValue("code"));
        result.setStatus(result.getCode());

        result.setOK(jsonObject.getBooleanValue("ok"));

        if (result.isOK() && jsonObject.containsKey(key)) {
            // The array is serialized and parsed again to bind its items to clazz. A key holding
            // null makes getJSONArray return null and throws here.
            List<T> list = JSON.parseArray(jsonObject.getJSONArray(key).toString(), clazz);
            // Unchecked cast: the value stored as T is really a List of T.
            result.setResult((T) list);
        }

        return result;
    }

    /**
     * <p>描述: 返回data为object json解析方法</p>
     *
     * @param jsonObject json
     * @param clazz      类名
     * @param key        data对应的json key
     * @return Result
     * @throws Exception
     */
    public static <T> Result<T> parseObject(JSONObject jsonObject, Class<T> clazz, String key) throws Exception {
        Result<T> result = new Result<T>();
        if (jsonObject.containsKey("message"))
            result.setMessage(jsonObject.getString("message"));

        result.setCode(jsonObject.getIntValue("code"));
        result.setStatus(result.getCode());

        result.setOK(jsonObject.getBooleanValue("ok"));

        if (result.isOK() && jsonObject.containsKey(key))
            result.setResult(jsonObject.getObject(key, clazz));

        return result;
    }

    /**
     * 链接到厨房
     *
     * @param jsonObject json
     * @param clazz      类名
     * @param key        data对应的json key
     * @param <T>        对象
     * @return Result
     * @throws Exception
     */
    public static <T> Result<T> parseArray2(JSONObject jsonObject, Class<T> clazz, String key) throws Exception {
        Result<T> result = new Result<T>();
        if (jsonObject.containsKey("retInfo"))
            result.setMessage(jsonObject.getString("retInfo"));

        result.setCode(jsonObject.getIntValue("retCode"));
        result.setStatus(result.getCode());

        // Success rests only on retCode 200; a missing retCode reads as 0 and fails.
        result.setOK((result.getCode() == 200) ? true : false);

        // Same null-value case as parseArray: a present key with null throws.
        if (result.isOK() && jsonObject.containsKey(key)) {
            List<T> list = JSON.parseArray(jsonObject.getJSONArray(key).toString(), clazz);
            result.setResult((T) list);
        }

        return result;
    }

    /**
     * 链接到厨房 Object
     *
     * @param jsonObject json
     * @param clazz      类名
     * @param key        data对应的json key
     * @param <T>        对象
     * @return Result
     * @throws Exception
     */
    public static <T> Result<T> parseObject2(JSONObject jsonObject, Class<T> clazz, String key) throws Exception {
        Result<T> result = new Result<T>();
        if (jsonObject.containsKey("retInfo"))
            result.setMessage(jsonObject.getString("retInfo"));

        result.setCode(jsonObject.getIntValue("retCode"));
        result.setStatus(result.getCode());

        result.setOK((result.getCode() == 200) ? true : false);

        if (result.isOK() && jsonObject.containsKey(key))
            result.setResult(jsonObject.getObject(key, clazz));

        return result;
    }

    /**
     * 响应体整体解析为对象，状态码200视为成功
     *
     * @param response 网络返回对象
     * @param clazz    泛型类
     * @param <T>      泛型
     * @return Result
     */
    public static <T> Result<T> parseObject3(RawResult response, Class<T> clazz) {
        // The whole body getBody() is bound to clazz with no key lookup, only when getCode() reads 200.
        Result<T> result = new Result<T>();
        result.setCode(response.getCode());
        result.setMessage(response.getMessage());

        result.setOK((result.getCode() == 200) ? true : false);

        if (result.isOK())
            result.setResult(JSON.parseObject(response.getBody(), clazz));

        return result;
    }

    /**
     * <p>描述: 响应体整体解析为列表，状态码200视为成功</p>
     *
     * @param response 网络返回对象
     * @param clazz    泛型类
     * @param <T>      泛型
     * @return Result
     * @throws Exception
     */
    public static <T> Result<T> parseArray3(RawResult response, Class<T> clazz) throws Exception {
        Result<T> result = new Result<T>();
        result.setCode(response.getCode());
        result.setMessage(response.getMessage());

        result.setOK((result.getCode() == 200) ? true : false);

        if (result.isOK()) {
            // The body must be a JSON array; the List is stored through an unchecked cast to T.
            List<T> list = JSON.parseArray(response.getBody(), clazz);
            result.setResult((T) list);
        }

        return result;
    }
}
