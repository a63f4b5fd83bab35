/* Stand-in for afinal (net.tsz.afinal, not served by any registry): marks a field that
 * FinalActivity.initInjectedView fills with the view of the given id; click names a method of the
 * activity, taking a View, that the view's clicks call. */
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int id();

    String click() default "";
}
