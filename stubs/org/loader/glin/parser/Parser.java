/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the parser
 * that turns a raw response into a result; mKey names the field that holds the data. */
package org.loader.glin.parser;

import org.loader.glin.RawResult;
import org.loader.glin.Result;

public abstract class Parser {

    protected String mKey;

    public Parser(String key) {
        mKey = key;
    }

    public abstract <T> Result<T> parse(Class<T> clazz, RawResult response);
}
