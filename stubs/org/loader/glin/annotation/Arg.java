/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): @Arg names the
 * request parameter a service method argument is sent under. */
package org.loader.glin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Arg {
    String value();
}
