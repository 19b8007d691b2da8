/*
 * Forwards to FieldAnnotationMaps.put, which maps an annotation type to its value.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class TagAnnotationMaps {
    private TagAnnotationMaps() {
    }

    public static <A extends Annotation> Map<Class<? extends Annotation>, Annotation> put(Class<A> type, A value) {
        return FieldAnnotationMaps.put(type, value);
    }
}
