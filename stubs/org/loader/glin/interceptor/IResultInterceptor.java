/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the result
 * interceptor, shown every parsed result before its callback; returning true stops delivery. */
package org.loader.glin.interceptor;

import org.loader.glin.Result;

public interface IResultInterceptor {
    boolean intercept(Result<?> result);
}
