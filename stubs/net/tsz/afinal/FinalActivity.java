/* Stand-in for afinal (net.tsz.afinal, not served by any registry): initInjectedView fills each
 * @ViewInject field of the activity with findViewById(id) and, where click is given, makes the
 * view's clicks call the named method of the activity. */
package net.tsz.afinal;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.tsz.afinal.annotation.view.ViewInject;

public class FinalActivity {

    public static void initInjectedView(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                View view = activity.findViewById(inject.id());
                try {
                    field.setAccessible(true);
                    field.set(activity, view);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                if (view != null && inject.click().length() > 0) {
                    view.setOnClickListener(new MethodClick(activity, inject.click()));
                }
            }
        }
    }

    private static class MethodClick implements View.OnClickListener {

        private final Object target;
        private final String name;

        MethodClick(Object target, String name) {
            this.target = target;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            Method method = find(target.getClass(), name);
            if (method == null) {
                throw new IllegalStateException("no method " + name + "(View) in " + target.getClass().getName());
            }
            try {
                method.invoke(target, v);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            }
        }

        private static Method find(Class<?> c, String name) {
            for (; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, View.class);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                }
            }
            return null;
        }
    }
}
