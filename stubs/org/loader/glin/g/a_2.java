/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the result
 * interceptor, shown every parsed result before its callback; returning true stops delivery. */
package org.loader.glin.g;

import org.loader.glin.Result;

public interface a_2 {
    boolean intercept(Result<?> result);
}
