/*
 * Builds the annotation maps and ProtoField values that describe encoded fields.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class FieldAnnotationMaps {
    private FieldAnnotationMaps() {
    }

    /** The annotation map of one value. */
    public static <A extends Annotation> Map<Class<? extends Annotation>, Annotation> put(Class<A> type, A value) {
        // Returns a single-entry map from SingletonMaps, keyed by the annotation type.
        return SingletonMaps.of(type, value);
    }

    /** The ProtoField of the field after the one {@code previous} describes: it differs by its tag. */
    public static ProtoFieldValue withTag(Map<Class<? extends Annotation>, Annotation> previous, int tag) {
        return new ProtoFieldValue(tag);
    }
}
