/*
 * Annotation value built in code: tag answers the stored int, and annotationType names the
 * interface implemented, which subclasses change.
 */
package app.common;

import java.lang.annotation.Annotation;

/** A ProtoFieldTag made in code; values of one class are equal by tag. */
public class ProtoFieldTagValue implements ProtoFieldTag {
    private final int tag;

    public ProtoFieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoFieldTag.class;
    }

    @Override
    public boolean equals(Object other) {
        // Matching the exact class keeps a ProtoFieldValue and a ProtoTagValue with the same tag
        // unequal, although both hash to the tag.
        return other != null && other.getClass() == getClass() && ((ProtoFieldTagValue) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
