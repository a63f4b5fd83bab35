package com.hs.net.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.loader.glin.e_2;
import org.loader.glin.f_2;

/**
 * <p>描述：JSON列表解析器</p>
 * <p/>
 */
public class ListParser extends BaseParser {

    public ListParser(int serverType, String key) {
        super(serverType, key);
    }

    @Override
    public <T> f_2<T> parse(Class<T> clazz, e_2 response) {
        f_2<T> result = new f_2<>();
        // Type 2 runs before JSON.parseObject because parseArray3 reads the raw body c() as a
        // list, not as an object.
        if (mServerType == 2) {
            try {
                result = JsonParser.parseArray3(response, clazz);
            } catch (Exception e) {
                e.printStackTrace();
                result.setOK(false);
                result.setMessage("数据获取失败");
            }
        } else {
            try {
                JSONObject jsonObject = JSON.parseObject(response.c());
                // Types other than 0 and 1 return the empty f_2 from above.
                switch (mServerType) {
                    case 0:
                        result = JsonParser.parseArray(jsonObject, clazz, mKey);
                        break;
                    case 1:
                        result = JsonParser.parseArray2(jsonObject, clazz, mKey);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The parsers throw before returning, so these calls act on the fresh f_2.
                result.setOK(false);
                result.setMessage("数据获取失败");
            }
        }
        return result;
    }
}
