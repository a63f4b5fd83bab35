/*
 * Reads a cached JSON response by key and rebuilds a Result from its retCode/retInfo/retResult
 * layout, so success means retCode 200; any Result that parses is flagged as coming from cache.
 */
package com.hs.net.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hs.net.parser.JsonParser;

import org.loader.glin.Result;

/**
 * <p>描述：链接到厨房缓存</p>
 * <p/>
 */
public class LinkcookCacheProvider extends JsonCacheProvider {

    private static final String KEY = "retResult";

    public LinkcookCacheProvider(String cacheRoot, long expired) {
        super(cacheRoot, expired);
    }

    @Override
    public <T> Result<T> get(String key, Class<T> clazz, boolean isArray) {
        Result<T> result = null;
        try {
            // Any failure while reading or parsing the cached entry is caught below, so the method
            // then returns null instead of a Result.
            JSONObject jsonObject = JSON.parseObject(readJSON(key));
            if (isArray)
                result = JsonParser.parseArray2(jsonObject, clazz, KEY);
            else
                result = JsonParser.parseObject2(jsonObject, clazz, KEY);

            if (result != null)
                result.setCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getParamsEigen() {
        return null;
    }
}
