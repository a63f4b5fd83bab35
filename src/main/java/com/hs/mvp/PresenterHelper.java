/*
 * Builds presenters by reflection and tears down every Presenter field found on an object's class
 * chain.
 */
package com.hs.mvp;

import java.lang.reflect.Field;

public class PresenterHelper {

    public static <T extends IView, P extends Presenter> P create(Class<P> clazz, T v) {

        try {
            P p = clazz.newInstance();
            p.onCreate(v);
            return p;
        } catch (Exception e) {
            // Any reflection failure, such as a missing no-argument constructor, is rethrown with
            // only the cause's message.
            throw new IllegalArgumentException(e.getMessage());
        }

    }

    public static <T> void onDestoryed(T t, Class<?> r) {

        Class<?> clazz = t.getClass();

        // r must be t's class or one of its superclasses; the walk stops before r, so fields
        // declared on r itself are skipped.
        while (!r.equals(clazz)) {

            Field[] fields = clazz.getDeclaredFields();

            for (Field f : fields) {
                if (Presenter.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    try {
                        ((Presenter) f.get(t)).onDestory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    f.setAccessible(false);
                }
            }

            clazz = clazz.getSuperclass();

        }

    }

}
