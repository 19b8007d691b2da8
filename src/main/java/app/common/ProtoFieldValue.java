/*
 * ProtoField instance built in code that reuses its parent's tag equality; annotationType reports
 * ProtoField, not ProtoFieldTag.
 */
package app.common;

import java.lang.annotation.Annotation;

/** A ProtoField made in code; values are equal by tag. */
public final class ProtoFieldValue extends ProtoFieldTagValue implements ProtoField {
    public ProtoFieldValue(int tag) {
        super(tag);
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
