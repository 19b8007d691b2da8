/*
 * Builds the ProtoTagValue for a field from its tag alone, so the value's equality and hash come
 * only from that tag.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class TagSequence {
    private TagSequence() {
    }

    /** The ProtoTag of the field after the one {@code previous} describes: it differs by its tag. */
    public static ProtoTagValue withTag(Map<Class<? extends Annotation>, Annotation> previous, int tag) {
        return new ProtoTagValue(tag);
    }
}
