package com.hs.net.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hs.net.Http;

import org.loader.glin.RawResult;
import org.loader.glin.Result;

/**
 * <p>描述：JSON列表解析器</p>
 * <p/>
 */
public class ListParser extends BaseParser {

    public ListParser(int serverType, String key) {
        super(serverType, key);
    }

    @Override
    public <T> Result<T> parse(Class<T> clazz, RawResult response) {
        Result<T> result = new Result<>();
        // Type 2 runs before JSON.parseObject because parseArray3 reads the raw body getBody() as a
        // list, not as an object.
        if (mServerType == Http.GENERAL) {
            try {
                result = JsonParser.parseArray3(response, clazz);
            } catch (Exception e) {
                e.printStackTrace();
                result.setOK(false);
                result.setMessage("数据获取失败");
            }
        } else {
            try {
                JSONObject jsonObject = JSON.parseObject(response.getBody());
                // Types other than 0 and 1 return the empty Result from above.
                switch (mServerType) {
                    case Http.XCOOK:
                        result = JsonParser.parseArray(jsonObject, clazz, mKey);
                        break;
                    case Http.LINKCOOK:
                        result = JsonParser.parseArray2(jsonObject, clazz, mKey);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The parsers throw before returning, so these calls act on the fresh Result.
                result.setOK(false);
                result.setMessage("数据获取失败");
            }
        }
        return result;
    }
}
