package com.hs.annotations.processor;

import com.hs.annotations.annotations.Autowired;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of the field annotations that AnnotionProcessor handles, each with its processor.
 */
public class Processors {

    private final Map<Class<? extends Annotation>, Class<? extends IProcessor>> mProcessors = new LinkedHashMap<>();
    private final Map<Class<? extends Annotation>, IProcessor> mInstances = new LinkedHashMap<>();

    public Processors() {
        mProcessors.put(Autowired.class, AutowiredProcessor.class);
    }

    /**
     * Calls the mapper once for each registered annotation.
     */
    public void map(Mapper mapper) {
        for (Map.Entry<Class<? extends Annotation>, Class<? extends IProcessor>> entry : mProcessors.entrySet()) {
            mapper.on(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The processor registered for the annotation, made once and then reused; null when none is
     * registered or it cannot be made.
     */
    public synchronized IProcessor get(Class<? extends Annotation> annotation) {
        IProcessor processor = mInstances.get(annotation);
        if (processor == null) {
            Class<? extends IProcessor> clazz = mProcessors.get(annotation);
            if (clazz == null) {
                return null;
            }
            try {
                processor = clazz.newInstance();
                mInstances.put(annotation, processor);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return processor;
    }

    public interface Mapper {
        void on(Class<? extends Annotation> annotation, Class<? extends IProcessor> iProcessor);
    }
}
