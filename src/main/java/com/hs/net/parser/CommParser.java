package com.hs.net.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hs.net.Http;

import org.loader.glin.RawResult;
import org.loader.glin.Result;

/**
 * <p>描述：JSON对象解析器</p>
 * <p/>
 */
public class CommParser extends BaseParser {

    public CommParser(int serverType, String key) {
        super(serverType, key);
    }

    @Override
    public <T> Result<T> parse(Class<T> clazz, RawResult response) {
        Result<T> result = new Result<>();
        try {
            JSONObject jsonObject = JSON.parseObject(response.getBody());
            // Any other server type returns the empty Result created above.
            switch (mServerType) {
                case Http.XCOOK:
                    result = JsonParser.parseObject(jsonObject, clazz, mKey);
                    break;
                case Http.LINKCOOK:
                    result = JsonParser.parseObject2(jsonObject, clazz, mKey);
                    break;
                case Http.GENERAL:
                    // Type 2 binds the whole body and ignores mKey, which JsonParserFactory leaves
                    // null. The body still passes through JSON.parseObject first.
                    result = JsonParser.parseObject3(response, clazz);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The parsers throw before returning, so these calls act on the fresh Result from above.
            result.setOK(false);
            result.setMessage("数据获取失败");
        }

        return result;
    }
}
