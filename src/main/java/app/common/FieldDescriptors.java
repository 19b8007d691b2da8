/*
 * Wraps an annotation map behind a private constructor, so instances come only from create.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.util.Map;

/** A field's descriptor: its annotations by annotation type. */
public final class FieldDescriptors {
    private final Map<Class<? extends Annotation>, Annotation> properties;

    private FieldDescriptors(Map<Class<? extends Annotation>, Annotation> properties) {
        this.properties = properties;
    }

    public static FieldDescriptors create(Map<Class<? extends Annotation>, Annotation> properties) {
        // Stores the map as passed, without copying, so later changes to that map show through.
        return new FieldDescriptors(properties);
    }
}
