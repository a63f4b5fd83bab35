/* Stand-in for the maker's shared library JSON field-name annotation (com.galdarix.library.json.JsonField). */
package com.galdarix.library.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the JSON field that a model field is read from and written to.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {
    String name();
}
