package com.hs.net.parser;

import org.loader.glin.parser.Parser;

/**
 * <p>描述：基础解析</p>
 * <p/>
 */
public abstract class BaseParser extends Parser {
    // 服务器返回数据 0厨房 1链接到厨房 2响应体即数据
    protected int mServerType;


    /**
     * Values outside 0 to 2 match no branch in CommParser or ListParser.
     */
    public BaseParser(int serverType, String key) {
        super(key);
        mServerType = serverType;
    }
}
