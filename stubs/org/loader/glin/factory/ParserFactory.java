/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the parser
 * factory, giving the parser for single objects and the one for lists. */
package org.loader.glin.factory;

import org.loader.glin.parser.Parser;

public interface ParserFactory {
    Parser getParser();

    Parser getListParser();
}
