/*
 * ProtoTag instance built in code, which TagSequence creates; equality by class and tag comes from
 * the parent.
 */
package app.common;

import java.lang.annotation.Annotation;

/** A ProtoTag made in code; values are equal by tag. */
public final class ProtoTagValue extends ProtoFieldTagValue implements ProtoTag {
    public ProtoTagValue(int tag) {
        super(tag);
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoTag.class;
    }
}
