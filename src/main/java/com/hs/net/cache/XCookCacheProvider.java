/*
 * Reads a cached JSON response by key and rebuilds a Result from its code/message/ok layout,
 * taking the payload from "data" only when ok is true; getParamsEigen supplies a pattern instead
 * of null.
 */
package com.hs.net.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hs.net.parser.JsonParser;

import org.loader.glin.Result;

/**
 * <p>描述：X厨房缓存</p>
 * <p/>
 */
public class XCookCacheProvider extends JsonCacheProvider {

    private static final String KEY = "data";
    /**
     * Matches text that has a data key, quoted or not, followed by a braced object, and captures
     * the object's body up to the first closing brace.
     */
    private static final String REGEXP = ".*\\\"?data\\\"?\\s*:\\s*\\{(.*?)\\}.*";

    public XCookCacheProvider(String cacheRoot, long expired) {
        super(cacheRoot, expired);
    }

    @Override
    public <T> Result<T> get(String key,Class<T> clazz, boolean isArray) {
        Result<T> result = null;
        try {
            JSONObject jsonObject = JSON.parseObject(readJSON(key));
            if (isArray)
                result = JsonParser.parseArray(jsonObject, clazz, KEY);
            else
                result = JsonParser.parseObject(jsonObject, clazz, KEY);

            if (result != null)
                result.setCache(true);
        } catch (Exception e) {
            // On any failure the method returns null rather than a Result.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getParamsEigen() {
        return REGEXP;
    }
}
