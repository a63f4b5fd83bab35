/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): @JSON marks a
 * service method whose single String argument is posted as a JSON body to the given url. */
package org.loader.glin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSON {
    String value();
}
