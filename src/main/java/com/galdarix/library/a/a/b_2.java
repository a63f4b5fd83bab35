package com.galdarix.library.a.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the JSON field that a model field is read from and written to.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface b_2 {
    String b();
}
