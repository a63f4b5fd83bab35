/*
 * Walks an object's class hierarchy and hands each field that carries a registered annotation to
 * the processor registered for that annotation. The walk starts at the runtime class and climbs
 * through superclasses. It stops at AppCompatActivity, Activity or Object, so fields declared in
 * those framework classes are never scanned. Processors holds the annotation-to-processor pairs
 * that map visits, and it also supplies the processor instance that get returns.
 */
package com.hs.annotations;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.hs.annotations.processor.IProcessor;
import com.hs.annotations.processor.Processors;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class AnnotionProcessor {

    private static Processors processors = new Processors();

    public static void of(final Object object) {
        Class clazz = object.getClass();

        do {
            if (isClassSuperBase(clazz)) {
                break;
            }

            // getDeclaredFields returns only the fields declared on the current class, so the loop
            // climbs superclasses to reach inherited fields.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                process(object, field);
            }

            clazz = clazz.getSuperclass();
        } while (true);
    }

    private static void process(final Object object, final Field field) {
        processors.map(new Processors.Mapper() {
            @Override
            public void on(Class<? extends Annotation> annotation, Class<? extends IProcessor> iProcessor) {
                // Each pair that Processors.map visits is tested against this field, and the
                // processor is looked up by the annotation rather than taken from the pair. A null
                // lookup skips the field.
                if (field.isAnnotationPresent(annotation)) {
                    IProcessor processor = processors.get(annotation);
                    if (processor != null) {
                        processor.process(object, field);
                    }
                }
            }
        });
    }

    /**
     * Matches exact classes only, so a custom base class between the scanned class and Activity is
     * still scanned.
     */
    private static boolean isClassSuperBase(Class clazz) {
        if (AppCompatActivity.class.equals(clazz)
                || Activity.class.equals(clazz)
                || Object.class.equals(clazz)) {
            return true;
        }

        return false;
    }
}
