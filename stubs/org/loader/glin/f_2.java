/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the result
 * type under the name the obfuscated callers use; its members are Result's. */
package org.loader.glin;

public class f_2<T> extends Result<T> {
}
