/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): @GET marks a
 * service method sent as a GET request, its @Arg parameters going into the query string. */
package org.loader.glin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    String value();
}
