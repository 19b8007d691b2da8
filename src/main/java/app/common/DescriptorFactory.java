/*
 * A static entry point that builds a FieldDescriptors from an annotation map by forwarding to
 * FieldDescriptors.create.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static FieldDescriptors create(Map<Class<? extends Annotation>, Annotation> properties) {
        return FieldDescriptors.create(properties);
    }
}
