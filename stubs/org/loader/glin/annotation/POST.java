/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): @POST marks a
 * service method sent as a form POST, its @Arg parameters going into the form body. */
package org.loader.glin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    String value();
}
