/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the parser
 * factory, giving the parser for single objects and the one for lists. */
package org.loader.glin.e;

import org.loader.glin.h.a_2;

public interface b_2 {
    a_2 getParser();

    a_2 getListParser();
}
