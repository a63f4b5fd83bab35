package com.hs.annotations.processor;

import java.lang.reflect.Field;

/**
 * Contract for handling one annotated field on a given target object.
 */
public interface IProcessor {
    void process(Object object, Field field);
}
