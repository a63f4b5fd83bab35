/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the parser
 * that turns a raw response into a result; mKey names the field that holds the data. */
package org.loader.glin.h;

import org.loader.glin.RawResult;
import org.loader.glin.Result;

public abstract class a_2 {

    protected String mKey;

    public a_2(String key) {
        mKey = key;
    }

    public abstract <T> Result<T> parse(Class<T> clazz, RawResult response);
}
