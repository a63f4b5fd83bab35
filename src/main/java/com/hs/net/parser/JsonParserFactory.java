/*
 * Fixes the JSON key that holds the payload from the server type once, then passes it with that
 * type to a new single-object or list parser for each request.
 */
package com.hs.net.parser;

import com.hs.net.Http;
import org.loader.glin.factory.ParserFactory;
import org.loader.glin.parser.Parser;

/**
 * <p>描述：JSON解析器工厂</p>
 * <p/>
 */
public class JsonParserFactory implements ParserFactory {

    private int mServerType;
    private String mDataKey;
    public JsonParserFactory(int serverType) {
        mServerType = serverType;
        // GENERAL gets a null key because its parsers bind the whole body, and an unknown type
        // also leaves the key null.
        switch (mServerType) {
            case Http.XCOOK:
                mDataKey = "data";
                break;
            case Http.LINKCOOK:
                mDataKey = "retResult";
                break;
            case Http.GENERAL:
                mDataKey = null;
                break;
        }
    }

    @Override
    public Parser getParser() {
        return new CommParser(mServerType, mDataKey);
    }

    @Override
    public Parser getListParser() {
        return new ListParser(mServerType, mDataKey);
    }
}
