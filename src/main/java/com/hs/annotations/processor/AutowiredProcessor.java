/*
 * Fills an annotated field with a new instance of its declared type, built through the type's
 * accessible no-argument constructor. When that type is a Presenter, it then calls the presenter's
 * public onCreate(IView) with the owning object as the view. Reflection errors are printed and
 * swallowed, so a failed construction leaves the field as it was.
 */
package com.hs.annotations.processor;

import com.hs.mvp.IView;
import com.hs.mvp.Presenter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AutowiredProcessor implements IProcessor {

    @Override
    public void process(Object object, Field field) {
        // The cast assumes the field's type is a plain class, not a parameterized type.
        Class clazz = (Class) field.getGenericType();
        if (clazz.isPrimitive()) {
            return;
        }

        // Access is opened only for the set and get calls and is closed again afterwards.
        field.setAccessible(true);
        try {
            field.set(object, clazz.newInstance());
            if (Presenter.class.isAssignableFrom(clazz)) {
                processPresenter(object, field, clazz);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        field.setAccessible(false);
    }

    private void processPresenter(Object object, Field field, Class clazz) throws IllegalAccessException {
        try {
            Method method = clazz.getMethod("onCreate", IView.class);
            // The freshly stored instance is read back from the field, and the owner object is
            // passed as the IView argument.
            method.invoke(field.get(object), object);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
